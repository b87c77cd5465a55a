/*
 * Backs the profile cell of a list with LiveData fields that a layout can observe. setUpCell must
 * be called first: it fills the name and company fields at once from accountDao, then may fetch
 * the user profile in a coroutine to show a spend limit. The fetch runs in this object's
 * MainScope, so its LiveData writes happen on the main thread. onClick publishes a fragment
 * navigation command through navigationCommands.
 */
package com.obdalio.myjumbo.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.core.BaseNavigationCommandCell
import com.obdalio.base.core.FragmentCommand
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.view.SingleLiveEvent
import com.obdalio.myjumbo.R
import com.obdalio.myjumbo.command.NavigateToProfileCommand
import com.obdalio.network.core.CallResult
import com.obdalio.services.account.ecommerce.PaymentMethod
import com.obdalio.services.account.user.UserProfile
import com.obdalio.services.product.data.Price
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * MainScope runs launched coroutines on the main dispatcher, so loadProfile can assign
 * LiveData.value directly instead of posting.
 */
class MyJumboProfileViewModel(val accountDao: AccountDao) : BaseNavigationCommandCell,
    CoroutineScope by MainScope() {

    override val navigationCommands: SingleLiveEvent<NavigationCommand> =
        SingleLiveEvent<NavigationCommand>()

    private val _spendLimit = MutableLiveData<String>()
    val spendLimit: LiveData<String> = _spendLimit

    /**
     * Starts false. Only loadProfile changes it, after a successful profile fetch.
     */
    private val _showSpendLimit = MutableLiveData<Boolean>(false)
    val showSpendLimit: LiveData<Boolean> = _showSpendLimit

    private val _userName = MutableLiveData<String>()
    val userName: LiveData<String> = _userName

    private val _companyName = MutableLiveData<String>()
    val companyName: LiveData<String> = _companyName

    private val _showCompanyName = MutableLiveData<Boolean>(false)
    val showCompanyName: LiveData<Boolean> = _showCompanyName

    override val layoutId: Int = R.layout.cell_myjumbo_profile

    fun onClick() {
        // The command is resolved from Koin's root scope. The cast throws ClassCastException if
        // the bound instance is not a FragmentCommand.
        val command = getKoin().scopeRegistry.rootScope.get<NavigateToProfileCommand>() as FragmentCommand
        navigationCommands.value =
            NavigationCommand.ToFragmentCommand(command)
    }


    fun setUpCell(){
        _userName.value=accountDao.userFirstName
        // B2BSUB accounts show the company name, but loadProfile fetches no spend limit for them.
        _showCompanyName.value=accountDao.isB2B || accountDao.isB2BSUB
        _companyName.value=accountDao.companyName
        loadProfile()
    }

    private fun loadProfile() {
        if(accountDao.isLoggedIn){
            // No request is made unless the user is logged in, the account is B2B and the company
            // payment method is neither PIN nor UNKNOWN. Otherwise the spend-limit fields keep
            // their current values.
            if(accountDao.isB2B && accountDao.companyPaymentMethod!= PaymentMethod.PIN && accountDao.companyPaymentMethod!= PaymentMethod.UNKNOWN ){
                launch {
                    val result = accountDao.getUserProfile()
                    // A failed result is ignored, so the spend-limit fields stay as they were.
                    if (result is CallResult.Success) {
                        val profile = result.value
                        if(profile.type== UserProfile.UserType.B2B && profile.payment!=null){
                            _showSpendLimit.value=true
                            val spendLimit= profile.spendLimit
                            // A null or empty limit sets the text to null while showSpendLimit
                            // stays true. Otherwise the string is parsed with toLong(), which
                            // throws on non-numeric input.
                            _spendLimit.value=if (spendLimit.isNullOrEmpty()) null else Price(
                                "EUR",
                                spendLimit.toLong()
                            ).formattedStringWithoutCurrencySymbol
                        }
                        else{
                            _showSpendLimit.value=false
                        }
                    }
                }
            }
        }


    }

    /**
     * The class does not override equals, so == is reference identity here. Each instance counts
     * only as the same item as itself, and so also as having the same contents.
     */
    override fun isSameItemAs(newItem: ListItemViewModel): Boolean = newItem == this

    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean = newItem == this
}
