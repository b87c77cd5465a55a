/*
 * Lists action values that are sent as the event action parameter. trackScreen always uses
 * SCREEN_VIEW here.
 */
package com.obdalio.base.firebase

interface BaseEventAction {
    val value: String

    enum class Values(override val value: String) : BaseEventAction {
        SCREEN_VIEW("screen view"),
        BACK("back"),
        /**
         * CLICKS and CLICK produce different strings, so they are reported as two separate
         * actions.
         */
        CLICKS("clicks"),
        CLICK("click"),
        SWIPE("swipe"),
        BUTTON_CLICK("button click"),
        OPEN("open"),
        CLOSE("close"),
        LINK("link"),
        APP_OPEN("app open"),
        QUERY("query"),
        CHECK("check"),
        ADD_TO_BASKET("add to basket"),
        LIST_CLICK("list click"),
        RECIPE_CLICK("recipe click"),
        REMOVE_FROM_BASKET("remove from basket"),
        ADD_OPEN_ORDER("add to open order"),
        REMOVE_OPEN_ORDER("remove from open order"),
        MESSAGE_IMPRESSION("message impression"),
        ADD_SEARCH_SUGGESTION("add search suggestion"),
        /**
         * The string is "error message", not the constant name.
         */
        ERROR("error message"),
        PRODUCT_SWAP("product swap"),
        SYNC("basketSync")
    }
}
