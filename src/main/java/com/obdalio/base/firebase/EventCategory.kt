/*
 * Lists analytics event categories; code typed against the interface reads only value, the string
 * sent, so enum constant names never reach reports.
 */
package com.obdalio.base.firebase

interface EventCategory {
    enum class Values(override val value: String) : EventCategory {
        SCREEN_VIEW("screen views"),
        MY_JUMBO("my jumbo"),
        /**
         * Here the sent string does not echo the constant name.
         */
        SETTINGS("persoonlijke instellingen"),
        DEEP_LINK("deeplinks"),
        ECOMMERCE("ecommerce"),
        FEEDBACK("feedback"),
        NOTIFICATIONS("notifications"),
        AFTER_SALES("after sales"),
        LISTS("lists"),
        MESSAGES("messages"),
        CLICKS("clicks"),
        RECIPES("recipes"),
        SEARCH("search")
    }

    val value: String
}
