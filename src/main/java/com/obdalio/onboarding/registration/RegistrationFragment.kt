/*
 * Hosts the registration and account-completion wizard inside a fragment, using an inner Compose
 * navigation graph with one destination per RegistrationStep. The fragment works out which
 * RegistrationFlow to run from the login state and the navigation arguments, and passes it to a
 * RegistrationViewModel scoped to the nav_registration graph. The Compose content builds a top bar
 * whose progress and back icon follow the current step. Back presses from the top bar and from the
 * system both go to the view model, together with the inner controller and the fragment's own
 * controller. A destination listener tied to the inner controller's lifetime reports screen views,
 * and a full-screen progress bar overlays everything while the view model reports loading.
 */
package com.obdalio.onboarding.registration

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.extensions.orZero
import com.obdalio.onboarding.R
import com.obdalio.onboarding.analytics.OnboardingAnalytics
import com.obdalio.onboarding.registration.steps.RegistrationAccountCompletionFailedScreen
import com.obdalio.onboarding.registration.steps.RegistrationAccountCreationFailedHelpScreen
import com.obdalio.onboarding.registration.steps.RegistrationAccountCreationFailedScreen
import com.obdalio.onboarding.registration.steps.RegistrationAccountCreationSuccessScreen
import com.obdalio.onboarding.registration.steps.RegistrationAccountTypeScreen
import com.obdalio.onboarding.registration.steps.RegistrationAddressScreen
import com.obdalio.onboarding.registration.steps.RegistrationCompleteEntryScreen
import com.obdalio.onboarding.registration.steps.RegistrationEmailScreen
import com.obdalio.onboarding.registration.steps.RegistrationFirstNameScreen
import com.obdalio.onboarding.registration.steps.RegistrationOptInsScreen
import com.obdalio.onboarding.registration.steps.RegistrationPasswordScreen
import com.obdalio.onboarding.registration.steps.RegistrationPhoneScreen
import com.obdalio.onboarding.registration.steps.RegistrationSurnameScreen
import com.obdalio.onboarding.registration.steps.RegistrationTermsScreen
import com.obdalio.uicompose.BackPressHandler
import com.obdalio.uicompose.ComposeFragment
import com.obdalio.uicompose.progress.FullScreenProgressBar
import com.obdalio.uicompose.theme.KompasTheme
import org.koin.android.ext.android.inject
import org.koin.androidx.navigation.koinNavGraphViewModel
import org.koin.core.parameter.parametersOf

/**
 * The fragment that hosts the composable screens for the registration and completion flows. This
 * class takes care of determining the start destination based on the type of flow, and listening
 * to navigation state changes and registering an analytic event.
 */
class RegistrationFragment : ComposeFragment() {
    /**
     * Scoping to R.id.nav_registration shares one view model across the destinations of that
     * graph; the parameter lambda supplies the flow that Koin passes when it creates the instance.
     */
    private val viewModel: RegistrationViewModel by koinNavGraphViewModel(R.id.nav_registration) {
        parametersOf(requestedFlow())
    }
    private val accountDao: AccountDao by inject()
    private val tracking: OnboardingAnalytics by inject()
    private val args: RegistrationFragmentArgs by navArgs()

    /**
     * The checks run in order, so a logged-in account always gets COMPLETION, even when
     * needsComplete is true; needsComplete matters only when logged out.
     */
    private fun requestedFlow(): RegistrationFlow {
        return when {
            accountDao.isLoggedIn -> RegistrationFlow.COMPLETION
            args.needsComplete -> RegistrationFlow.FULL_REGISTRATION
            else -> RegistrationFlow.INITIAL_REGISTRATION
        }
    }

    /**
     * Both registration flows begin on ACCOUNT_TYPE, while completion begins on COMPLETION_ENTRY;
     * the result's route becomes the NavHost start destination.
     */
    private fun getFirstStep(flow: RegistrationFlow) = when (flow) {
        RegistrationFlow.INITIAL_REGISTRATION -> RegistrationStep.ACCOUNT_TYPE
        RegistrationFlow.FULL_REGISTRATION -> RegistrationStep.ACCOUNT_TYPE
        RegistrationFlow.COMPLETION -> RegistrationStep.COMPLETION_ENTRY
    }

