/*
 * Holds the Dutch labels used as link names in My Jumbo analytics; quick links lowercase them
 * before sending.
 */
package com.obdalio.myjumbo.analytics

object MyJumboValues {
    const val MY_FAVOURITES = "Lijstje"
    const val MY_PRODUCTS = "Eerder gekocht"
    const val LISTS = "Lijstjes"
    const val MY_ORDERS = "Mijn bestellingen"
    const val MY_INBOX = "Mijn inbox"
    const val MY_STORE = "Mijn winkel"
}
