/*
 * Names analytics parameter keys: the nested enum gives a fixed set, and code typed against the
 * interface can also take other implementations.
 */
package com.obdalio.base.firebase

interface AnalyticsKey {
    enum class Values(override val value: String) : AnalyticsKey {
        EVENT_CATEGORY("event_category"),
        EVENT_LABEL("event_label"),
        EVENT_ACTION("event_action"),
        EVENT_VALUE("event_value"),
        COMPONENT("component"),
        PLATFORM("platform"),
        SCREEN_TYPE("screen_type"),
        SCREEN_NAME("screen_name"),
        SCREEN_SUBTYPE("screen_subtype"),
        EVENT_NONINT("event_nonint"),
        UNDEFINED("undefined")
    }
    /**
     * The string sent as the key.
     */
    val value: String
}
