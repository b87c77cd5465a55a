/*
 * Runs LocalBasketDataSourceImpl on an in-memory Room database under Robolectric and checks how a
 * sync's answer meets local edits made while that sync was under way. Each test builds lines with
 * product(), passes a sync result through updateSyncedItems or refresh, and reads back each line's
 * amount and pending-sync flag through lines().
 */
package com.obdalio.storage.basket

import android.app.Application
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.obdalio.services.product.models.QuantityOption
import com.obdalio.storage.AppDatabase
import com.obdalio.storage.instorebasket.InStoreBasketDataSource
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** What a sync's answer does to the basket on the device, while the customer goes on changing it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalBasketDataSourceImplTest {

    /**
     * In memory, so each test's fresh instance starts with an empty basket; main-thread queries
     * are allowed because the tests call the data source from runBlocking on the test thread.
     */
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries().build()
    /**
     * Answers every call with Unit, so the basket runs with no in-store basket behind it.
     */
    private val inStore = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(InStoreBasketDataSource::class.java)) { _, _, _ -> Unit }
        as InStoreBasketDataSource
    private val basket = LocalBasketDataSourceImpl(database, inStore)

    /**
     * The title repeats the SKU, and a null uuid stands for a line the backend has not given an id
     * yet.
     */
    private fun product(sku: String, amount: Int, uuid: String? = null) = LocalBasketItem.Product(
        uuid = uuid, sku = sku, title = sku, quantityDescription = null, topLevelCategory = null, primaryImageUrl = null,
        quantityType = QuantityOption().type, quantityAmount = amount, quantityOption = QuantityOption(),
    )

    /**
     * Keys each line by SKU, or by title where the SKU is empty (as for the note "brood"), and
     * maps it to its amount and whether it still needs a sync.
     */
    private fun lines() = runBlocking { basket.getItems() }.associate { (it.sku.ifEmpty { it.title }) to (it.quantityAmount to it.needsSync) }

    @Test
    fun `a line added while the basket was being sent stays, to go with the next sync`() = runBlocking {
        basket.updateQuantity(product("P101", 1))
        // the request holding P101 is under way when P201 and a note are added
        basket.updateQuantity(product("P201", 1))
        basket.insertVagueTerm(LocalBasketItem.VagueTerm(null, "brood"))
        // Only P101 comes back as synced, under BL-1, so P201 and the note keep needing a sync.
        basket.updateSyncedItems(emptyList(), listOf(LocalBasketItem.Product.BasicInfo("BL-1", "P101")))

        assertEquals(mapOf("P101" to (1 to false), "P201" to (1 to true), "brood" to (0 to true)), lines())
    }

    @Test
    fun `a fetched basket is stored as synced but leaves a line changed here meanwhile as the customer set it`() = runBlocking {
        basket.updateQuantity(product("P101", 1))
        basket.updateQuantity(product("P201", 1))
        basket.updateSyncedItems(emptyList(), listOf(LocalBasketItem.Product.BasicInfo("BL-1", "P101"), LocalBasketItem.Product.BasicInfo("BL-2", "P201")))
        // A local change after the sync makes P201 pending again, at amount 3.
        basket.updateQuantity(product("P201", 3, "BL-2"))

        // The fetched basket holds a new amount for P101, the old amount for P201 and a line P301
        // that the device does not have yet.
        basket.refresh(listOf(product("P101", 2, "BL-1"), product("P201", 1, "BL-2"), product("P301", 1, "BL-3")))

        // P101 takes the server's 2, P201 keeps the local 3 and stays pending, and the new P301 is
        // stored as synced.
        assertEquals(mapOf("P101" to (2 to false), "P201" to (3 to true), "P301" to (1 to false)), lines())
    }
}
