/*
 * Drives the after-sales screens shown after an order is placed: the thank-you screen, the cut-off
 * screen and the add-to-list screen. The order passed in is the shared state; product icons are
 * built from it at construction, and start fills the cut-off date text and the
 * notification-permission flag. Navigation goes from thank-you to either cut-off or add-to-list,
 * and from add-to-list to adding the chosen order products to a list.
 */
package com.eldevex.jumboclient.mvvm.order.aftersales

import android.view.View

import androidx.annotation.IdRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavDirections
import androidx.navigation.findNavController

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException
import com.eldevex.framework.caf.threading.ThreadingManager
import com.eldevex.jumboclient.modules.domain.dao.pushnotifications.PushNotificationPreferencesDao
import com.eldevex.jumboclient.mvvm.model.data.ProductParcelableList
import com.eldevex.jumboclient.mvvm.order.aftersales.addtolist.AddToListFragmentDirections
import com.eldevex.jumboclient.mvvm.order.aftersales.addtolist.DisplayableProductIcon
import com.eldevex.jumboclient.mvvm.order.aftersales.addtolist.DisplayableProductMapper
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.utils.DateFormatUtil
import com.obdalio.basketlegacy.analytics.FirebaseAnalyticsHelper
import com.obdalio.basketlegacy.domain.data.ecommerce.Order
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.legacy.ui.R

import org.koin.core.component.inject

@Suppress("DEPRECATION")
class OrderAftersalesViewModel(
    val order: Order,
    private val pushNotificationPreferencesDao: PushNotificationPreferencesDao,
    private val sharedPreferences: JumboSharedPreferences,
) : CoroutineBaseViewModel() {
    /**
     * Stays false until the permission lookup started in start reports true; a null result or a
     * failure leaves it false.
     */
    var shouldShowPermissionPopUp: Boolean = false

    private val analytics: FirebaseAnalyticsHelper by inject()

    /**
     * Built once when the view model is created; sample products are left out, so they are never
     * offered for selection.
     */
    val orderProductIconList = order
        .orderProducts
        .filter { !it.isSample }
        .map {
            DisplayableProductMapper.mapToProductIcon(it)
        }

    val dateTimeThankYouHtmlRes = R.string.orders_text_thankyou_text_time_format

    private val _dateAndTimeThankYou = MutableLiveData<String>()
    val dateAndTimeThankYou: LiveData<String>
        get() = _dateAndTimeThankYou

    fun navigate(
        view: View,
        @IdRes id: Int,
    ) {
        view.findNavController().navigate(id)
    }

    /**
     * Unlike the id overload, this first returns to add-to-list, so the new destination sits on
     * top of that screen.
     */
    fun navigate(
        view: View,
        navDirections: NavDirections,
    ) {
        val controller = view.findNavController()

        // Go back to the add-to-list screen first unless it is already the current destination
        val currentDestination = controller.currentDestination
        // A null current destination also triggers the pop; passing false keeps add-to-list on the
        // stack instead of removing it.
        if (currentDestination == null || currentDestination.id != R.id.fragment_addtolist) {
            controller.popBackStack(R.id.fragment_addtolist, false)
        }

        controller.navigate(navDirections)
    }

    fun start() {
        retrieveNotificationInfo()

        // The pattern yields the full weekday, day, full month name and 24-hour time, for example
        // "Friday 3 May 14:30" in an English locale.
        _dateAndTimeThankYou.value =
            DateFormatUtil.formatDateToString(
                order.getNotNullOrderCutOffDate(),
                "EEEE d MMMM HH:mm",
            )
    }

    /**
     * Only DELIVERY gives "home-delivery"; PICKUP and any other type both give "pick-up".
     */
    fun getFirebaseValueForSubtype(): String =
        if (order.type == Order.OrderType.DELIVERY) {
            "home-delivery"
        } else if (order.type == Order.OrderType.PICKUP) {
            "pick-up"
        } else {
            "pick-up"
        }

    fun onThankYouConfirm(view: View) {
        analytics.trackEvent("ecommerce", "ok\u00e9, ga verder", "button click")

        // An order with an early conclusion goes to the cut-off screen first; otherwise it goes
        // straight to add-to-list.
        if (order.earlyOrderConclusion != null) {
            navigate(view, R.id.from_thankyou_to_cutoff)
        } else {
            navigate(view, R.id.from_thankyou_to_addtolist)
        }
    }

    fun addToListShown() {
        sharedPreferences.hasVisitedAddToList = true
    }

    fun onAddProductsToList(
        view: View,
        selectedItems: List<DisplayableProductIcon>,
    ) {
        // Every order line whose product id is among the selected ids is kept, so two lines with
        // the same product yield that product twice.
        val ids = selectedItems.map { it.id }

        val products = order.orderProducts
            .filter { ids.contains(it.product.id) }
            .map { it.product }

        navigate(
            view,
            AddToListFragmentDirections.addProductToList(
                ProductParcelableList.productListOf(products),
            ),
        )
    }

    private fun retrieveNotificationInfo() {
        pushNotificationPreferencesDao.getPushNotificationsPermissionStatus(
            object : ThreadingManager.CafTaskResultHandler<Boolean?> {
                override fun onTaskSuccess(result: Boolean?) {
                    shouldShowPermissionPopUp = result == true
                }

                // Failures are ignored and leave the popup flag unchanged.
                override fun onTaskFailed(cafException: CafException?) {}
            },
        )
    }
}
