/*
 * Shows a Usabilla survey form inside this activity, driven by the state flow of
 * UsabillaViewModel. onCreate initializes the Usabilla SDK and asks the view model to load the
 * form for the id in the launch intent. It then renders a Compose view that shows a spinner, an
 * error with retry, or hands the screen to the survey fragment once a form client is present. A
 * local close broadcast is passed to the view model while the activity is started, and the
 * activity finishes whenever a state with exit set is emitted.
 */
package com.obdalio.usabilla.survey

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.obdalio.base.core.Text
import com.obdalio.libraries.l10n.R as L10n
import com.obdalio.services.network.config.NetworkConfig
import com.obdalio.uicompose.error.ErrorView
import com.obdalio.uicompose.model.ScreenErrorModel
import com.obdalio.uicompose.progress.FullScreenProgressBar
import com.obdalio.uicompose.theme.KompasTheme
import com.obdalio.feature.checkout.databinding.ActivityUsabillaBinding
import com.usabilla.sdk.ubform.Usabilla
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class UsabillaScreenActivity : AppCompatActivity() {

    companion object {

        /**
         * Extras key that formId reads the survey form id from.
         */
        private const val FORM_ID = "usabilla_form_id"
        private const val USABILLA_SURVEY_FRAGMENT_TAG = "usabilla_fragment_tag"

        fun getIntentToStartActivity(context: Context) =
            Intent(context, UsabillaScreenActivity::class.java)
    }

    private lateinit var binding: ActivityUsabillaBinding
    private val viewModel: UsabillaViewModel by viewModel()
    private val networkConfig: NetworkConfig by inject()
    /**
     * Read again from the current intent on each access, and empty when the extras or the key are
     * missing, so init and the retry in Error always get a non-null id.
     */
    private val formId get() = intent.extras?.getString(FORM_ID) ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUsabillaBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs before viewModel.init, so the SDK has its app id from network config before the
        // form load is requested.
        Usabilla.initialize(this, networkConfig.usabillaAppId)
        viewModel.init(formId)

        lifecycleScope.launch {
            // Collects while the activity is at least CREATED, so an exit state still finishes it
            // while it is stopped; collection ends when the activity is destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.uiState.collectLatest { uiState ->
                    if (uiState.exit) {
                        finish()
                    }
                }
            }
        }

        showContent()
    }

    /**
     * The receiver below ignores the intent it gets and only reports that the survey was closed.
     */
    private val closerFilter = IntentFilter("com.usabilla.closeForm")
    private val usabillaCloserBroadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent) {
            onSurveyClosed()
        }
    }

    /**
     * Registered here and unregistered in onStop, so a close broadcast sent while the activity is
     * stopped is not delivered.
     */
    override fun onStart() {
        super.onStart()
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(usabillaCloserBroadcastReceiver, closerFilter)
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(usabillaCloserBroadcastReceiver)
    }

    /**
     * If the fragment is null or not an androidx Fragment, the container is still shown but stays
     * empty.
     */
    private fun showSurvey(uiState: UsabillaUiState) {
        binding.composeView.isVisible = false
        binding.container.isVisible = true
        (uiState.formClient?.fragment as? Fragment)?.let {
            // replace drops any fragment already in the container, so a new form client swaps the
            // survey rather than stacking; commitAllowingStateLoss avoids the exception commit
            // throws after state is saved, though the transaction can then be lost on restore.
            supportFragmentManager.beginTransaction()
                .replace(
                    binding.container.id,
                    it,
                    USABILLA_SURVEY_FRAGMENT_TAG
                )
                .commitAllowingStateLoss()
        }
    }

    private fun showContent() {
        binding.composeView.isVisible = true
        binding.container.isVisible = false
        binding.composeView.apply {
            // The composition is disposed when the view tree's lifecycle is destroyed;
            // collectAsState makes each new uiState recompose.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val uiState by viewModel.uiState.collectAsState()
                // Loading wins over error, and both win over a form client; when none holds,
                // nothing is drawn.
                when {
                    uiState.isLoading -> ProgressBar()
                    uiState.isError -> Error()
                    // Runs once per form client. It hides this compose view and shows the
                    // fragment container, so the survey fragment takes over the screen.
                    uiState.formClient != null -> LaunchedEffect(uiState.formClient) {
                        showSurvey(uiState)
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
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            FullScreenProgressBar(
                backgroundColor = KompasTheme.colors.colorWhite
            )
        }
    }

    @Composable
    private fun Error() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = KompasTheme.colors.colorWhite),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // The retry action reruns viewModel.init with the same formId, as onCreate does.
            ErrorView(
                ScreenErrorModel(
                    Text.of(L10n.string.error_state_main_text),
                    Text.of(L10n.string.error_state_sub_text),
                    Text.of(L10n.string.error_state_button_text),
                    { viewModel.init(formId) }
                )
            )
        }
    }

    /**
     * Called from the broadcast receiver; only an exit state from the view model makes the
     * collector in onCreate finish the activity.
     */
    private fun onSurveyClosed() {
        viewModel.onSurveyClosed()
    }
}
