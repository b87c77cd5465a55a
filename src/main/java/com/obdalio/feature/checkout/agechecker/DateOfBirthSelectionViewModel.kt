/*
 * Drives a date-of-birth picker: each picked date decides whether continuing is allowed, and a
 * confirmed epoch value is saved into the stored user profile. Saving is two chained coroutine
 * steps: fetch the profile from the account DAO and set its birthday, then push the updated
 * profile. A failure at either step clears the loading flag and posts an Error to result.
 */
package com.obdalio.feature.checkout.agechecker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.utils.DateUtil
import com.obdalio.base.view.SingleLiveEvent
import com.obdalio.network.core.CallResult
import com.obdalio.services.account.user.UserProfile
import com.obdalio.account.domain.dao.AccountDao
import org.koin.core.component.inject
import com.obdalio.services.agechecker.AgeCheckerRepository

import kotlinx.coroutines.launch

class DateOfBirthSelectionViewModel(private val ageCheckerRepository: AgeCheckerRepository) : CoroutineBaseViewModel() {

    /**
     * The profile is read and written through the account, so the birthday lands on the full
     * profile.
     */
    private val accountDao: AccountDao by inject()

    sealed class DateOfBirthResult {
        object Updated : DateOfBirthResult()
        data class Error(val error: Throwable? = null) : DateOfBirthResult()
    }

    /**
     * Carries the outcome of updateUserData, posted from the coroutines.
     */
    val result = SingleLiveEvent<DateOfBirthResult>()
    private val _isButtonEnabled = MutableLiveData<Boolean>()
    private val _isLoadingStarted = MutableLiveData<Boolean>()

    val isButtonEnabled: LiveData<Boolean>
        get() = _isButtonEnabled

    val isLoadingStarted: LiveData<Boolean>
        get() = _isLoadingStarted

    /**
     * The button is enabled only when DateUtil.isDateInPast accepts the date; the month numbering
     * is whatever DateUtil expects.
     */
    fun validateDateInput(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        updateContinueButtonState(DateUtil.isDateInPast(year, monthOfYear, dayOfMonth))
    }

    private fun updateContinueButtonState(buttonState: Boolean) {
        _isButtonEnabled.value = buttonState
    }

    fun updateUserData(dateOfBirthEpoch: Long) {
        // Set before launching so the UI shows loading at once; the shown code clears it only on
        // failure.
        _isLoadingStarted.value = true
        launch {
            val userProfileResult = accountDao.getUserProfile()
            // A Success holding null posts nothing and leaves loading set.
            val userData = (userProfileResult as? CallResult.Success)?.value
            userData?.run {
                // The fetched profile is changed in place, so the update sends all other fields as
                // they were fetched.
                this.birthdayMS = dateOfBirthEpoch
                updateUserBirthday(this)
            }
            val exception = (userProfileResult as? CallResult.Failure)?.exception
            exception?.run {
                _isLoadingStarted.value = false
                result.postValue(DateOfBirthResult.Error(this))
            }
        }
    }

    private fun updateUserBirthday(userProfile: UserProfile) {
        launch {
            val updateResult = accountDao.updateUserProfile(userProfile)
            val successUpdateResult = (updateResult as? CallResult.Success)?.value
            // Updated is posted only when the update's success value is non-null.
            successUpdateResult?.run {
                result.postValue(DateOfBirthResult.Updated)
            }
            val exception = (updateResult as? CallResult.Failure)?.exception
            exception?.run {
                // As for the fetch, any failure clears the loading flag and posts an Error.
                _isLoadingStarted.value = false
                result.postValue(DateOfBirthResult.Error(this))
            }
        }
    }
}
