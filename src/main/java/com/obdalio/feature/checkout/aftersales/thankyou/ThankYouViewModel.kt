/*
 * Backs the thank-you screen shown after checkout: it builds the first screen state from
 * navigation arguments in the SavedStateHandle, loads the user's notification preferences, and
 * picks an outcome when the user continues. One MutableStateFlow holds the state, exposed
 * read-only as uiState, and every change goes through extension calls on it. Call start first so
 * the app-level setting and the fetched preferences are in place before onContinueClicked reads
 * them.
 */
package com.obdalio.feature.checkout.aftersales.thankyou

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.SavedStateHandle

import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.extensions.capitalizeFirstChar
import com.obdalio.base.extensions.orFalse
import com.obdalio.feature.checkout.analytics.AfterSalesAnalyticsScreenTracking
import com.obdalio.libraries.resources.R
import com.obdalio.network.core.NetworkResult
import com.obdalio.services.checkout.aftersales.AfterSalesRepository
import com.obdalio.services.checkout.aftersales.NotificationResult
import com.obdalio.services.order.dto.Order.OrderType

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

internal class ThankYouViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val afterSalesRepository: AfterSalesRepository,
    private val analytics: AfterSalesAnalyticsScreenTracking
) : CoroutineBaseViewModel() {
    /**
     * Missing arguments become empty text, so date "monday" with slot "9-11" gives "Monday 9-11",
     * and neither gives a single space; isLoading stays true until the fetch reports back.
     */
    private val _uiState = MutableStateFlow(
        ThankYouUiState(
            isNotificationSwitchChecked = false,
            dateText = "${savedStateHandle.get<String>(DATE).orEmpty().capitalizeFirstChar()} ${
                savedStateHandle.get<String>(TIME_SLOT).orEmpty()
            }",
            cutoffAlert = savedStateHandle[CUTOFF_TIME] ?: "",
            iconId = if (getOrderType() == OrderType.DELIVERY.value) R.drawable.ic_delivery_van else R.drawable.ic_pickup,
            areOrderNotificationsEnabled = false,
            isLoading = true,
            orderType = OrderType.fromValue(getOrderType()) ?: OrderType.DELIVERY,
            showError = false
        )
    )
    val uiState: StateFlow<ThankYouUiState> = _uiState

    /**
     * The app-level flag is applied before the fetch starts, because the fetch runs in a coroutine
     * and finishes later.
     */
    fun start(areNotificationsSettingsEnabledForApp: Boolean) {
        _uiState.updateNotificationSettings(areNotificationsSettingsEnabledForApp)
        fetchNotificationPreferences()
    }

    fun dismissDialog() {
        _uiState.hideDialog()
    }

    /**
     * Only the app-level flag changes here; preferences are not fetched again.
     */
    fun updateAppNotificationsStatus(areNotificationsSettingsEnabledForApp: Boolean) {
        _uiState.updateNotificationSettings(areNotificationsSettingsEnabledForApp)
    }

    fun onNotificationSwitchClicked(isChecked: Boolean) {
        _uiState.updateSwitchClicked(isChecked)
    }

    /**
     * Tracking runs before any branch. The branches are checked in order: a checked switch with
     * app notifications on saves preferences, and the screen finishes only on success. Preferences
     * already on with app notifications on finish at once. Otherwise, a delivery order that wants
     * notifications shows the dialog. Anything else finishes, so a pickup order with the switch on
     * and app notifications off finishes without saving.
     */
    fun onContinueClicked() {
        trackNotifications()
        _uiState.value.apply {
            if (isNotificationSwitchChecked && areNotificationsSettingsEnabledForApp) {
                updateNotificationPreferences()
            } else if (areOrderNotificationsEnabled && areNotificationsSettingsEnabledForApp) {
                _uiState.updateFinish()
            } else if ((isNotificationSwitchChecked || areOrderNotificationsEnabled) && orderType == OrderType.DELIVERY) {
                _uiState.showDialog()
            } else {
                _uiState.updateFinish()
            }
        }
    }

    /**
     * A missing type counts as delivery.
     */
    private fun getOrderType() = savedStateHandle.get<String>(TYPE) ?: OrderType.DELIVERY.value

    private fun fetchNotificationPreferences() {
        launch {
            // collectLatest drops unfinished handling of an older emission when a newer one
            // arrives.
            afterSalesRepository.getUserNotificationPreferences().collectLatest { result ->
                processUserNotificationResult(result)
            }
        }
    }

    /**
     * Notifications count as enabled if they were already on or the switch is checked.
     */
    private fun trackNotifications() {
        val isNotificationEnabled =
            _uiState.value.areOrderNotificationsEnabled || _uiState.value.isNotificationSwitchChecked
        analytics.trackOrderNotifications(
            orderId = savedStateHandle.get<String>(ID).orEmpty(),
            areNotificationsEnabled = isNotificationEnabled,
            areNotificationsSettingsEnabledForApp = _uiState.value.areNotificationsSettingsEnabledForApp
        )
    }

    private fun updateNotificationPreferences() {
        launch {
            // Order notifications are always sent as on, and the commercial flag is passed back as
            // it is in the state.
            afterSalesRepository.updateUserNotificationPreferences(
                areNotificationsEnabled = true,
                commercialNotificationsEnabled = uiState.value.areCommercialNotificationsEnabled
            ).collectLatest {
                when (it) {
                    is NetworkResult.Success -> _uiState.updateFinish()

                    is NetworkResult.Loading -> _uiState.showLoading()

                    is NetworkResult.Error -> _uiState.updateShowError()
                }
            }
        }
    }

    /**
     * Null preference flags in a success count as false; a result of any other type leaves the
     * state unchanged.
     */
    @VisibleForTesting
    internal fun processUserNotificationResult(
        afterSalesResult: NetworkResult<NotificationResult>
    ) {
        if (afterSalesResult is NetworkResult.Loading) {
            _uiState.showLoading()
        } else if (afterSalesResult is NetworkResult.Success) {
            _uiState.updateUserNotificationSettings(
                afterSalesResult.data.isTransactional.orFalse(),
                afterSalesResult.data.isCommercial.orFalse()
            )
        } else if (afterSalesResult is NetworkResult.Error) {
            _uiState.updateShowError()
        }
    }

    /**
     * Keys of the navigation arguments read from savedStateHandle.
     */
    companion object {
        private const val DATE = "date"
        private const val CUTOFF_TIME = "cutoffTime"
        private const val TIME_SLOT = "timeSlot"
        private const val TYPE = "type"
        private const val ID = "id"
    }
}
