/*
 * Holds a search query string and an empty-address error flag, defaulting to blank and false.
 */
package com.obdalio.feature.checkout.timeslotselection.pupedit.models

data class PupEditUiState(val query: String = "",
                          val emptyAddressError: Boolean = false,)
