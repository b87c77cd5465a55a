/*
 * Pairs a string resource id naming the store type with a displayable Store.
 */
package com.obdalio.feature.checkout.timeslotselection.homedeliveryselection.ui

import androidx.annotation.StringRes

data class PupStore(@StringRes val storeType: Int, val store: Store)
