/*
 * Lists category values sent as the event category parameter. trackScreen uses SCREEN_VIEW for
 * every screen view.
 */
package com.obdalio.base.firebase

interface BaseEventCategory {
    val value: String

    enum class Values(override val value: String) : BaseEventCategory {
        SCREEN_VIEW("screen views"),
        MY_JUMBO("my jumbo"),
        /**
         * This string is not English, unlike the other categories.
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
        INTERNAL_CLICKS("internal clicks"),
        INTERNAL_LINK_CLICK("internal link clicks"),
        RECIPES("recipes"),
        SEARCH("search"),
        ERRORS("errors")
    }
}
