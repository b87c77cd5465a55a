/*
 * Maps the account's extras info flow into display state for the extras screen, and requests the
 * user profile once when the view model is created.
 */
package com.obdalio.myjumbo.extras

import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.extensions.orZero
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class JumboExtrasViewModel(accountDao: AccountDao) : CoroutineBaseViewModel() {
    /**
     * Builds a new state on each emission; a null loyalty value yields an empty card number and
     * passes a null balance through orZero.
     */
    val extrasState: Flow<JumboExtrasState> = accountDao.extrasInfoFlow
        .map { loyalty -> JumboExtrasState(loyalty?.cardNumber.orEmpty(), accountDao.userFirstName.orEmpty(), loyalty?.balance.orZero()) }

    init {
        launch {
            accountDao.getUserProfile()
        }
    }
}
