/*
 * Holds the answers collected across the registration and account-completion wizards, and turns
 * each confirm call into validation, analytics tracking and navigation. Screens pass their input
 * to a confirm method; valid input is stored in the mutable fields and the nested
 * NavHostController moves to the next step. The final steps launch a coroutine that calls
 * AccountRepository to register or update the profile, then navigate to a result screen with the
 * progress step popped. createAccount and completeAccount share the registrationInProgress flag,
 * and exitFlow leaves through the outer NavController according to flow.
 */
package com.obdalio.onboarding.registration

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.UriHandler
import androidx.lifecycle.asFlow
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.validation.PostalCodeMode
import com.obdalio.base.validation.isOk
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.network.core.CallResult
import com.obdalio.onboarding.OnBoardingNavigation
import com.obdalio.onboarding.analytics.OnboardingAnalytics
import com.obdalio.onboarding.analytics.OnboardingScreen
import com.obdalio.onboarding.registration.validation.Validators
import com.obdalio.services.account.AccountRepository
import com.obdalio.services.account.user.Address
import com.obdalio.services.account.user.PhoneNumber
import com.obdalio.services.account.user.RegistrationInfo
import com.obdalio.services.account.user.RegistrationResult
import com.obdalio.services.account.user.UserProfile
import com.obdalio.services.account.user.isEmpty
import com.obdalio.services.network.config.NetworkConfig

import com.obdalio.libraries.l10n.R as L10nR
import com.obdalio.libraries.resources.R

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * flow is fixed at construction and decides which step follows which, which step submits, and how
 * exitFlow leaves.
 */
