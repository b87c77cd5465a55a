/*
 * Shows a frameless dialog with a Compose body, starts the login through the injected provider and
 * turns the view model's state into feedback and navigation. State is collected on the view
 * lifecycle, so each restart redelivers the current state. handleAuthenticationState then shows
 * toasts, closes the dialog and runs each pending event. Each event runs against the nav
 * controller, and its optional result is mapped to a destination. The event is then consumed in
 * the view model so it is not handled again.
 */
package com.obdalio.onboarding.authentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.obdalio.base.core.Text
import com.obdalio.libraries.authentication.AuthenticationProvider
import com.obdalio.libraries.authentication.models.AuthenticationEvent
import com.obdalio.libraries.authentication.processors.AuthenticationEventResult
import com.obdalio.libraries.resources.R
import com.obdalio.onboarding.OnBoardingNavigation
import com.obdalio.uicomponent.views.showConfirmToast
import com.obdalio.uicomponent.views.showErrorToast
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AuthenticationDialogFragment : DialogFragment() {
    internal val viewModel by viewModel<AuthenticationViewModel>()
    private val authenticationProvider: AuthenticationProvider by inject()
    private val navigation: OnBoardingNavigation by inject()
    /**
     * Last success text shown. It is compared by reference, so a redelivered state holding the
     * same instance does not show the toast twice.
     */
    private var shownSuccessText: Text? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NO_FRAME,
            R.style.Theme_Kompas_DayNight_Dialog_Auth0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition together with the fragment's view lifecycle, not when the view
        // detaches from its window.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            AuthenticationDialogContent()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and resumes from the current state when the dialog
            // returns, which is why success texts are deduplicated.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect(::handleAuthenticationState)
            }
        }

        // Start the login flow once and hand its result to the view model.
        if (!viewModel.loginStarted) {
            viewModel.loginStarted = true
            viewModel.viewModelScope.launch {
                // Tied to the view model, so a configuration change neither cancels the pending
                // login nor starts another; the recreated view collects its result from the state.
                val result = authenticationProvider.login(requireContext())
                viewModel.onAuthResult(result)
            }
        }
    }

    internal fun handleAuthenticationState(state: AuthenticationState) {
        // The reference check (!==) means an equal text arriving in a new instance is still shown.
        if (state.successText != null && state.successText !== shownSuccessText) {
            shownSuccessText = state.successText
            showSuccessSnackbar(state.successText)
        }
        if (state.errorText != null) showErrorSnackbar(state.errorText)
        if (state.shouldClose) findNavController().popBackStack()
        // Events are handled in list order, after any toasts and the close request above.
        state.events.forEach(::handleAuthenticationEvent)
    }

    private fun handleAuthenticationEvent(event: AuthenticationEvent) {
        // A null result skips the destination mapping below, but the event is still consumed.
        val result = event.engine.execute(findNavController())
        result?.let {
            when (it) {
                AuthenticationEventResult.MY_JUMBO -> navigation.navigateToMyJumbo(findNavController())
                AuthenticationEventResult.BASKET -> navigation.navigateToBasket(findNavController())
                AuthenticationEventResult.DEFAULT -> findNavController().popBackStack()
            }
        }
        // Consumed whatever the result, so the next state emission does not run it again.
        viewModel.consumeEvent(event)
    }

    private fun showErrorSnackbar(text: Text) {
        requireActivity().showErrorToast(text, 0)
    }

    private fun showSuccessSnackbar(text: Text) {
        requireActivity().showConfirmToast(text, 0)
    }
}
