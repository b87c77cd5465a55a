/*
 * Decides whether a business account's basket exceeds its spending limit. getSpendingLimit queries
 * BasketRepository only for B2B or B2BSUB accounts and returns SpendingLimitNotExceeded for all
 * others. A successful response goes through handleSpendingLimitResult, and only a
 * NetworkException failure becomes SpendingLimitError.
 */
package com.obdalio.feature.checkout

import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.feature.checkout.SpendingLimitValidator.SpendingLimitResult.SpendingLimitError
import com.obdalio.feature.checkout.SpendingLimitValidator.SpendingLimitResult.SpendingLimitExceeded
import com.obdalio.feature.checkout.SpendingLimitValidator.SpendingLimitResult.SpendingLimitNotExceeded
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.NetworkException
import com.obdalio.services.account.ecommerce.PaymentMethod
import com.obdalio.services.basket.BasketRepository
import com.obdalio.services.basket.dto.SpendingLimitResponse
import com.obdalio.services.product.data.Price

class SpendingLimitValidator(
    private val basketRepository: BasketRepository,
    private val accountDao: AccountDao
) {
    sealed class SpendingLimitResult {
        object SpendingLimitNotExceeded : SpendingLimitResult()
        data class SpendingLimitExceeded(
            val spendingLimitExcess: String,
            val masterEmail: String? = null
        ) : SpendingLimitResult()

        data class SpendingLimitError(val error: Throwable) : SpendingLimitResult()
    }

    suspend fun getSpendingLimit(userMasterEmail: String?): SpendingLimitResult {
        // This default is kept for non-business accounts, for a success with a null value, and for
        // failures whose exception is not a NetworkException.
        var spendingLimitResult: SpendingLimitResult = SpendingLimitNotExceeded

        if (accountDao.isB2B || accountDao.isB2BSUB) {
            val result = basketRepository.getSpendingLimit()
            val value = (result as? CallResult.Success)?.value
            if (value != null) {
                spendingLimitResult =
                    handleSpendingLimitResult(
                        spendingLimitResponse = value,
                        userMasterEmail = userMasterEmail
                    )
            }

            (result as? CallResult.Failure)?.exception.let {
                // let also runs on a Success, with it null, so this is-check filters out that case
                // as well as non-network failures.
                if (it is NetworkException) {
                    spendingLimitResult = SpendingLimitError(it)
                }
            }
        }

        return spendingLimitResult
    }

    private fun handleSpendingLimitResult(
        spendingLimitResponse: SpendingLimitResponse,
        userMasterEmail: String?
    ): SpendingLimitResult {
        return when {
            // Exceeded only when the flag is exactly true and the company does not pay by PIN, so
            // a null flag counts as not exceeded. For example, a true flag with PIN payment yields
            // SpendingLimitNotExceeded.
            spendingLimitResponse.isSpendingLimitExceeded == true && accountDao.companyPaymentMethod != PaymentMethod.PIN -> {
                // The excess is formatted as a EUR price. masterEmail is set only for B2BSUB
                // accounts, so a plain B2B account gets null.
                SpendingLimitExceeded(
                    spendingLimitExcess = Price(
                        "EUR", spendingLimitResponse.excessAmount
                    ).formattedString, masterEmail = if (accountDao.isB2BSUB) userMasterEmail else null
                )
            }
            else -> {
                SpendingLimitNotExceeded
            }
        }
    }

}
