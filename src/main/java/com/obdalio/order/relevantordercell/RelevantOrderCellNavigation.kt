/*
 * Declares the moves the relevant order cell can trigger: the login sheet, order detail, amend
 * order, reservation intents and the barcode screen. Moves inside the app take a NavController;
 * the others take a Context or return an Intent.
 */
package com.obdalio.order.relevantordercell

import android.content.Context
import android.content.Intent
import androidx.navigation.NavController
import com.obdalio.services.checkout.storefinder.TimeSlot

interface RelevantOrderCellNavigation {
    fun openLoginBottomSheet(context: Context, showManageCookies: Boolean)
    fun navigateFromMyJumboToOrderDetail(navController: NavController, orderId: String)
    fun navigateToAmendOrder(navController: NavController, orderId: String)

    fun getReservationIntent(context: Context, entrySource: String, previousSlot: TimeSlot?): Intent
    fun getUpdateReservationIntent(context: Context, entrySource: String, previousSlot: TimeSlot?): Intent

    fun navigateToShowBarcode(context: Context, barcodeNumber: String)
}
