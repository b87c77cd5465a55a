/*
 * Builds SpendingLimitValidator on proxy fakes of BasketRepository and AccountDao and checks four
 * outcomes. A consumer account gets no limit and the basket service is not called. A sub-account
 * over its limit gets the formatted excess and the contact that was passed in. PIN payers and
 * businesses within their limit may order, and a network failure becomes SpendingLimitError
 * carrying the same exception.
 */
package com.obdalio.libraries.checkout.spendinglimit

import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.libraries.checkout.models.SpendingLimitResult
import com.obdalio.network.client.error.ErrorCode
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.NetworkException
import com.obdalio.services.account.ecommerce.PaymentMethod
import com.obdalio.services.basket.BasketRepository
import com.obdalio.services.basket.dto.SpendingLimitResponse
import com.obdalio.services.product.data.Price
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** The spending limit of business accounts, checked before a business order is placed. */
class SpendingLimitValidatorTest {

    /**
     * Counts calls to the fake basket repository's getSpendingLimit; JUnit builds a new test
     * instance per test, so each test starts at 0.
     */
    private var limitAsked = 0

    /** A stand-in for an interface: answers the named members, fails on any other. */
    private inline fun <reified T> fake(vararg answers: Pair<String, () -> Any?>): T {
        // Keyed by method name only, so overloads of one name share a single answer.
        val map = answers.toMap()
        // A JDK dynamic proxy looks up each call's method name and runs its lambda, ignoring the
        // arguments; an unlisted name throws and fails the test. For a suspend method, the
        // lambda's value is returned at once, which coroutines take as a result that did not
        // suspend.
        return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            (map[method.name] ?: error("unexpected call ${method.name}"))()
        } as T
    }

    /**
     * b2b and sub feed isB2B and isB2BSUB, payment is the company payment method, and answer is
     * what getSpendingLimit of the basket repository returns.
     */
    private fun validator(b2b: Boolean, sub: Boolean, payment: PaymentMethod?, answer: CallResult<SpendingLimitResponse>) =
        SpendingLimitValidator(
            fake<BasketRepository>("getSpendingLimit" to { limitAsked++; answer }),
            fake<AccountDao>("isB2B" to { b2b }, "isB2BSUB" to { sub }, "getCompanyPaymentMethod" to { payment }),
        )

    /**
     * An over-limit answer with excess 1250, used both where the limit must be ignored and where
     * it must be reported.
     */
    private val exceeded = CallResult.Success(SpendingLimitResponse(exceeded = true, excess = 1250))

    @Test
    fun `a consumer account has no spending limit and the basket service is not asked`() = runBlocking {
        assertSame(SpendingLimitResult.SpendingLimitNotExceeded, validator(false, false, null, exceeded).getSpendingLimit("boss@example.com"))
        assertEquals(0, limitAsked)
    }

    @Test
    fun `a sub-account over its limit is told the excess and whom to ask`() = runBlocking {
        // Any payment method other than PIN, so the PIN exemption cannot apply.
        val result = validator(false, true, PaymentMethod.values().first { it != PaymentMethod.PIN }, exceeded).getSpendingLimit("boss@example.com")
        // The excess is shown through Price's formatting in EUR, and the argument passed to
        // getSpendingLimit comes back as the person to ask.
        assertEquals(SpendingLimitResult.SpendingLimitExceeded(Price("EUR", 1250).formattedString, "boss@example.com"), result)
    }

    @Test
    fun `a business paying by PIN, or one within its limit, may order`() = runBlocking {
        // PIN lets the order through even though the service answer says exceeded.
        assertSame(SpendingLimitResult.SpendingLimitNotExceeded, validator(true, false, PaymentMethod.PIN, exceeded).getSpendingLimit(null))
        val within = CallResult.Success(SpendingLimitResponse(exceeded = false, excess = 0))
        assertSame(SpendingLimitResult.SpendingLimitNotExceeded, validator(true, false, null, within).getSpendingLimit(null))
    }

    @Test
    fun `a network failure is reported as an error, not as within the limit`() = runBlocking {
        val failure = NetworkException(ErrorCode.UNKNOWN, statusCode = 500)
        val result = validator(true, false, null, CallResult.Failure(failure)).getSpendingLimit(null)
        // An identity check: the validator must pass on the very exception it received, not a new
        // one.
        assertTrue(result is SpendingLimitResult.SpendingLimitError && result.error === failure)
    }
}
