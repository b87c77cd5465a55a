package com.obdalio.sociallist

import com.auth0.android.result.Credentials
import com.obdalio.network.core.CallResult
import com.obdalio.services.account.AccountRepository
import com.obdalio.services.authentication.factory.AuthenticationFactory
import com.obdalio.services.lists.repository.SocialListsRepository
import com.obdalio.services.product.ProductRepository
import com.obdalio.sociallist.view.listname.CreateListViewModel
import com.obdalio.sociallist.view.mylists.AddToSocialListViewModel
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Screen
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf

/**
 * Shopping lists (J40-J44) as the app runs them against the backend stand-in, logged in as the seed's user: the view
 * models of the list screens and the lists repository they share.
 */
class SocialListsJobsTest : BackendTest() {

    private val koin get() = GlobalContext.get()
    private val lists get() = koin.get<SocialListsRepository>()

    /** Runs [block] off the main thread while the main looper keeps running, as the app's coroutines expect. */
    private fun <T> io(block: suspend () -> T): T {
        var result: Result<T>? = null
        Thread { result = runCatching { runBlocking { block() } } }.start()
        check(Screen.waitUntil(30_000) { result != null }) { "timed out" }
        return result!!.getOrThrow()
    }

    private fun <T> CallResult<T>.value(): T = when (this) {
        is CallResult.Success -> value
        is CallResult.Failure -> throw AssertionError("call failed", exception)
    }

    @Before
    fun logIn() {
        val credentials: Credentials = io {
            koin.get<AuthenticationFactory>().authenticationAPIClient
                .login("anna@example.com", "Welkom123", "Username-Password-Authentication")
                .setScope("openid profile email offline_access").execute()
        }
        io { koin.get<AccountRepository>().login(credentials) }.value()
    }

    private fun createList(name: String): String {
        val model = koin.get<CreateListViewModel>()
        model.listName.value = name
        assertTrue(model.buttonEnabled.let { it.observeForever {}; it.value == true })
        model.createList()
        assertTrue(Screen.waitUntil { model.listCreationEvent.value is CreateListViewModel.CreateListEvent.ListCreatedSuccessfully })
        val id = (model.listCreationEvent.value as CreateListViewModel.CreateListEvent.ListCreatedSuccessfully).socialList.id!!
        assertTrue("the created list has no id", id.isNotEmpty())
        return id
    }

    @Test
    fun `J40 the overview finds the editorial lists and the user's own lists`() {
        assertEquals(listOf("Gezond ontbijt", "Pastavond", "Vega week"), io { lists.getJumboLists() }.value().map { it.title })
        assertTrue("Favorieten" in io { lists.getSocialLists(null) }.value().map { it.title })
    }

    @Test
    fun `J41 a list created on the create screen is stored, renamed and deleted`() {
        val id = createList("Kerstdiner")
        assertTrue("Kerstdiner" in io { lists.getSocialLists(null) }.value().map { it.title })
        io { lists.updateList(id, "Oud en nieuw") }.value()
        assertEquals("Oud en nieuw", io { lists.getListDetails(id) }.value().title)
        io { lists.deleteList(id) }.value()
        assertTrue("Oud en nieuw" !in io { lists.getSocialLists(null) }.value().map { it.title })
    }

    @Test
    fun `J42 a list's detail shows its products, and the user can follow it`() {
        assertEquals("Pastavond", io { lists.getListDetails("L-1002") }.value().title)
        val items = io { lists.getProductListItems("L-1002") }.value().items
        assertEquals(listOf("P-501" to 2, "P-520" to 1, "P-211" to 1, "P-402" to 1), items.map { it.product.id to it.quantity.amount })
        io { lists.followList("L-1002") }.value()
        assertEquals(true, io { lists.isFollowingList("L-1002") }.value())
    }

    @Test
    fun `J43 a product added from the add-to-list sheet lands in the chosen list`() {
        val list = io { lists.getSocialLists(null) }.value().first { it.title == "Favorieten" }
        val id = list.id!!
        assertTrue("P-201" !in io { lists.getProductListItems(id) }.value().items.map { it.product.id })
        val milk = io { koin.get<ProductRepository>().getProductDetails("P-201") }.value()
        val model = koin.get<AddToSocialListViewModel> { parametersOf("pdp") }
        model.addProductsToSocialList(list, listOf(milk))
        assertTrue(Screen.waitUntil { model.events.value == AddToSocialListViewModel.Event.PRODUCT_ADDED })
        assertTrue("P-201" in io { lists.getProductListItems(id) }.value().items.map { it.product.id })
    }

    @Test
    fun `J44 searching by a label finds the public lists that carry it`() {
        val found = io { lists.searchListsByLabel(labels = "weekmenu") }.value().items.map { it.title }
        assertEquals(setOf("Pastavond", "Vega week"), found.toSet())
    }
}
