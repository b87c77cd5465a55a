/*
 * Decides whether a business account's basket is over its spending limit, and returns a
 * SpendingLimitResult for checkout. getSpendingLimit returns early for accounts that are neither
 * B2B nor B2BSUB. Otherwise it asks basketRepository for the limit and maps the reply. A
 * successful response is judged by handleSpendingLimitResult, and a NetworkException failure
 * becomes SpendingLimitError.
 */
package com.obdalio.libraries.checkout.spendinglimit

import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.libraries.checkout.models.SpendingLimitResult
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.NetworkException
import com.obdalio.services.account.ecommerce.PaymentMethod
import com.obdalio.services.basket.BasketRepository
import com.obdalio.services.basket.dto.SpendingLimitResponse
import com.obdalio.services.product.data.Price

class SpendingLimitValidator(
    private val basketRepository: BasketRepository,
    private val accountDao: AccountDao,
) {
    suspend fun getSpendingLimit(userMasterEmail: String?): SpendingLimitResult {
        if (accountDao.isB2B.not() && accountDao.isB2BSUB.not()) {
            return SpendingLimitResult.SpendingLimitNotExceeded
        }

        // This default stays in place when the call succeeds with a value that is not a
        // SpendingLimitResponse. It also stays when the call fails with an exception that is not a
        // NetworkException.
        var spendingLimitResult: SpendingLimitResult = SpendingLimitResult.SpendingLimitNotExceeded
        basketRepository.getSpendingLimit().apply {
            (this as? CallResult.Success)?.value?.let { spendingLimitResponseDto ->
                val response = spendingLimitResponseDto as? SpendingLimitResponse?
                response?.let { spendingLimitResult = it.handleSpendingLimitResult(userMasterEmail = userMasterEmail) }
            }
            (this as? CallResult.Failure)?.let { callResult ->
                val exception = callResult.exception
                if (exception is NetworkException) {
                    spendingLimitResult = SpendingLimitResult.SpendingLimitError(exception)
                }
            }
        }
        return spendingLimitResult
    }

    private fun SpendingLimitResponse.handleSpendingLimitResult(
        userMasterEmail: String?
    ): SpendingLimitResult =
        if (isSpendingLimitExceeded == true && accountDao.companyPaymentMethod != PaymentMethod.PIN) {
            // Only sub-accounts carry the master email into the result; a plain B2B account gets
            // null.
            val email = if (accountDao.isB2BSUB) userMasterEmail else null
            // The excess amount is always formatted as a price in EUR.
            SpendingLimitResult.SpendingLimitExceeded(
                Price(
                    currency = "EUR",
                    amount = excessAmount,
                ).formattedString,
                email
            )
        } else {
            SpendingLimitResult.SpendingLimitNotExceeded
        }
}
