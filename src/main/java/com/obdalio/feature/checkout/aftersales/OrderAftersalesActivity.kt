/*
 * Shows a Compose thank-you screen after an order, driven by a ThankYouViewModel built from the
 * Order in the launching intent. Screen callbacks forward to the view model, and its uiState flow
 * is collected so that isFinished closes the activity. The app-notification permission is passed
 * to the view model at creation and on each resume, and analytics receive a purchase event and a
 * screen view. Closing goes through finish, which may first open a survey screen and try again
 * once that returns.
 */
package com.obdalio.feature.checkout.aftersales

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.app.NotificationManagerCompat
import com.obdalio.account.survey.SurveyDao
import com.obdalio.base.firebase.FirebaseAnalyticsTracker
import com.obdalio.basketlegacy.analytics.FirebaseAnalyticsHelper
import com.obdalio.feature.checkout.R
import com.obdalio.feature.checkout.aftersales.thankyou.ThankYouViewModel
import com.obdalio.feature.checkout.aftersales.thankyou.ui.ThankYouScreen
import com.obdalio.libraries.checkout.coordinators.navigation.CheckoutNavigation
import com.obdalio.services.order.dto.Order
import com.obdalio.uicompose.theme.KompasTheme
import com.obdalio.usabilla.survey.UsabillaScreenActivity
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

@Suppress("OVERRIDE_DEPRECATION")
class OrderAftersalesActivity : AppCompatActivity() {
    /**
     * The Order extra is read on first access to the view model and passed to its factory; it is
     * null if the intent carried no order.
     */
    private val viewModel by viewModel<ThankYouViewModel> {
        parametersOf(intent.getParcelableExtra<Order>(ARGS_ORDER))
    }

    private val analytics by inject<FirebaseAnalyticsHelper>()
    private val checkoutNavigation by inject<CheckoutNavigation>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            KompasTheme {
                val uiState by viewModel.uiState.collectAsState()

                // Keyed on isFinished, so the effect reruns only when that flag changes, and it
                // finishes the activity once the flag is true.
                LaunchedEffect(uiState.isFinished) {
                    if (uiState.isFinished) {
                        finish()
                    }
                }

                ThankYouScreen(
                    uiState = uiState,
                    onNotificationSwitchClicked = { viewModel.onNotificationSwitchClicked(it) },
                    onContinueClicked = { viewModel.onContinueClicked() },
                    onCloseClicked = { finish() },
                    onDismissDialog = { viewModel.dismissDialog() },
                    onNavigateToSettings = {
                        viewModel.dismissDialog()
                        checkoutNavigation.navigateToNotificationSettings(this@OrderAftersalesActivity)
                    }
                )
            }
        }
        viewModel.start(areAppNotificationsEnabled())

        // Null only on first creation, so the purchase is not tracked again when the activity is
        // recreated from saved state.
        if (savedInstanceState == null) {
            trackEcommerceTransaction(intent.getParcelableExtra(ARGS_ORDER))
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on each resume because the user can change notification permission in system
        // settings, opened through onNavigateToSettings, and then return here.
        viewModel.updateAppNotificationsStatus(areAppNotificationsEnabled())
        (analytics as FirebaseAnalyticsTracker)
            .trackScreen(
                this,
                "checkout",
                "bedankt voor je bestelling",
                "thankyou"
            )
    }

    private fun trackEcommerceTransaction(order: Order?) {
        order?.let {
            analytics.trackPurchase(
                    order = it,
                    userRegistered = false,
                    orderStatus = "bedankt voor je bestelling"
                )
        }
    }

    private fun areAppNotificationsEnabled(): Boolean {
        val notificationManagerCompat = NotificationManagerCompat.from(this)
        return notificationManagerCompat.areNotificationsEnabled()
    }

    override fun finish() {
        // When askSurvey is true, the survey screen opens for a result instead of closing. The
        // activity only closes on a call where askSurvey returns false.
        if (getKoinScope().get<SurveyDao>().askSurvey()) {
            @Suppress("DEPRECATION")
            startActivityForResult(UsabillaScreenActivity.getIntentToStartActivity(this), REQUEST_RATE_THE_APP)
        } else {
            super.finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result, whatever its request code, leads back into finish, which asks SurveyDao
        // again.
        finish()
    }

    companion object {
        const val ARGS_ORDER = "order"
        const val REQUEST_RATE_THE_APP = 1003

        /**
         * Stores the order under ARGS_ORDER, the key read by both the view model factory and
         * purchase tracking.
         */
        fun getIntent(context: Context, order: Order): Intent {
            val intent = Intent(context, OrderAftersalesActivity::class.java)
            intent.putExtra(ARGS_ORDER, order)
            return intent
        }
    }
}
