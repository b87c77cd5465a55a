/*
 * Declares the navigation calls the My Jumbo module makes without referring to the target screens
 * directly. The module depends only on this interface, and the app supplies the implementation.
 * Methods taking a NavController move within a navigation graph, while those taking a Context or
 * Activity start screens outside it. Because it extends NotificationNavigation, one implementation
 * also serves the notification entry points.
 */
package com.obdalio.myjumbo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import com.obdalio.notification.NotificationNavigation
import com.obdalio.services.account.user.UserProfile
import com.obdalio.services.checkout.storefinder.TimeSlot
import com.obdalio.services.lists.data.ListType
import com.obdalio.services.lists.data.SocialList

/**
 * Implementers must also provide every NotificationNavigation member, since this interface
 * inherits them.
 */
interface MyJumboNavigation: NotificationNavigation {
    fun navigateToChatSupport(context: Context)
    fun navigateToContentPage(context: Context, pageKey: String, pageTitle: String?)
    fun launchDeeplink(context: Context, url: String)
    fun navigateToPriceDisclaimer(context: Context)
    fun navigateToProductDetailPage(context: Context, productId: String, position: Int, atbLocation: String)
    fun navigateToOrderHistory(navController: NavController)
    fun navigateToLogin(navController: NavController)
    fun navigateToMyJumbo(navController: NavController)
    fun navigateToMyProfile(navController: NavController)
    fun navigateToEditInvoiceActivity(context: Context, userProfile: UserProfile)
    fun navigateToEditDeliveryActivity(context: Context, userProfile: UserProfile)
    fun navigateToRegistration(navController: NavController, needsComplete: Boolean)
    fun navigateToOrderReuse(context: Context, orderId: String)
    fun navigateToReserveTimeslot(context: Context, previousSlot: TimeSlot?, entrySource: String)
    fun navigateToNoShippingFee(activity: Activity)
    fun navigateToServiceTab(activity: Activity)
    fun navigateToPasswordResetConfirmation(navController: NavController)
    fun navigateToListsOverviewAndSelectMyLists(navController: NavController)
    fun openAuth0BottomSheet(context: Context)
    /**
     * The default of true means callers that omit the flag open the sheet with the manage-cookies
     * option enabled.
     */
    fun openLoginBottomSheet(context: Context, showManageCookies: Boolean = true)
    fun navigateToRecipeDetail(context: Context, recipeId: String, fromDeeplink: Boolean)
    /**
     * Barcode scanner and search each come in a Context form and a NavController form, so callers
     * use whichever they hold.
     */
    fun navigateToBarcodeScanner(context: Context)
    fun navigateToBarcodeScanner(navController: NavController)
    fun navigateToSearch(context: Context, showBarcodeScanner: Boolean, onlyAddVagueTerms: Boolean)
    fun navigateToSearch(navController: NavController, showBarcodeScanner: Boolean, onlyAddVagueTerms: Boolean)
    fun navigateToAllergenSelectionScreen(context: Context)
    fun navigateToShowBarcode(context: Context, barcodeNumber: String)
    /**
     * Takes an Activity rather than a Context, so it has to be called from a live activity.
     */
    fun restartApp(activity: Activity)
    fun navigateToFavorites(navController: NavController)
    fun navigateToInbox(context: Context)
    fun navigateToInboxNotification(navController: NavController)
    fun navigateToSettingsDebug(context: Context)
    fun navigateFromMyJumboToOrderDetail(navController: NavController, orderId: String)
    /**
     * smartListType is nullable because only some lists carry one.
     */
    fun navigateToListDetail(navController: NavController, listId: String, listType: ListType, smartListType: String?)

    /**
     * Opens the given list; a list without an id is opened with an empty id.
     */
    fun navigateToListDetail(navController: NavController, socialList: SocialList) =
        navigateToListDetail(navController, socialList.id.orEmpty(), socialList.type, socialList.smartListType)
    /**
     * Unlike navigateToListsOverviewAndSelectMyLists, this takes no selection step.
     */
    fun navigateToListsOverview(navController: NavController)
    fun navigateToLoginFromAuth0(context: Context)
    /**
     * analyticsInfo is a Bundle handed on to the target, so the caller decides which tracking
     * fields go with it.
     */
    fun navigateToAddRecipeToCategory(navController: NavController, recipeId: String, recipeName: String, analyticsInfo: Bundle)
    fun navigateToJumboExtrasPoints(navController: NavController)
    fun navigateToB2BConversion(context: Context)
    fun navigateToAmendOrder(navController: NavController, orderId: String)

    // Screens of the legacy My Jumbo pages, started as activities.
    fun navigateToPushPermission(context: Context)
    fun navigateToLoginOnBoarding(context: Context)
    fun navigateToB2CRegistration(context: Context)
    fun navigateToB2BRegistration(context: Context)
    /**
     * Returns an Intent rather than starting a screen, which leaves the launch and any result
     * handling to the caller; the two screen strings describe the calling screen.
     */
    fun getLoginMenuIntent(activity: Activity, screenType: String, screenSubType: String): Intent
    fun navigateToProfilingPopup(activity: Activity, triggeredFrom: String)
    fun navigateToInvoices(context: Context)
    fun navigateToNews(context: Context)
    fun navigateToSeasonal(context: Context)
    fun navigateToActions(context: Context)
    fun navigateToWatEtenWe(context: Context)
    fun navigateToMyStore(context: Context)
    fun navigateToChangeHomeStore(context: Context)
    /**
     * Takes an Activity instead of a Context, like the other legacy entries that need one.
     */
    fun navigateToEditAddressInCMRFlow(activity: Activity, userProfile: UserProfile)
}
