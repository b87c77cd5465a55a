/*
 * Checks that PromotionTabConfigFactory.fromMode picks a config type, the day promotions must be
 * active on, and the empty-state text from the app mode and an OrderDateProvider's orderDate. Each
 * test builds a factory around an anonymous provider with a fixed day or null, passes a mode plus
 * tab and period ids, and reads back activeOn, emptyText and, for amended orders, isDelivery. In
 * amend-order mode without a day, the factory returns a Basket config instead.
 */
package com.obdalio.promotions.tabs

import com.obdalio.base.core.Text
import com.obdalio.base.core.providers.OrderDateProvider
import com.obdalio.libraries.l10n.R
import com.obdalio.services.shoppingmode.AmendOrderStateData
import com.obdalio.services.shoppingmode.AmendingOrder
import com.obdalio.services.shoppingmode.AppMode
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Which promotions a tab shows (the day they must be active on) and its empty text, per shopping mode. */
class PromotionTabConfigFactoryTest {

    private val friday = LocalDate.of(2026, 12, 18)

    /**
     * Only orderDate varies and both string properties are null, so the Dutch weekday text in the
     * expected empty texts has to come from the factory formatting orderDate itself.
     */
    private fun factory(date: LocalDate?) = PromotionTabConfigFactory(object : OrderDateProvider {
        override val orderDate = date
        override val orderDateString: String? = null
        override val cutoffDateString: String? = null
    })

    /**
     * Builds an amend-order mode in which only the order type string varies; the tests use
     * "homeDelivery" and "collection".
     */
    private fun amending(type: String) = AppMode.AmendOrder(AmendOrderStateData(AmendingOrder(type, null, null, "S-1")))

    @Test
    fun `in basket mode the tab follows the reserved day, or shows the generic empty text without one`() {
        val reserved = factory(friday).fromMode(AppMode.Basket, "tab", "week")
        assertTrue(reserved is PromotionTabConfig.Basket)
        assertEquals(friday, reserved.activeOn)
        assertEquals(Text.of(R.string.promotion_tab_empty_state_reservation, "vrijdag 18 december"), reserved.emptyText)

        // Without a day, a Basket config has a null activeOn, and its empty text takes no
        // formatted argument.
        val none = factory(null).fromMode(AppMode.Basket, "tab", "week")
        assertNull(none.activeOn)
        assertEquals(Text.of(R.string.promotion_tab_empty_state), none.emptyText)
    }

    @Test
    fun `while amending an order the tab follows the order day, with the delivery or pickup text`() {
        // The cast throws ClassCastException if another config type comes back, so it checks the
        // type as well; isDelivery follows the order type string.
        val delivery = factory(friday).fromMode(amending("homeDelivery"), "tab", "week") as PromotionTabConfig.AmendOrder
        assertTrue(delivery.isDelivery)
        assertEquals(friday, delivery.activeOn)
        assertEquals(Text.of(R.string.promotion_tab_empty_state_order_date_delivery, "vrijdag 18 december"), delivery.emptyText)

        val pickup = factory(friday).fromMode(amending("collection"), "tab", "week") as PromotionTabConfig.AmendOrder
        assertFalse(pickup.isDelivery)
        assertEquals(Text.of(R.string.promotion_tab_empty_state_order_date_pickup, "vrijdag 18 december"), pickup.emptyText)
    }

    @Test
    fun `an amended order without a day falls back to a dateless basket tab`() {
        // A null day overrides the amend-order mode, while the tab and period ids still pass
        // through unchanged.
        val config = factory(null).fromMode(amending("homeDelivery"), "tab", "week")
        assertTrue(config is PromotionTabConfig.Basket)
        assertNull(config.activeOn)
        assertEquals("tab" to "week", config.tabId to config.periodId)
    }
}