    override fun ComposeView.setContent() {
        setContent {
            // The fragment-level controller, found through the ComposeView, is handed to several
            // screens and to back handling next to the inner Compose controller.
            val classicNavController = this@setContent.findNavController()
            val navController = rememberNavController()
            // Keyed on navController, so the listener is added once for this controller and
            // removed when the composition leaves, keeping analytics tied to the inner
            // controller's lifetime.
            DisposableEffect(navController) {
                navController.addOnDestinationChangedListener(navDestinationListener)
                onDispose {
                    navController.removeOnDestinationChangedListener(navDestinationListener)
                }
            }
            KompasTheme {
                // The top bar is drawn only when the current destination maps to a step that is
                // not REGISTER_SUCCESS; before the back stack has an entry, no bar is shown.
                Scaffold(topBar = {
                    val currentDestination = navController.currentBackStackEntryAsState()
                        .value?.destination
                    val currentStep = currentDestination?.toRegistrationStep()
                    if (currentStep != null && currentStep != RegistrationStep.REGISTER_SUCCESS) {
                        // Shared padding for the top bar, taken from the theme's small horizontal
                        // and medium vertical spacing.
                        val padding = Modifier.padding(
                            horizontal = KompasTheme.padding.s,
                            vertical = KompasTheme.padding.m,
                        )
                        // stepIndex can return null for a step that is not part of the current
                        // flow, in which case the bar shows index 0.
                        val currentStepIndex = viewModel.flow.stepIndex(currentStep) ?: 0
                        // On COMPLETION_ENTRY the count becomes null and orZero turns it into 0,
                        // so the bar gets numSteps 0 there; on any other step it gets the view
                        // model's full step count.
                        val currentStepCount = viewModel.stepCount
                            .takeUnless { currentStep == RegistrationStep.COMPLETION_ENTRY }
                            .orZero()
                        // No back button while registering or completing, a close icon on each
                        // flow's first screen, and a chevron on every other step.
                        val backButtonIcon = when (currentStep) {
                            RegistrationStep.REGISTERING,
                            RegistrationStep.COMPLETING -> BackButtonIcon.NONE
                            RegistrationStep.ACCOUNT_TYPE,
                            RegistrationStep.COMPLETION_ENTRY -> BackButtonIcon.CLOSE
                            else -> BackButtonIcon.CHEVRON
                        }
                        // Both the bar's back action and the system back handler below call the
                        // same view model method with both controllers, so the two paths behave
                        // alike.
                        RegistrationTopBar(
                            modifier = padding,
                            step = currentStepIndex,
                            numSteps = currentStepCount,
                            onBack = {
                                viewModel.onBackPressed(navController, classicNavController)
                            },
                            backButtonIcon = backButtonIcon,
                        )
                    }
                }) { innerPadding ->
                    NavHost(
                        navController = navController,
                        startDestination = getFirstStep(viewModel.flow).route,
                        modifier = Modifier.padding(innerPadding),
                    ) {
                        // The account-type, phone, terms, result and failure screens get the
                        // fragment controller as well as the inner one; the remaining screens only
                        // get the inner controller.
                        composable(RegistrationStep.ACCOUNT_TYPE.route) {
                            RegistrationAccountTypeScreen(
                                navController,
                                classicNavController,
                                viewModel,
                            )
                        }
                        composable(RegistrationStep.COMPLETION_ENTRY.route) {
                            RegistrationCompleteEntryScreen(navController, viewModel)
                        }
                        composable(RegistrationStep.EMAIL.route) {
                            RegistrationEmailScreen(navController, viewModel)
                        }
                        composable(RegistrationStep.PASSWORD.route) {
                            RegistrationPasswordScreen(navController, viewModel)
                        }
                        composable(RegistrationStep.FIRST_NAME.route) {
                            RegistrationFirstNameScreen(navController, viewModel)
                        }
                        composable(RegistrationStep.SURNAME.route) {
                            RegistrationSurnameScreen(navController, viewModel)
                        }
                        composable(RegistrationStep.ADDRESS.route) {
                            RegistrationAddressScreen(navController, viewModel)
                        }
                        composable(RegistrationStep.PHONE.route) {
                            RegistrationPhoneScreen(navController, classicNavController, viewModel)
                        }
                        composable(RegistrationStep.TERMS.route) {
                            RegistrationTermsScreen(navController, classicNavController, viewModel)
                        }
                        composable(RegistrationStep.OPT_INS.route) {
                            RegistrationOptInsScreen(navController, viewModel)
                        }
                        // Account creation shows a plain loading screen with fixed texts and no
                        // view model, so it cannot go back or act on its own.
                        composable(RegistrationStep.REGISTERING.route) {
                            LoadingScreen(
                                R.string.registration_flow_account_creation_loading,
                                R.string.registration_flow_account_creation_loading_description
                            )
                        }
                        // Success has no top bar, because the bar is hidden for REGISTER_SUCCESS.
                        composable(RegistrationStep.REGISTER_SUCCESS.route) {
                            RegistrationAccountCreationSuccessScreen(
                                navController,
                                classicNavController,
                                viewModel,
                            )
                        }
                        composable(RegistrationStep.REGISTER_FAILED.route) {
                            RegistrationAccountCreationFailedScreen(
                                navController,
                                classicNavController,
                                viewModel,
                            )
                        }
                        composable(RegistrationStep.REGISTER_FAILED_HELP.route) {
                            RegistrationAccountCreationFailedHelpScreen(
                                navController,
                                classicNavController,
                                viewModel,
                            )
                        }
                        // Completion reuses the same loading texts as account creation.
                        composable(RegistrationStep.COMPLETING.route) {
                            LoadingScreen(
                                R.string.registration_flow_account_creation_loading,
                                R.string.registration_flow_account_creation_loading_description
                            )
                        }
                        composable(RegistrationStep.COMPLETING_FAILED.route) {
                            RegistrationAccountCompletionFailedScreen(
                                navController,
                                classicNavController,
                                viewModel,
                            )
                        }
                    }
                    // Routes the system back press to the view model, so back is handled by the
                    // flow logic rather than by the inner NavHost.
                    BackPressHandler {
                        viewModel.onBackPressed(navController, classicNavController)
                    }
                }
                // Collected with initial false, so no overlay appears before the first emission;
                // it is drawn after the Scaffold inside the theme, so it sits above it.
                val isLoading = viewModel.isLoading.collectAsState(initial = false)
                if (isLoading.value) {
                    FullScreenProgressBar()
                }
            }
        }
    }

    /** A navigation destination listener that will track the appropriate screen view event */
    internal val navDestinationListener = NavController.OnDestinationChangedListener { _, destination, _ ->
        destination.toRegistrationStep()?.toScreen()?.let {
            // Only destinations that map to a step and then to a screen are tracked; the event
            // carries the view model's flow, so the same screen is reported separately for each
            // flow.
            tracking.trackScreen(viewModel.flow, it)
        }
    }
}
