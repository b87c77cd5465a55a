/*
 * Holds the integer positions used to sort MyJumbo cells, where a lower value sorts earlier, so
 * values need not be contiguous or declared in order.
 */
package com.obdalio.myjumbo.cells

object MyJumboCellOrder {

    const val ALERT_BAR = 0
    const val AUTH0 = 1
    const val SEARCH = 2

    const val NAVIGATE_TO_SERVICE = 200
    const val AD_BANNER = 201
    /**
     * Declared after 200 and 201 but sorts before them.
     */
    const val ONBOARDING_LINKS = 100

    const val INSPIRATION_HEADER = 10
    const val ORDER = 20
    const val ORDERS_SERVICE = 21
    const val NO_SHIPPING_FEE = 30
    const val B2B_INFORMATION = 11

    const val CAROUSEL = 40

    const val GROCERY_LIST = 50

    const val DEFAULT_COMMUNICATION = 299
    const val COMMUNICATION_LINKS = 300

    const val INBOX = 401
    const val MY_STORE = 402
}
