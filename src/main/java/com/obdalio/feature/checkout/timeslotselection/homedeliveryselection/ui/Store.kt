/*
 * Holds the id and display strings of one store for the UI.
 */
package com.obdalio.feature.checkout.timeslotselection.homedeliveryselection.ui

data class Store(val id: String, val name: String, val address: String, val city: String)