class RegistrationViewModel(
    val flow: RegistrationFlow,
    private val accountRepository: AccountRepository,
    private val accountDao: AccountDao,
    private val navigation: OnBoardingNavigation,
    private val analytics: OnboardingAnalytics,
    private val sharedPreferences: JumboSharedPreferences,
    private val networkConfig: NetworkConfig
) : CoroutineBaseViewModel(), KoinComponent {

    /**
     * Converts the base class's loading LiveData to a Flow so composables can collect it.
     */
    val isLoading: Flow<Boolean> = loading.asFlow()

    // Temporary user info to assemble registration
    var email: String? = null
    var password: String? = null
    var firstName: String? = null
    var infix: String? = null
        private set
    var surname: String? = null
        private set
    var phoneNumber: PhoneNumber? = null
        private set
    var type: UserProfile.UserType? = null
    var termsAccepted: Boolean = false
    var personalShoppingExperienceOptIn: Boolean = false
    var newsletterOptIn: Boolean = false
    var notificationsOptIn: Boolean = false
        private set
    /**
     * Backed by Compose state, so composables that read addressState recompose when confirmAddress
     * replaces it after a lookup. It starts as an empty NL address.
     */
    private val addressStateHolder = mutableStateOf(AddressState("NL"))
    var addressState: AddressState
        get() = addressStateHolder.value
        set(value) {
            addressStateHolder.value = value
        }
    /**
     * Cleared at the start of every completeAccount and set only when a retryCompletion attempt
     * fails. It is therefore true exactly after a retried completion has failed.
     */
    private var completionRetried = false

    /**
     * For example, completion fails once, so the flag is false and the state is the first failure.
     * The user retries, it fails again, the flag becomes true and the state is the repeated
     * failure.
     */
    val completionFailureState: CompletionFailureState
        get() = if (completionRetried) {
            CompletionFailureState.CompletionRepeatedFailure
        } else {
            CompletionFailureState.CompletionFirstFailure
        }

    /**
     * Member extension for screens. A step missing from the current flow's table gives 0, which
     * makes RegistrationTopBar hide the indicator.
     */
    val RegistrationStep.stepIndex: Int get() = flow.stepIndex(this) ?: 0

    val stepCount: Int get() = flow.stepCount

    /**
     * Resolved from Koin on each access rather than kept in a field.
     */
    private val context: Context get() = get<Context>()

    val currentFirstName get() = accountDao.userFirstName

    /**
     * Shared by createAccount and completeAccount. It is set before the request and cleared after
     * onResult returns, so neither can start while the other runs.
     */
    private var registrationInProgress = false

    // Registration step: email address
    fun confirmEmail(email: String, navController: NavHostController) {
        // Tracking runs before the check so that failed attempts are recorded with successful =
        // false. On invalid input the stored field keeps its previous value and nothing navigates.
        val isValid = Validators.validateEmail(email).isOk
        analytics.trackRegistrationStep(flow, RegistrationStep.EMAIL, OnboardingScreen.EMAIL, successful = isValid)
        if (isValid) {
            this.email = email
            navController.navigate(RegistrationStep.PASSWORD.route)
        }
    }

    // Registration step: password
    fun confirmPassword(password: String, navController: NavHostController) {
        val isValid = Validators.validatePassword(password).isOk
        analytics.trackRegistrationStep(
            flow,
            RegistrationStep.PASSWORD,
            OnboardingScreen.PASSWORD,
            successful = isValid
        )
        if (isValid) {
            this.password = password
            navController.navigate(RegistrationStep.FIRST_NAME.route)
        }
    }

    // Registration step: first name
    fun confirmFirstName(firstName: String, navController: NavHostController) {
        val isValid = Validators.validateFirstName(firstName).isOk
        analytics.trackRegistrationStep(
            flow,
            RegistrationStep.FIRST_NAME,
            OnboardingScreen.FIRST_NAME,
            successful = isValid
        )
        if (isValid) {
            this.firstName = firstName
            // Only FULL_REGISTRATION collects surname, address and phone. Every other flow goes
            // from the first name straight to TERMS.
            if (flow == RegistrationFlow.FULL_REGISTRATION) {
                navController.navigate(RegistrationStep.SURNAME.route)
            } else {
                navController.navigate(RegistrationStep.TERMS.route)
            }
        }
    }

    // Registration step: infix and surname
    fun confirmInfixAndSurname(surname: String, infix: String, navController: NavHostController) {
        // Only the surname is validated and the infix is stored as given. Blank values of either
        // are sent as null later by registerUser.
        val isValid = Validators.validateSurname(surname).isOk
        analytics.trackRegistrationStep(
            flow,
            RegistrationStep.SURNAME,
            OnboardingScreen.SURNAME,
            successful = isValid
        )
        if (isValid) {
            this.infix = infix
            this.surname = surname
            navController.navigate(RegistrationStep.ADDRESS.route)
        }
    }

    // Registration step: address
    fun confirmAddress(navController: NavHostController) {
        // A country code missing from countryModes falls back to Dutch postal-code rules.
        val postalCodeMode = countryModes[addressState.countryCode] ?: PostalCodeMode.DUTCH
        // While inLookup() is true, a confirm only validates the lookup fields and runs the
        // lookup; it never navigates. Only a confirm made when inLookup() is false validates the
        // full address and can open PHONE.
        if (addressState.inLookup()) {
            if (addressState.validateLookup(postalCodeMode).isNotEmpty()) {
                return
            }
            // On success the response's street and city fill the state and the lookup result is
            // shown. On failure both are cleared and the lookup error is flagged. In either case
            // the user stays on this step and must confirm again.
            launchWithLoader {
                val result = accountRepository.lookupAddress(addressState.postalCode, addressState.houseNumber)
                if (result is CallResult.Success) {
                    addressState = addressState
                        .copy(
                            street = result.value.addressLine,
                            city = result.value.city,
                            showLookup = true,
                            showLookupError = false,
                        )
                }
                if (result is CallResult.Failure) {
                    addressState = addressState.copy(
                        street = "",
                        city = "",
                        showLookupError = true,
                        showLookup = false,
                    )
                }
                analytics.trackPostalCodeCheck(flow, OnboardingScreen.ADDRESS, successful = result.isSuccess)
            }
            // We can not go to the next step before the address lookup has finished
            return
        } else if (addressState.validateAddress(postalCodeMode).isEmpty()) {
            analytics.trackRegistrationStep(
                flow,
                RegistrationStep.ADDRESS,
                OnboardingScreen.ADDRESS,
                successful = true
            )
            navController.navigate(RegistrationStep.PHONE.route)
        } else {
            analytics.trackRegistrationStep(
                flow,
                RegistrationStep.ADDRESS,
                OnboardingScreen.ADDRESS,
                successful = false
            )
            return
        }
    }

    // Registration step: phone number
    fun confirmPhoneNumber(countryCode: String, number: String, navController: NavHostController, classicNavController: NavController) {
        val isValid = Validators.validatePhoneNumber(countryCode, number).isOk
        analytics.trackRegistrationStep(flow, RegistrationStep.PHONE, OnboardingScreen.PHONE, successful = isValid)
        if (isValid) {
            phoneNumber = PhoneNumber(number, countryCode)
            // Comparing enum names is the same as comparing the values. With a card number on the
            // account DAO, or in FULL_REGISTRATION, the flow continues to TERMS. Otherwise terms
            // are skipped and the profile is updated at once: success leaves the wizard, and
            // failure opens COMPLETING_FAILED with COMPLETING removed from the back stack.
            if (!accountDao.jumboExtraCardNumber.isNullOrEmpty() || flow.name == RegistrationFlow.FULL_REGISTRATION.name) {
                navController.navigate(RegistrationStep.TERMS.route)
            } else {
                completeAccount(navController) { response, opts ->
                    analytics.trackAccountCompletion(OnboardingScreen.PHONE, response.isSuccess)
                    if (response.isSuccess) {
                        exitFlow(classicNavController)
                    } else {
                        navController.navigate(RegistrationStep.COMPLETING_FAILED.route, opts)
                    }
                }
            }
        }
    }

    fun goToUrl(clickText: String, url: String, uriHandler: UriHandler, navController: NavHostController) {
        // Analytics is sent only when the current destination maps to a step, and it is always
        // attributed to TERMS_PRIVACY. The URL opens in either case.
        val screen = navController.currentDestination?.toRegistrationStep()?.toScreen()
        screen?.let {
            analytics.trackButtonClick(flow, clickText, url, OnboardingScreen.TERMS_PRIVACY)
        }
        uriHandler.openUri(url)
    }

    // Registration step: confirm terms and privacy
    fun confirmTerms(termsAccepted: Boolean, navController: NavHostController, classicNavController: NavController) {
        // Tracked before the check, so an unaccepted submit is recorded as unsuccessful and
        // changes nothing else.
        analytics
            .trackRegistrationStep(
                flow,
                RegistrationStep.TERMS,
                OnboardingScreen.TERMS_PRIVACY,
                successful = termsAccepted
            )
        if (termsAccepted) {
            this.termsAccepted = termsAccepted
            // COMPLETION ends at terms by updating the profile. The registration flows continue to
            // OPT_INS, where the account is created.
            if (flow == RegistrationFlow.COMPLETION) {
                completeAccount(navController) { response, opts ->
                    analytics.trackAccountCompletion(OnboardingScreen.TERMS_PRIVACY, response.isSuccess)
                    if (response.isSuccess) {
                        exitFlow(classicNavController)
                    } else {
                        navController.navigate(RegistrationStep.COMPLETING_FAILED.route, opts)
                    }
                }
            } else {
                navController.navigate(RegistrationStep.OPT_INS.route)
            }
        }
    }

    // Registration step: select optional switches and proceed to registration
    fun confirmOptIns(personalShoppingExperienceOptIn: Boolean, newsletterOptIn: Boolean, notificationsOptIn: Boolean, navController: NavHostController) {
        // Stored before createAccount because registerUser reads these fields rather than its
        // arguments.
        this.personalShoppingExperienceOptIn = personalShoppingExperienceOptIn
        this.newsletterOptIn = newsletterOptIn
        this.notificationsOptIn = notificationsOptIn
        createAccount(navController) { registrationResult, opts ->
            analytics.trackAccountCreation(
                flow,
                RegistrationStep.OPT_INS,
                OnboardingScreen.OPTINS,
                newsletterOptIn, personalShoppingExperienceOptIn, notificationsOptIn,
                successful = registrationResult.isSuccess
            )
            if (registrationResult.isSuccess) {
                // The onboarding preference is cleared only on success. A failed registration
                // leaves it unchanged.
                sharedPreferences.shouldShowOnboarding = false
                navController.navigate(RegistrationStep.REGISTER_SUCCESS.route, opts)
            } else {
                navController.navigate(RegistrationStep.REGISTER_FAILED.route, opts)
            }
        }
    }

    private fun createAccount(navController: NavHostController, onResult: (CallResult<RegistrationResult>, opts: NavOptions) -> Unit) {
        launch {
            // The guard runs inside the coroutine. A call made while a request is still running
            // launches a coroutine that returns at once, without navigating or calling onResult.
            if (registrationInProgress) {
                return@launch
            }
            registrationInProgress = true
            // REGISTERING is pushed before the request, and opts pops it inclusively. The result
            // screen therefore replaces it, and back never returns to the progress step.
            navController.navigate(RegistrationStep.REGISTERING.route)
            val opts = NavOptions.Builder()
                .setPopUpTo(RegistrationStep.REGISTERING.route, inclusive = true)
                .build()
            val registrationResult = registerUser()
            onResult(registrationResult, opts)
            registrationInProgress = false
        }
    }

    private fun completeAccount(navController: NavHostController, onResult: (CallResult<UserProfile>, opts: NavOptions) -> Unit) {
        launch {
            if (registrationInProgress) {
                return@launch
            }
            registrationInProgress = true
            val opts = NavOptions.Builder()
                .setPopUpTo(RegistrationStep.COMPLETING.route, inclusive = true)
                .build()
            navController.navigate(RegistrationStep.COMPLETING.route)
            // Resets the retry marker on every attempt. retryCompletion sets it again only if this
            // attempt fails.
            completionRetried = false
            val profileUpdateResult = updateUser()
            onResult(profileUpdateResult, opts)
            registrationInProgress = false
        }
    }

    fun retryRegistration(navController: NavHostController) {
        // Pops the current failure screen first, so that createAccount pushes REGISTERING on the
        // step below it. A second failure goes to REGISTER_FAILED_HELP instead of REGISTER_FAILED.
        navController.popBackStack()
        createAccount(navController) { retryResult, opts ->
            analytics.trackAccountCreation(
                flow,
                RegistrationStep.REGISTER_FAILED,
                OnboardingScreen.REGISTRATION_FAILED,
                newsletterOptIn, personalShoppingExperienceOptIn, notificationsOptIn,
                successful = retryResult.isSuccess
            )
            if (retryResult.isSuccess) {
                sharedPreferences.shouldShowOnboarding = false
                navController.navigate(RegistrationStep.REGISTER_SUCCESS.route, opts)
            } else {
                navController.navigate(RegistrationStep.REGISTER_FAILED_HELP.route, opts)
            }
        }
    }

    fun retryCompletion(navController: NavHostController, classicNavController: NavController) {
        // Pops the failure screen before completeAccount pushes COMPLETING again. A second failure
        // sets completionRetried, so completionFailureState then reports a repeated failure.
        navController.popBackStack()
        completeAccount(navController) { result, opts ->
            analytics.trackAccountCompletion(OnboardingScreen.COMPLETING_FAILED, successful = result.isSuccess)
            if (result.isSuccess) {
                exitFlow(classicNavController)
            } else {
                completionRetried = true
                navController.navigate(RegistrationStep.COMPLETING_FAILED.route, opts)
            }
        }
    }

    /**
     * Always clears the onboarding preference, then leaves according to flow. INITIAL_REGISTRATION
     * pops the current entry and goes to login when proceedToLogin is set, and otherwise uses
     * navigation's other route. FULL_REGISTRATION pops back past helloCheckoutFragment. Any other
     * flow pops a single entry.
     */
    fun exitFlow(classicNavController: NavController, proceedToLogin: Boolean = false) {
        sharedPreferences.shouldShowOnboarding = false
        when (flow) {
            RegistrationFlow.INITIAL_REGISTRATION -> {
                if (proceedToLogin) {
                    classicNavController.popBackStack()
                    navigation.navigateToLogin(classicNavController)
                } else navigation.navigateToMyJumbo(classicNavController)
            }

            RegistrationFlow.FULL_REGISTRATION -> {
                // popBackStack returns false when helloCheckoutFragment is not on the back stack,
                // and only then does the single-entry pop run.
                if (!classicNavController.popBackStack(R.id.helloCheckoutFragment, true)) {
                    classicNavController.popBackStack()
                }
            }

            else -> {
                classicNavController.popBackStack()
            }
        }
    }

    /**
     * buttonText is a string resource id, resolved through the Koin context. Nothing is tracked
     * when the current destination is not a registration step.
     */
    fun trackButtonClick(buttonText: Int, navController: NavHostController) {
        val screen = navController.currentDestination?.toRegistrationStep()?.toScreen()
        screen?.let {
            analytics.trackButtonClick(flow, context.getString(buttonText), null, screen)
        }
    }

    private fun launchWhatsappIntent(classicNavController: NavController) {
        val whatsappUrl = networkConfig.whatsappContactURL
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            // The package from a resource restricts the intent to one app. If no matching activity
            // exists, startActivity throws ActivityNotFoundException, which is recorded and not
            // rethrown.
            intent.setPackage(context.getString(L10nR.string.registration_onboarding_whatsapp_intent_package_name))
            intent.setData(Uri.parse(whatsappUrl))
            // Started from the outer controller's context rather than from the Koin context.
            classicNavController.context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun launchPhoneIntent(classicNavController: NavController) {
        try {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.setData(Uri.parse(context.getString(L10nR.string.registration_onboarding_phone_intent_uri_string)))
            classicNavController.context.startActivity(intent)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun onContactRequest(classicNavController: NavController, contactMethod: String) {
        // Only these two exact strings launch anything; any other contactMethod does nothing.
        if (contactMethod == "whatsapp") {
            launchWhatsappIntent(classicNavController)
        } else if (contactMethod == "phone") {
            launchPhoneIntent(classicNavController)
        }
    }

    fun startB2CRegistration(navController: NavHostController) {
        // reset clears earlier answers so that choosing an account type starts from an empty form.
        reset()
        type = UserProfile.UserType.B2C
        analytics.trackRegistrationStep(flow, RegistrationStep.ACCOUNT_TYPE, OnboardingScreen.ACCOUNT_TYPE)
        navController.navigate(RegistrationStep.EMAIL.route)
    }

    /**
     * B2B registration happens outside the app. The type is set, the click is tracked and the
     * external URL is opened, with no in-app navigation.
     */
    fun startB2BRegistration(uriHandler: UriHandler) {
        reset()
        type = UserProfile.UserType.B2B
        val buttonText = context.getString(L10nR.string.registration_type_business)
        analytics.trackButtonClick(
            flow,
            buttonText,
            context.getString(L10nR.string.registration_type_business_external_url),
            OnboardingScreen.ACCOUNT_TYPE
        )
        uriHandler.openUri(context.getString(L10nR.string.registration_type_business_external_url))
    }

    fun startCompletionFlow(navController: NavHostController) {
        analytics.trackAccountCompletionEntry(OnboardingScreen.ACCOUNT_COMPLETION_ENTRY)
        // Prefills the completion form from the current profile. If fetching the profile fails,
        // the fields keep their values and SURNAME still opens.
        launchWithLoader {
            val result = getCurrentUser()
            if (result is CallResult.Success) {
                val profile = result.value
                surname = profile.lastName
                addressState = profile.address.toAddressState()
                // An empty phone number is stored as null rather than as an empty PhoneNumber.
                phoneNumber = profile.phoneNumber.takeIf { !it.isEmpty() }
            }
            navController.navigate(RegistrationStep.SURNAME.route)
        }
    }

    /**
     * Clears every collected answer and restores the address to an empty NL state.
     */
    fun reset() {
        email = null
        password = null
        firstName = null
        infix = null
        surname = null
        termsAccepted = false
        personalShoppingExperienceOptIn = false
        newsletterOptIn = false
        notificationsOptIn = false
        type = null
        addressState = AddressState("NL")
        phoneNumber = null
    }

    /**
     * Back is handled in this order. On REGISTER_SUCCESS it leaves the whole flow. During
     * REGISTERING or COMPLETING it is ignored. When a previous entry exists, it pops one step and
     * tracks the step being returned to. On the first screen it tracks a close and pops the outer
     * controller.
     */
    fun onBackPressed(navController: NavHostController, classicNavController: NavController) {
        val currentDest = navController.currentDestination
        val currStep = currentDest?.toRegistrationStep()
        val currScreen = currStep?.toScreen()
        if (currStep == RegistrationStep.REGISTER_SUCCESS) {
            exitFlow(classicNavController)
        } else if (navController.previousBackStackEntry != null) {
            if (currStep == RegistrationStep.REGISTERING || currStep == RegistrationStep.COMPLETING) {
                return
            }
            val previousDest = navController.previousBackStackEntry?.destination
            val prevStep = previousDest?.toRegistrationStep()
            // Tracking is skipped when either destination is not a registration step, but the pop
            // still happens.
            if (prevStep != null && currScreen != null) {
                analytics.trackBackStep(flow, prevStep, currScreen)
            }
            navController.popBackStack()
        } else {
            currStep?.let {
                currScreen?.let { screen ->
                    analytics.trackClose(flow, it, screen)
                }
            }
            classicNavController.popBackStack()
        }
    }

    suspend fun registerUser(): CallResult<RegistrationResult> {
        // An address that fails validation for its country's postal-code mode is sent as null
        // instead of being rejected.
        val postalCodeMode = countryModes[addressState.countryCode] ?: PostalCodeMode.DUTCH
        val validatedAddress = addressState.takeIf { it.validateAddress(postalCodeMode).isEmpty() }?.let { toAddress(it) }
        // Blank surname and infix are sent as null. notificationsOptIn fills both the commercial
        // and the transactional opt-in, and store is always null.
        val params = RegistrationInfo(
            firstName = firstName,
            surname = surname?.takeIf { it.isNotBlank() },
            insertion = infix?.takeIf { it.isNotBlank() },
            email = email,
            password = password,
            newsletter = newsletterOptIn,
            commercialOptin = notificationsOptIn,
            transactionalOptin = notificationsOptIn,
            store = null,
            address = validatedAddress,
            phoneNumber = phoneNumber,
            type = type,
            allowProfiling = personalShoppingExperienceOptIn
        )
        return accountRepository.register(params)
    }

    /**
     * Starts from the fetched profile's update info and overwrites only infix, surname, phone and
     * address with the wizard's values. A failed fetch is returned as it is.
     */
    private suspend fun updateUser(): CallResult<UserProfile> {
        val currentUser = getCurrentUser()
        return when (currentUser) {
            is CallResult.Success -> try {
                val info = currentUser.value.getRegistrationInfoForUpdate()
                info.insertion = infix
                info.surname = surname
                info.phoneNumber = phoneNumber
                info.address = toAddress(addressState)
                // Rethrowing the update's exception lets the catch below return it as a Failure,
                // along with any other error thrown while building the update.
                when (val updateResult = accountRepository.updateProfile(info)) {
                    is CallResult.Success -> CallResult.Success(updateResult.value)
                    is CallResult.Failure -> throw updateResult.exception
                }
            } catch (e: Throwable) {
                CallResult.Failure(e)
            }

            is CallResult.Failure -> currentUser
        }
    }

    private suspend fun getCurrentUser(): CallResult<UserProfile> {
        return accountRepository.getProfile()
    }

    /**
     * Trims every text field. A blank house-number addition becomes null, and a country code
     * missing from countryMap gives a null country name.
     */
    private fun toAddress(addressState: AddressState): Address =
        Address(
            postalCode = addressState.postalCode.trim(),
            houseNumber = addressState.houseNumber.trim(),
            houseNumberAddition = addressState.houseNumberAddition.trim().takeIf { it.isNotBlank() },
            addressLine = addressState.street.trim(),
            city = addressState.city.trim(),
            countryCode = addressState.countryCode,
            country = countryMap.get(addressState.countryCode),
        )

    /**
     * countries, countryMap and countryModes all cover the same three codes: NL, BE and DE.
     */
    companion object {
        val countries = listOf("NL", "BE", "DE")

        val countryMap = mapOf(
            "NL" to "Nederland",
            "BE" to "België",
            "DE" to "Duitsland"
        )
        val countryModes: Map<String, PostalCodeMode> = mapOf(
            "NL" to PostalCodeMode.DUTCH,
            "BE" to PostalCodeMode.BELGIUM,
            "DE" to PostalCodeMode.GERMAN
        )
    }
}

/**
 * A null or invalid address falls back to an empty NL state. A missing country code defaults to
 * NL, the seventh argument is true exactly when that country is not NL, and showLookup starts as
 * true.
 */
internal fun Address?.toAddressState() =
    if (this != null && this.isValid())
        AddressState(
            this.countryCode ?: "NL",
            this.postalCode,
            this.houseNumber,
            this.houseNumberAddition.orEmpty(),
            this.addressLine,
            this.city,
            (this.countryCode ?: "NL") != "NL",
            showLookup = true,
        )
    else AddressState("NL")
