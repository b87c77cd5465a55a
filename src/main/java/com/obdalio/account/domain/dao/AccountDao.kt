package com.obdalio.account.domain.dao

import com.eldevex.framework.caf.threading.ThreadingManager.CafTaskResultHandler
import com.obdalio.account.domain.dao.listener.AccountDaoListener
import com.obdalio.account.domain.data.ChangePasswordInfo
import com.obdalio.account.domain.data.LoginUserInfoResult
import com.obdalio.network.core.CallResult
import com.obdalio.services.account.ecommerce.PaymentMethod
import com.obdalio.services.account.user.Address
import com.eldevex.jumboclient.modules.domain.data.account.ResetPasswordInfo
import com.obdalio.services.account.user.UserProfile
import com.obdalio.services.store.Store

import kotlinx.coroutines.flow.StateFlow

/**
 * Interface for account specific functionality.
 */
interface AccountDao {

    val companyLogoURL: String?

    val companyName: String?

    val companyPaymentMethod: PaymentMethod?

    val customerID: String?

    val userFirstName: String?

    val userOrderFrequencySegment: String?

    val userTypeName: String?

    val extrasInfoFlow: StateFlow<UserProfile.Loyalty?>

    /**
     * Declared non-null, unlike most profile values here, so every implementation must always
     * return a UserType.
     */
    val userType: UserProfile.UserType

    /**
     * Observable form of the login state. As with any StateFlow, a new collector gets the current
     * value at once.
     */
    val isLoggedInFlow: StateFlow<Boolean>

    val allowProfiling: Boolean

    val jumboExtraBalance: Int

    val jumboExtraCardNumber: String?

    val socialListOptIn: Boolean

    val isB2B: Boolean

    val isB2BSUB: Boolean

    val isB2C: Boolean

    /**
     * A snapshot of the login state only. Use isLoggedInFlow or addListener to react when it
     * changes.
     */
    val isLoggedIn: Boolean

    /**
     * Register listener for callback on loggedIn and loggedOut change.
     */
    fun addListener(listener: AccountDaoListener)

    /**
     * Change account password
     */
    suspend fun changePassword(changePasswordInfo: ChangePasswordInfo): CallResult<Boolean>

    fun favouriteHelperHasBeenSeen(): Boolean

    /**
     * Returns customer selected store.
     */
    suspend fun getHomeStore(): Store?

    /**
     * Fetches [UserProfile] of logged in user from the service.
     */
    suspend fun getUserProfile(): CallResult<UserProfile>

    /**
     * Returns whether the user opted in for saving stamps, or `null` if unknown.
     */
    fun isOptedInForSavingStamps(): Boolean?

    /**
     * Logs in with the given credentials; the result arrives through [loginUserHandler].
     */
    fun login(userName: String, password: String, loginUserHandler: CafTaskResultHandler<LoginUserInfoResult>)

    /**
     * Looks up the company address registered under the given KvK number.
     */
    fun lookupKvkNumber(kvkNumber: String, resultsHandler: CafTaskResultHandler<Address>)

    /**
     * Log out current logged in user
     */
    fun logout()

    fun onSessionCleared()

    /**
     * Remove listener for callback on loggedIn and loggedOut change.
     */
    fun removeListener(listener: AccountDaoListener)

    fun removeUserIdHash()

    /**
     * Reset password with given [ResetPasswordInfo]
     */
    suspend fun resetPassword(resetPasswordInfo: ResetPasswordInfo): CallResult<Unit>

    fun saveFavouriteHelperHasBeenSeen()
    /**
     * Takes a nullable value, matching isOptedInForSavingStamps, which reports null when the
     * choice is unknown.
     */
    suspend fun setDigitalStampsOptIn(optIn: Boolean?)

    /**
     * Sets the Jumbo Extra social list opt-in.
     */
    suspend fun setSocialListOptIn(optIn: Boolean): Boolean

    /**
     * Method to get the home store ID for the user and store it as a default in the app.
     */
    suspend fun syncHomeStore()

    fun updateUserOrderFrequencySegment(segment: String?)

    /**
     * Update user details
     */
    suspend fun updateUserProfile(userProfile: UserProfile): CallResult<UserProfile>
}
