/*
 * Loads and updates the signed-in user's profile and publishes the results through two LiveData
 * fields. Both the fetch and the update return early when the account DAO reports no login. Each
 * runs its repository call inside launchWithLoader, then unwraps the CallResult into either a
 * value or an exception. The fetch also moves networkState to LOADING and then to LOADED or an
 * error, while the update reports back only through caller callbacks.
 */
package com.obdalio.myjumbo.profile

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.network.client.NetworkState
import com.obdalio.network.core.CallResult
import com.obdalio.services.account.AccountRepository
import com.obdalio.services.account.user.RegistrationInfo
import com.obdalio.services.account.user.UserProfile
import com.obdalio.services.shoppingmode.ShoppingModeManager
import org.koin.core.component.inject

class ProfileViewModel : CoroutineBaseViewModel() {
    private val accountRepository: AccountRepository by inject()
    private val accountDao: AccountDao by inject()
    private val shoppingModeManager: ShoppingModeManager by inject()
    /**
     * Declared var so resetProfile can swap in a fresh instance; observers still attached to the
     * old instance get no further values.
     */
    var profile = MutableLiveData<UserProfile>()
    val networkState = MutableLiveData<NetworkState>()

    fun fetchProfile() {
        if (!accountDao.isLoggedIn) return
        // Clearing to null first means each new fetch starts from no state before LOADING is
        // posted inside the coroutine.
        networkState.value = null
        launchWithLoader {
            networkState.value = NetworkState.LOADING
            val result = accountRepository.getProfile()
            val value = if (result is CallResult.Success) result.value else null
            if (value != null) {
                profile.value = value
                // A profile that loads successfully is still published, yet networkState reports
                // an error when the B2B check fails.
                if (isIncorrectB2BData(value))
                    networkState.value = NetworkState.error(Exception("Incorrect data"))
                else
                    networkState.value = NetworkState.LOADED
            }
            val exception = if (result is CallResult.Failure) result.exception else null
            if (exception != null) {
                networkState.value = NetworkState.error(exception)
            }
        }
    }

    /**
     * Only B2B profiles can fail this check: a B2B user whose kvk is null or "" or whose delivery
     * is null is flagged, while a non-B2B user missing all of these passes.
     */
    private fun isIncorrectB2BData(userProfile: UserProfile) =
        userProfile.type == UserProfile.UserType.B2B &&
                (TextUtils.isEmpty(userProfile.kvk) || userProfile.invoice == null || userProfile.address == null
                        || userProfile.delivery == null)


    /**
     * Converts the profile with getRegistrationInfoForUpdate and delegates to the RegistrationInfo
     * overload, so both overloads share the login check and the callbacks.
     */
    fun updateProfile(
        updateProfile: UserProfile,
        onSucces: (UserProfile) -> Unit = {},
        onFailure: (Throwable) -> Unit = {}
    ) =
        updateProfile(updateProfile.getRegistrationInfoForUpdate(), onSucces, onFailure)

    fun updateProfile(
        registrationInfo: RegistrationInfo,
        onSucces: (UserProfile) -> Unit = {},
        onFailure: (Throwable) -> Unit = {}
    ) {
        // When the user is logged out, neither callback runs, so the caller gets no signal at all.
        if (!accountDao.isLoggedIn) {
            return
        }
        launchWithLoader {
            val result = accountRepository
                .updateProfile(registrationInfo)
            val value = if (result is CallResult.Success) result.value else null
            if (value != null) {
                profile.value = value
                onSucces(value)
            }
            val exception = if (result is CallResult.Failure) result.exception else null
            if (exception != null) {
                onFailure(exception)
            }
        }
    }

    fun resetProfile() {
        profile = MutableLiveData()
    }

    fun resetShoppingMode() {
        shoppingModeManager.enableBasketMode()
    }
}
