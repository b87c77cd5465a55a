/*
 * Shows the current user's profile screen in the Kompas theme and supports logging out. The user
 * type in the view model's UI state picks one of three screens. Every screen gets the same back
 * and logout callbacks. Each resume logs an analytics screen view and starts the view model, and
 * each stop clears it, so the two calls bracket the time the fragment is visible.
 */
package com.obdalio.myjumbo.profile.my

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.lifecycleScope
import com.obdalio.basketlegacy.analytics.FirebaseAnalyticsHelper
import com.obdalio.libraries.authentication.AuthenticationProvider
import com.obdalio.myjumbo.profile.MyProfileViewModel
import com.obdalio.myjumbo.profile.ui.screens.B2BProfileScreen
import com.obdalio.myjumbo.profile.ui.screens.B2BSubProfileScreen
import com.obdalio.myjumbo.profile.ui.screens.B2CProfileScreen
import com.obdalio.services.account.user.UserProfile
import com.obdalio.uicompose.ComposeNavigatorFragment
import com.obdalio.uicompose.theme.KompasTheme
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyProfileFragment : ComposeNavigatorFragment<MyProfileViewModel>() {

    override val viewModel by viewModel<MyProfileViewModel>()
    private val authenticationProvider by inject<AuthenticationProvider>()
    private val analytics by inject<FirebaseAnalyticsHelper>()

    override fun onStop() {
        super.onStop()
        // Paired with start() in onResume, so the view model is started again whenever the
        // fragment comes back to the foreground.
        viewModel.clear()
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreen(requireActivity(), "my jumbo", "mijn profiel", "mijn profiel")
        viewModel.start()
    }

    @Composable
    override fun FragmentContent() {
        KompasTheme {
            // collectAsState makes this block recompose whenever uiState emits, so a change of
            // user type swaps the screen in place.
            val state = viewModel.uiState.collectAsState()
            when (state.value.userProfile.userType) {
                UserProfile.UserType.B2B -> {
                    B2BProfileScreen(
                        onBackPressed = { WeakReference(activity).get()?.onBackPressedDispatcher?.onBackPressed() },
                        onLogout = ::onLogout,
                        uiState = state.value
                    )
                }

                UserProfile.UserType.B2BSUB -> {
                    B2BSubProfileScreen(
                        onBackPressed = { WeakReference(activity).get()?.onBackPressedDispatcher?.onBackPressed() },
                        onLogout = ::onLogout,
                        uiState = state.value
                    )
                }

                // Any other or missing user type gets the consumer profile
                else -> {
                    B2CProfileScreen(
                        onBackPressed = { WeakReference(activity).get()?.onBackPressedDispatcher?.onBackPressed() },
                        onLogout = ::onLogout,
                        uiState = state.value
                    )
                }
            }
        }
    }

    fun onLogout() {
        // Launched in the view's lifecycle scope, so the coroutine is cancelled if the view is
        // destroyed mid-logout.
        viewLifecycleOwner.lifecycleScope.launch {
            authenticationProvider.logout(requireContext())
            // Runs only after the provider call returns; if that call throws, the view model is
            // never told about the logout.
            viewModel.logout()
        }
    }
}
