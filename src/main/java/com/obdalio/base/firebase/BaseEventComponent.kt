/*
 * Lists values for the event component parameter, which AnalyticsEvent adds only when a component
 * is given.
 */
package com.obdalio.base.firebase

interface BaseEventComponent {
    val value: String

    enum class Values(override val value: String) : BaseEventComponent {
        BUTTON("button"),
        ICON("icon"),
        OPTION_MENU("option menu"),
        TEXT_MENU("text"),
        DROP_DOWN("drop down"),
        LABEL("label"),
        CAROUSEL("carousel"),
        IMAGE("image"),
        TAB("tab"),
        ACCORDION("accordion"),
        VIDEO("video"),
        ANCHOR("anchor"),
        TOOLTIP("tooltip"),
        SMART_FILTER("smart filter"),
        FILTER("filter"),
        HEADER("header"),
        /**
         * This string uses an underscore suffix, unlike the other component values.
         */
        FEEDBACK("feedback_app")
    }
}
