package com.obdalio.myjumbo.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException
import com.eldevex.framework.caf.threading.ThreadingManager
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.account.domain.data.PaymentMethod
import com.obdalio.account.domain.data.myjumbo.UserProfile
import com.obdalio.base.core.BaseNavigationCommandCell
import com.obdalio.base.core.FragmentCommand
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.view.SingleLiveEvent
import com.obdalio.myjumbo.R
import com.obdalio.myjumbo.command.NavigateToProfileCommand
import com.obdalio.services.product.data.Price

class MyJumboProfileViewModel(val accountDao: AccountDao) : BaseNavigationCommandCell {

    override val navigationCommands: SingleLiveEvent<NavigationCommand> =
        SingleLiveEvent<NavigationCommand>()

    private val _spendLimit = MutableLiveData<String>()
    val spendLimit: LiveData<String> = _spendLimit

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
        val command = koin.scopeRegistry.rootScope.get<NavigateToProfileCommand>() as FragmentCommand
        navigationCommands.value =
            NavigationCommand.ToFragmentCommand(command)
    }


    fun setUpCell(){
        _userName.value=accountDao.userFirstName
        // Company name shows for B2B and B2BSUB accounts alike, unlike the spend limit.
        _showCompanyName.value=accountDao.isB2B || accountDao.isB2BSUB
        _companyName.value=accountDao.companyName
        loadProfile()
    }

    private fun loadProfile() {
        if(accountDao.isLoggedIn){
            // Spend limit is fetched only for B2B accounts whose company pays by something other
            // than PIN or UNKNOWN; B2BSUB users never reach this call.
            if(accountDao.isB2B && accountDao.companyPaymentMethod!= PaymentMethod.PIN && accountDao.companyPaymentMethod!= PaymentMethod.UNKNOWN ){
                accountDao.getUserProfile(object : ThreadingManager.CafTaskResultHandler<UserProfile> {
                    override fun onTaskSuccess(profile: UserProfile) {
                        // The returned profile needs both the B2B type and a payment; otherwise
                        // the spend limit row is hidden.
                        if(profile.type== UserProfile.UserType.B2B && profile.payment!=null){
                            _showSpendLimit.value=true
                            val spendLimit= profile.spendLimit
                            // An empty or missing limit still shows the row, but with null text.
                            _spendLimit.value=if (spendLimit.isNullOrEmpty()) null else Price(
                                "EUR",
                                spendLimit.toLong()
                            ).formattedStringWithoutCurrencySymbol
                        }
                        else{
                            _showSpendLimit.value=false
                        }
                    }

                    // A failure leaves both spend limit values as they were, so on first load the
                    // row stays hidden.
                    override fun onTaskFailed(exception: CafException) {

                    }
                })
            }
        }


    }

    /**
     * Only the same instance counts as the same item or the same contents.
     */
    override fun isSameItemAs(newItem: ListItemViewModel): Boolean = newItem == this

    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean = newItem == this
}
