/*
 * Ends the chain for a logged-out user and otherwise passes control to the next link.
 */
package com.obdalio.libraries.checkout.checks

import com.obdalio.account.domain.dao.AccountDao

class UserLoggedInValidation(
    private val accountDao: AccountDao
) : PreCheckoutValidation() {

    override suspend fun isValid(): PreCheckoutValidationResult = when (accountDao.isLoggedIn) {
        false -> PreCheckoutValidationResult.LoggedOut
        // Gives LoggedIn only when no next link exists.
        true -> validateNext() ?: PreCheckoutValidationResult.LoggedIn
    }
}
