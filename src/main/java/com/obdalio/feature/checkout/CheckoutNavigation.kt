/*
 * Declares the navigation operations that checkout screens depend on, without any implementation.
 * Some methods start screens directly from a Context or Activity. Others move within a navigation
 * graph through a NavController. The get...Intent methods only build an Intent and leave starting
 * it to the caller. Several parameters default to null, so callers may pass only the required
 * arguments.
 */
package com.obdalio.feature.checkout

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.navigation.NavController

import com.obdalio.basketlegacy.domain.data.ecommerce.Order
import com.obdalio.feature.checkout.amendorder.warning.Warning
import com.obdalio.feature.checkout.timeslotselection.homedeliveryselection.DeliveryStoresModel
import com.obdalio.feature.checkout.timeslotselection.puphdselection.PupHdSelectionItemDeliveryTypeViewModel
import com.obdalio.libraries.checkout.models.BookingData
import com.obdalio.network.model.ValidateBasketResult
import com.obdalio.services.store.Store
import com.obdalio.services.account.user.Address
import com.obdalio.services.account.user.UserProfile
import com.obdalio.services.checkout.oneclick.OneClickCheckoutResult
import com.obdalio.services.checkout.storefinder.HomeDeliveryLookupResult
import com.obdalio.services.checkout.storefinder.TimeSlot
import com.obdalio.services.order.dto.Order as OrderDetails

interface CheckoutNavigation {

    /**
     * All three previous values are optional and default to null, while entrySource must always be
     * given.
     */
    fun navigateToTimeSlot(context: Context,
                           entrySource: String,
                           previousSlot: TimeSlot? = null,
                           previousAddress: Address? = null,
                           previousStore: Store? = null)

    /**
     * Takes the stores as one String rather than a list; storeNamePup and homeDeliveryLookupResult
     * are optional and default to null.
     */
    fun navigateToSlotSelection(
            navController: NavController,
            stores: String,
            deliveryType: PupHdSelectionItemDeliveryTypeViewModel.DeliveryType,
            storeNamePup: String? = null,
            homeDeliveryLookupResult: HomeDeliveryLookupResult? = null
    )

    fun navigateToOrderConfirmation(context: Context,
                                    bookingData: BookingData,
                                    isUserFirstOrder: Boolean)

    fun navigateToHomeDeliverySelection(navController: NavController, deliveryStoresModel: DeliveryStoresModel?)

    fun navigateToAgeChecker(context: Context, validateBasketResult: ValidateBasketResult? = null)

    fun navigateToPupEdit(navController: NavController)

    /**
     * Builds an Intent only; the caller decides whether and how to start it.
     */
    fun getOrdersMenuIntent(context: Context, orders: List<Order>) : Intent

    fun getEditContactInfoIntent(context: Context, userProfile : UserProfile?) : Intent

    fun navigateToEditHdAddress(activity: Activity)

    fun navigateToSearch(activity: Activity)

    /**
     * Receives the order both as it is now and as it was before editing, along with the booking
     * and store ids; address may be null.
     */
    fun navigateToAmendOrderConfirmation(
        activity: Activity,
        orderDetails: OrderDetails,
        orderDetailsBeforeEdited: OrderDetails,
        bookingId : String,
        storeId : String,
        address : Address?,
        basketProductsImported: Boolean
    )

    fun navigateToWarning(context: Context, warning: Warning)

    fun getOneClickCheckoutMenuIntent(context: Context, oneClickCheckoutResult: OneClickCheckoutResult) : Intent

    fun getLoginIntent(context: Context): Intent

    fun getProfilingIntent(context: Context): Intent

    fun getRemindMeIntent(context: Context): Intent
}
