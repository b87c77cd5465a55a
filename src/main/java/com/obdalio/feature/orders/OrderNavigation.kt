/*
 * Declares the navigation actions the orders feature calls without tying it to concrete screens or
 * routes. Two of them, navigateToSupInfo and navigateToOrderDetails, move through a NavController.
 * getServiceCodeIntent hands back an Intent instead of navigating. Every other method takes a
 * Context and leaves to the implementation how the destination is opened. The optional TimeSlot,
 * Address and Store passed to order details match the fields of OrderDetailsFragmentArgs.
 */
package com.obdalio.feature.orders

import android.content.Context
import android.content.Intent
import androidx.navigation.NavController
import com.obdalio.service.contentpage.api.dto.ContentPageObject
import com.obdalio.services.account.user.Address
import com.obdalio.services.checkout.storefinder.TimeSlot
import com.obdalio.services.store.Store

interface OrderNavigation {
    fun navigateToContentPage(context: Context, pageKey: String, pageTitle: String, header: List<ContentPageObject>, footer: List<ContentPageObject>)
    fun navigateToNixDisclaimer(context: Context)
    fun navigateToUpdateOrderTimeslot(
        context: Context,
        entrySource: String,
        previousAddress: Address?,
        previousStore: Store?,
        orderId: String,
        previousSlot: TimeSlot?
    )
    fun navigateToOrderReuse(context: Context, orderId: String)
    fun navigateToShowBarcode(context: Context, barcodeNumber: String)
    fun navigateToReserveTimeslot(context: Context, previousSlot: TimeSlot?, entrySource: String)
    /**
     * Returns the Intent for the caller to start, or null, so callers must handle the null case
     * before launching anything.
     */
    fun getServiceCodeIntent(context: Context, orderId: String): Intent?
    fun navigateToSupInfo(navController: NavController)
    fun launchDeeplink(context: Context, url: String)
    fun navigateToChatSupport(context: Context)
    /**
     * timeSlot, address and store default to null so a caller can pass only the order id.
     */
    fun navigateToOrderDetails(
        navController: NavController,
        orderId: String,
        timeSlot: TimeSlot? = null,
        address: Address?= null,
        store: Store?=null
    )


}
