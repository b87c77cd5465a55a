/*
 * Shows a Usabilla feedback form whose id, plus an optional checkout type, arrive as intent
 * extras. The activity initializes the Usabilla SDK and passes both values to the view model. A
 * Compose view renders that view model's UI state as a progress bar or an error screen. Once the
 * state holds a form client, the Compose view is hidden and the form's fragment is placed in a
 * container view. While the activity is started, a local broadcast receiver hands each close-form
 * result to the view model. The view model's state then either opens the rating screen or finishes
 * the activity.
 */
package com.obdalio.feature.checkout.aftersales.survey

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.IntentCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.obdalio.base.core.Text
import com.obdalio.feature.checkout.databinding.ActivityUsabillaBinding
import com.obdalio.libraries.checkout.coordinators.navigation.CheckoutNavigation
import com.obdalio.libraries.checkout.statemachine.models.CheckoutType
import com.obdalio.services.network.config.NetworkConfig
import com.obdalio.uicompose.R
import com.obdalio.uicompose.error.ErrorView
import com.obdalio.uicompose.model.ScreenErrorModel
import com.obdalio.uicompose.progress.FullScreenProgressBar
import com.obdalio.uicompose.theme.KompasTheme
import com.usabilla.sdk.ubform.Usabilla
import com.usabilla.sdk.ubform.sdk.entity.FeedbackResult
import kotlinx.coroutines.flow.collectLatest
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Activity for survey questions to users
 */
class UsabillaScreenActivity : AppCompatActivity() {

    private lateinit var binding: ActivityUsabillaBinding

    private val viewModel: UsabillaViewModel by viewModel()

    @VisibleForTesting
    internal val checkoutNavigation: CheckoutNavigation by inject()

    private val networkConfig: NetworkConfig by inject()

    /**
     * Action matched by the local receiver, which is registered in onStart and unregistered in
     * onStop, so close events sent while the activity is stopped are not received here.
     */
    private val closerFilter = IntentFilter("com.usabilla.closeForm")

    /**
     * Checkout type
     */
    private val checkoutType: CheckoutType?
        get() = intent.extras?.let {
            // API 33 and later use the typed overload; older versions use the untyped one with a
            // safe cast. Either way, missing extras, a missing key or a value of another type give
            // null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getSerializable(EXTRA_CHECKOUT_TYPE, CheckoutType::class.java)
            else
                it.getSerializable(EXTRA_CHECKOUT_TYPE) as? CheckoutType
        }

    /**
     * Falls back to an empty string when there are no extras or no such key; that value still goes
     * to the view model unchanged.
     */
    private val formId: String
        get() = intent.extras?.getString(EXTRA_USABILLA_FORM_ID) ?: ""

    /**
     * Create Activity
     * @param savedInstanceState
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityUsabillaBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The SDK is set up with the configured app id before the view model is asked to load the
        // form.
        Usabilla.initialize(this, appId = networkConfig.usabillaAppId)
        viewModel.init(formId, checkoutType)

        // The when checks navigateToRatingScreen first, so if both flags are set the rating screen
        // opens and exit is not evaluated; both branches finish this activity.
        lifecycleScope.launchWhenCreated {
            viewModel.uiState.collectLatest { state ->
                when {
                    state.navigateToRatingScreen -> {
                        checkoutNavigation.navigateToRating(this@UsabillaScreenActivity)
                        finish()
                    }
                    state.exit -> {
                        finish()
                    }
                }
            }
        }

        showContent()
    }

    override fun onStart() {
        super.onStart()
        LocalBroadcastManager.getInstance(this).registerReceiver(usabillaCloserBroadcastReceiver, closerFilter)
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(usabillaCloserBroadcastReceiver)
    }

    /**
     * Show form
     */
    private fun showSurvey(state: UsabillaUiState) {
        // Swaps from the Compose view to the fragment container; this happens even if no fragment
        // follows, which leaves an empty container on screen.
        binding.composeView.isVisible = false
        binding.container.isVisible = true

        // Nothing is committed when the form client or its fragment is null;
        // commitAllowingStateLoss lets the replace run after state is saved, at the cost of the
        // transaction not being restored.
        state.formClient?.fragment?.let {
            supportFragmentManager
                .beginTransaction()
                .replace(binding.container.id, it, USABILLA_FRAGMENT_TAG)
                .commitAllowingStateLoss()
        }
    }

    private fun onSurveyClosed(feedbackResult: FeedbackResult?) {
        viewModel.onSurveyClosed(feedbackResult)
    }

    private val usabillaCloserBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // The result is read from the "feedbackResult" extra and is null when absent; null is
            // forwarded as is.
            val feedbackResult = IntentCompat.getParcelableExtra(
                intent,
                "feedbackResult",
                FeedbackResult::class.java
            )
            onSurveyClosed(feedbackResult)
        }
    }

    /**
     * Show content based on the UI state
     */
    private fun showContent() {

        binding.composeView.isVisible = true
        binding.container.isVisible = false
        // Keeps the composition alive while the view is hidden by showSurvey, disposing it only
        // when the view tree's lifecycle is destroyed.
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.composeView.setContent {
            // Recomposes on each new state; loading wins over error, error wins over a form
            // client, and when none applies nothing is drawn.
            val state by viewModel.uiState.collectAsState()
            when {
                state.isLoading -> {
                    ProgressBar()
                }
                state.isError -> {
                    Error()
                }
                state.formClient != null -> {
                    // Keyed on the form client, so showSurvey runs once per distinct client rather
                    // than on every recomposition; a new client replaces the fragment again.
                    LaunchedEffect(state.formClient) {
                        showSurvey(state)
                    }
                }
            }
        }
    }

    @Composable
    private fun ProgressBar() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = KompasTheme.colors.colorWhite),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            FullScreenProgressBar(backgroundColor = KompasTheme.colors.colorWhite)
        }
    }

    @Composable
    private fun Error() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = KompasTheme.colors.colorWhite),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ErrorView(
                errorModel = ScreenErrorModel(
                    title = Text.of(R.string.error_state_main_text),
                    subtitle = Text.of(R.string.error_state_sub_text),
                    buttonTitle = Text.of(R.string.error_state_button_text),
                    onRetry = { viewModel.init(formId, checkoutType) }
                ))
        }
    }

    companion object {
        /**
         * Checkout type
         */
        private const val EXTRA_CHECKOUT_TYPE = "checkout_type"

        /**
         * usabilla Form Id
         */
        private const val EXTRA_USABILLA_FORM_ID = "usabilla_form_id"
        /**
         * Tag added to the form fragment from the Usabilla SDK.
         */
        private const val USABILLA_FRAGMENT_TAG = "usabilla_fragment_tag"

        /**
         * Get intent to start activity with the form to show and the checkout it follows
         */
        fun getIntentToStartActivity(context: Context, formId: String, checkoutType: CheckoutType?): Intent {
            // A null checkout type is stored as a null extra, which the checkoutType getter reads
            // back as null.
            return Intent(context, UsabillaScreenActivity::class.java)
                .putExtra(EXTRA_USABILLA_FORM_ID, formId)
                .putExtra(EXTRA_CHECKOUT_TYPE, checkoutType)
        }
    }
}
