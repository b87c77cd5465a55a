/*
 * Checks how RelevantOrderCellFactory picks a home-screen card from an order response, or from
 * account state when it gets no response. The AccountDao is a dynamic proxy that answers only
 * login state and user type. The ShoppingModeState proxy throws on any call, so a test fails
 * loudly if the factory reads anything else. The tests cover order status with and without the
 * amend flag, the loading, extra-data and error responses, and the no-argument call for
 * logged-out, consumer and business accounts.
 */
package com.obdalio.order.relevantordercell

import android.app.Application
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.network.core.NetworkException
import com.obdalio.services.account.user.UserProfile
import com.obdalio.services.order.amendorder.repository.OrderResponse
import com.obdalio.services.order.dto.Order
import com.obdalio.services.shoppingmode.ShoppingModeState
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Next order at a glance: which card the home screen shows for the member's most relevant order. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RelevantOrderCellFactoryTest {

    /** An AccountDao answering only what the card choice reads. */
    private fun account(loggedIn: Boolean, type: UserProfile.UserType = UserProfile.UserType.B2C) =
        Proxy.newProxyInstance(AccountDao::class.java.classLoader, arrayOf(AccountDao::class.java)) { _, method, _ ->
            when (method.name) {
                "isLoggedIn" -> loggedIn
                "getUserType" -> type
                else -> throw UnsupportedOperationException(method.name)
            }
        } as AccountDao

    /**
     * Every method throws with its own name, so passing these cases shows the shopping mode is not
     * consulted for them.
     */
    private val noMode = Proxy.newProxyInstance(ShoppingModeState::class.java.classLoader, arrayOf(ShoppingModeState::class.java)) { _, m, _ ->
        throw UnsupportedOperationException(m.name)
    } as ShoppingModeState

    /**
     * Defaults to a logged-in B2C member, so each test changes only the argument it is about.
     */
    private fun factory(loggedIn: Boolean = true, type: UserProfile.UserType = UserProfile.UserType.B2C) =
        RelevantOrderCellFactory(account(loggedIn, type), noMode)

    /**
     * Builds a delivery order that differs only in status; expected and actual cells hold
     * separately built orders, so the assertions rely on Order comparing equal by value.
     */
    private fun order(status: Order.OrderStatus) = Order("O-1", Order.OrderType.DELIVERY, status = status)

    @Test
    fun `an order's status picks its card`() {
        val f = factory()
        assertEquals(RelevantOrderCell.OrderOpen(order(Order.OrderStatus.OPEN)), f.createRelevantOrderCell(OrderResponse.Success(order(Order.OrderStatus.OPEN), false)))
        // Same open status, but true as the second argument gives the amend card instead of the
        // open-order card.
        assertEquals(RelevantOrderCell.AmendOrder(order(Order.OrderStatus.OPEN)), f.createRelevantOrderCell(OrderResponse.Success(order(Order.OrderStatus.OPEN), true)))
        assertEquals(RelevantOrderCell.OrderProcessing(order(Order.OrderStatus.PROCESSING)), f.createRelevantOrderCell(OrderResponse.Success(order(Order.OrderStatus.PROCESSING), false)))
        assertEquals(RelevantOrderCell.OrderReadyPup(order(Order.OrderStatus.READY_TO_PICKUP)), f.createRelevantOrderCell(OrderResponse.Success(order(Order.OrderStatus.READY_TO_PICKUP), false)))
        assertEquals(RelevantOrderCell.OrderReadyHd(order(Order.OrderStatus.READY_TO_DELIVER)), f.createRelevantOrderCell(OrderResponse.Success(order(Order.OrderStatus.READY_TO_DELIVER), false)))
        // A completed order yields no card at all: null rather than a fallback card.
        assertNull(f.createRelevantOrderCell(OrderResponse.Success(order(Order.OrderStatus.COMPLETED), false)))
    }

    @Test
    fun `while loading a loader shows, and a failed order load shows the error card`() {
        assertEquals(RelevantOrderCell.Loading, factory().createRelevantOrderCell(OrderResponse.Loading))
        // FetchAdditionalData yields null, unlike Loading, which has its own card.
        assertNull(factory().createRelevantOrderCell(OrderResponse.FetchAdditionalData))
        // A failed load maps to the amend-error card; the error code used here is the generic
        // unknown one.
        assertEquals(RelevantOrderCell.AmendOrderError, factory().createRelevantOrderCell(OrderResponse.Error(NetworkException(com.obdalio.network.client.error.ErrorCode.UNKNOWN))))
    }

    @Test
    fun `without an order the card invites to log in or to start an order`() {
        // With no response the account decides, and a logged-out account gets the log-in card.
        assertEquals(RelevantOrderCell.LoggedOut, factory(loggedIn = false).createRelevantOrderCell())
        assertEquals(RelevantOrderCell.NewOrder, factory().createRelevantOrderCell())
        // A logged-in business account gets its own new-order card instead of the consumer one.
        assertEquals(RelevantOrderCell.NewB2BOrder, factory(type = UserProfile.UserType.B2B).createRelevantOrderCell())
    }
}
