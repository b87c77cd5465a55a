/*
 * Lists event names. trackEvent lowercases the chosen value with Locale.ROOT before logging, so
 * PRODUCT_SWAP's "productSwap" is sent as "productswap".
 */
package com.obdalio.base.firebase

interface BaseEventName {
    val value: String

    enum class Values(override val value: String) : BaseEventName {
        /**
         * trackScreen logs every screen view under this name without lowercasing it, which works
         * because the string is already lowercase.
         */
        APP_VIEW("app_view"),
        OPEN_CLICK("open"),
        BACK_CLICK("back"),
        CLOSE_CLICK("close"),
        LINK_CLICK("link"),
        BUTTON_CLICK("button_click"),
        SWIPE("swipe"),
        APP_EVENT("app_event"),
        LIST_CLICK("list_click"),
        QUERY("query"),
        CHECK("check"),
        RECIPE_CLICK("recipe_click"),
        ADD_TO_CART("add_to_cart"),
        REMOVE_FROM_CART("remove_from_cart"),
        ADD_TO_OPEN_ORDER("add_to_open_order"),
        REMOVE_FROM_OPEN_ORDER("remove_from_open_order"),
        MESSAGE_IMPRESSION("message_impression"),
        BASKET_RESERVE_NEW_TIMESLOT_SHOWN("basket_reserve_new_timeslot_shown"),
        ADD_SEARCH_SUGGESTION("add_search_suggestion"),
        ERROR("error_message"),
        CLICK("click"),
        PRODUCT_SWAP("productSwap"),
        VIEW_CART("view_cart")
    }
}
