/*
 * Drives a list cell that shows a company name, an optional spend limit and an error flag for
 * logged-in B2B or B2BSUB accounts. setUpCell checks shouldShowCell, seeds the company name from
 * accountDao, then calls loadProfile. Unless the company pays by PIN, loadProfile fetches the
 * profile inside launchWithLoader. A successful result can fill in the company name and reveal the
 * spend limit, and a NetworkException raises the error flag. Both show flags start false and are
 * only ever set to true.
 */
package com.obdalio.myjumbo.cells.b2b.spendinglimit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.myjumbo.R
import com.obdalio.myjumbo.cells.MyJumboCellViewModel
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.NetworkException
import com.obdalio.services.account.ecommerce.PaymentMethod
import com.obdalio.services.account.user.UserProfile
import com.obdalio.services.checkout.CheckoutRepository

class MyJumboB2BInformationViewModel(
    private val accountDao: AccountDao,
    private val checkoutRepository: CheckoutRepository
) : CoroutineBaseViewModel(), MyJumboCellViewModel {

    override val order: Int
        get() = 11

    override val layoutId: Int
        get() = R.layout.cell_myjumbo_b2b_information

    private val _spendLimit = MutableLiveData<String>()
    val spendLimit: LiveData<String>
        get() = _spendLimit

    private val _showSpendLimit = MutableLiveData<Boolean>(false)
    val showSpendLimit: LiveData<Boolean>
        get() = _showSpendLimit

    private val _companyName = MutableLiveData<String>()
    val companyName: LiveData<String>
        get() = _companyName

    private val _showErrorMessage = MutableLiveData<Boolean>(false)
    val showErrorMessage: LiveData<Boolean>
        get() = _showErrorMessage

    /**
     * Returns false for any logged-out user, whatever the account type.
     */
    fun shouldShowCell() = accountDao.isLoggedIn && (accountDao.isB2B || accountDao.isB2BSUB)

    fun setUpCell() {
        // if the user is logged in and is either a B2B or B2BSUB account
        if (shouldShowCell()) {
            _companyName.value = accountDao.companyName
            loadProfile()
        }
    }

    private fun loadProfile() {
        // PIN-paying companies skip the profile call, so both flags stay false and the company
        // name keeps the accountDao value.
        if (accountDao.companyPaymentMethod == PaymentMethod.PIN) {
            return
        }

        launchWithLoader {
            checkoutRepository.retrieveUserProfile().let { result ->
                val value = if (result is CallResult.Success) result.value else null
                // A failed call gives null here, so this block runs only on success with non-null
                // profile data.
                value?.let { profile ->
                    profile.userProfile.data?.let { user ->
                        if (_companyName.value.isNullOrEmpty()) {
                            _companyName.value = user.company
                        }

                        // The spend limit appears only for B2B users with a non-null payment;
                        // other user types leave it hidden.
                        if (user.type == UserProfile.UserType.B2B && user.payment != null) {
                            _showSpendLimit.value = true
                            _spendLimit.value = user.spendLimitToShow
                        }
                    }
                }

                // Only network failures raise the error flag; any other failure exception leaves
                // the cell unchanged.
                val exception = if (result is CallResult.Failure) result.exception else null
                if (exception is NetworkException) {
                    _showErrorMessage.value = true
                }
            }
        }
    }

    /**
     * Both diff checks use reference identity, so a new instance always counts as a different item
     * with changed content.
     */
    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean {
        return newItem === this
    }

    override fun isSameItemAs(newItem: ListItemViewModel): Boolean {
        return newItem === this
    }
}
