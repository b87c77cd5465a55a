/*
 * Loads the allergen catalogue and the user's profile, marks which allergens the profile already
 * lists, and writes a changed selection back to the profile. getDetails must run before a save,
 * because it stores the profile and fills the allergens flow that saving needs to turn names into
 * keys. The UI records toggles through addAllergenToSelection. Saving applies those toggles to the
 * profile's preference keys and marks preferences active. Success shows a success snackbar and
 * pops the back stack, while failure shows a failure snackbar.
 */
package com.obdalio.productdetail.allergens

import androidx.compose.ui.platform.UriHandler
import androidx.lifecycle.asFlow
import androidx.navigation.NavController

import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.extensions.orFalse
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.onFailure
import com.obdalio.network.core.onSuccess
import com.obdalio.services.account.AccountRepository
import com.obdalio.services.account.user.UserProfile
import com.obdalio.services.product.ProductRepository
import com.obdalio.services.product.data.Allergen

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import org.koin.core.component.KoinComponent

class AllergensViewModel(
    private val productRepository: ProductRepository,
    internal val accountRepository: AccountRepository
) : CoroutineBaseViewModel(), KoinComponent {

    /**
     * Set by getDetails; while it is null, saveAllergenSelection returns without doing anything.
     */
    private var userProfile: UserProfile? = null
    private val _allergens: MutableStateFlow<List<AllergenModel>> = MutableStateFlow(emptyList())
    private val _dietaryPreferencesActiveInProfile: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Every toggle is appended in call order and the list is never cleared. On save, each entry
     * adds or removes one occurrence of its key.
     */
    private val selection: MutableList<AllergenSelectionModel> = mutableListOf()
    private val _showDialogState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val _showSnackbarState: MutableStateFlow<AllergensSnackbarState> = MutableStateFlow(AllergensSnackbarState())

    val allergens: StateFlow<List<AllergenModel>> = _allergens.asStateFlow()
    val dietaryPrefActiveInProfile: StateFlow<Boolean> = _dietaryPreferencesActiveInProfile.asStateFlow()
    val showSnackBarState: StateFlow<AllergensSnackbarState> = _showSnackbarState.asStateFlow()
    val showDialogState: StateFlow<Boolean> = _showDialogState.asStateFlow()
    /**
     * Exposes the base class's LiveData loading flag as a Flow.
     */
    val isLoading: Flow<Boolean> = loading.asFlow()


    fun getDetails() {
        launchWithLoader {
            // A failed profile call leaves no profile
            userProfile = (fetchUserProfile() as? CallResult.Success)?.value

            // The allergens flow is only updated on success, so a failed call keeps the previous
            // list, which starts empty.
            productRepository.getAllergens().onSuccess { allergenList ->
                _allergens.value = mapAllergenToModel(allergenList, userProfile?.dietaryPreferences ?: listOf())
                _dietaryPreferencesActiveInProfile.value = userProfile?.dietaryPreferencesActive.orFalse()
            }
        }
    }

    fun addAllergenToSelection(allergen: AllergenSelectionModel) {
        selection.add(allergen)
    }

    fun toggleAllergenConfirmationDialog() {
        // Flips the value rather than setting it, so each opening needs a matching second call to
        // close.
        _showDialogState.value = !_showDialogState.value
    }

    fun navigateToTerms(uriHandler: UriHandler, url: String) {
        uriHandler.openUri(url)
    }

    fun saveAllergenSelection(
        navController: NavController
    ) {
        val currentUserProfile = userProfile ?: return
        val dietPreferences = currentUserProfile.dietaryPreferences.toMutableList()

        // Entries apply in order: a selected entry appends its key, and an unselected one removes
        // the first matching key. Example: profile [b] with toggles (A selected, B unselected)
        // saves [a].
        selection.map { allergen ->
            if (allergen.isSelected)
                dietPreferences.add(mapCurrentAllergenToKey(allergen.name))
            else
                dietPreferences.remove(mapCurrentAllergenToKey(allergen.name))
        }

        launchWithLoader {
            // Whatever was in the profile before, saving always marks dietary preferences as
            // active.
            val updatedProfile = currentUserProfile.getRegistrationInfoForUpdate().apply {
                dietaryPreferences = dietPreferences
                dietaryPreferencesActive = true
            }

            accountRepository.updateProfile(updatedProfile).onSuccess {
                handleSuccess(navController)
            }.onFailure {
                handleFailure()
            }
        }
    }

    private suspend fun fetchUserProfile(): CallResult<UserProfile> {
        return accountRepository.getProfile()
    }

    fun mapAllergenToModel(
        allergens: List<Allergen>,
        userAllergens: List<String>
    ): List<AllergenModel> {
        // Matching is by key, not by display name.
        return allergens.map {
            AllergenModel(
                name = it.name,
                key = it.key,
                isChecked = userAllergens.contains(it.key)
            )
        }
    }

    private fun mapCurrentAllergenToKey(allergenName: String): String {
        // The first allergen with this display name wins, and a name that is not in the list
        // throws NoSuchElementException.
        return allergens.value.first { it.name == allergenName }.key
    }

    internal fun handleSuccess(
        navController: NavController
    ) {
        // Built from a fresh state, so no field of the previous snackbar state carries over.
        _showSnackbarState.value = AllergensSnackbarState().copy(isTriggered = true, isSuccess = true)
        // The screen is left only after a successful update.
        navController.popBackStack()
    }

    internal fun handleFailure() {
        // No navigation happens here, so the user stays on the screen and the recorded toggles are
        // kept.
        _showSnackbarState.value = AllergensSnackbarState().copy(isTriggered = true, isSuccess = false)
    }
}
