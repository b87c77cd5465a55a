package com.obdalio.feature.recipe

import androidx.lifecycle.SavedStateHandle
import androidx.paging.PagingSource
import com.obdalio.base.core.Text
import com.obdalio.feature.recipe.details.RecipeDetailsState
import com.obdalio.feature.recipe.details.RecipeDetailsViewModel
import com.obdalio.feature.recipe.lister.RecipeListerListItemViewModel
import com.obdalio.feature.recipe.rating.RecipeRatingViewModel
import com.obdalio.network.core.CallResult
import com.obdalio.services.account.AccountRepository
import com.obdalio.services.authentication.factory.AuthenticationFactory
import com.obdalio.services.recipe.RecipeCategoryRepository
import com.obdalio.services.recipe.RecipeListerPagingSource
import com.obdalio.services.recipe.RecipePagingStrategyFactory
import com.obdalio.services.recipe.RecipeRepository
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Screen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

/** Recipes (J45-J47) as the app runs them against the backend stand-in: search, the detail screen's state, rating, cookbook. */
class RecipeJobsTest : BackendTest() {

    private val koin get() = GlobalContext.get()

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

    private fun logIn() {
        val credentials = io {
            koin.get<AuthenticationFactory>().authenticationAPIClient
                .login("anna@example.com", "Welkom123", "Username-Password-Authentication")
                .setScope("openid profile email offline_access").execute()
        }
        io { koin.get<AccountRepository>().login(credentials) }.value()
    }

    /** The recipes a search screen lists: the paging source that RecipeSearchViewModel builds, its first page. */
    private fun searchScreenRecipes(query: String?, filterId: String?): List<String> {
        val strategy = koin.get<RecipePagingStrategyFactory>().getRecipePagingSearchStrategy(query = query, filterId = filterId,
            viewModelMapper = { RecipeListerListItemViewModel(it) })
        val page = io { RecipeListerPagingSource(strategy) { _, _ -> }.load(PagingSource.LoadParams.Refresh(null, 10, false)) }
        return (page as PagingSource.LoadResult.Page).data.map { (it as RecipeListerListItemViewModel).recipe.name }
    }

    @Test
    fun `J45 a recipe search lists the recipes by name and by filter`() {
        assertEquals(listOf("Groentecurry met rijst"), searchScreenRecipes("curry", null))
        assertEquals(listOf("Groentecurry met rijst", "Yoghurt met blauwe bessen"), searchScreenRecipes(null, "vegetarisch"))
        // A filter given by its title is looked up among the recipe filters.
        assertEquals(listOf("Groentecurry met rijst", "Yoghurt met blauwe bessen"), searchScreenRecipes(null, "Vegetarisch"))
    }

    @Test
    fun `J45 a search by name after a filtered search is not narrowed by the filters the app has loaded`() {
        searchScreenRecipes(null, "vegetarisch")
        // As the My Jumbo screen searches recipes by name.
        assertEquals(listOf("Groentecurry met rijst"), io { koin.get<RecipeRepository>().searchRecipes(name = "curry") }.value().map { it.name })
    }

    @Test
    fun `J46 the recipe detail shows the recipe with its average rating, and a rating sent is stored`() {
        logIn()
        val model = RecipeDetailsViewModel(SavedStateHandle(), "R-1", koin.get(), koin.get(), koin.get(), koin.get(), koin.get())
        var state = RecipeDetailsState.EMPTY
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { model.recipeStateFlow.collect { state = it } }
        try {
            assertTrue("$state", Screen.waitUntil { state.title == Text.of("Spaghetti bolognese") && state.ratingCount == 3 })
            assertEquals(14 / 3.0, state.averageRating, 0.001)
            assertTrue(state.ingredientList.any { it.name == "400 g spaghetti" })
        } finally {
            scope.cancel()
        }

        val rating = RecipeRatingViewModel(0, "R-1", koin.get())
        rating.onRatingSelected(3)
        Screen.waitUntil(200) { false }
        rating.onSubmitRating()
        assertTrue(Screen.waitUntil { backend.state.ratings["C-1001|recipe/R-1"] == 3 })
    }

    @Test
    fun `J47 a cookbook category holds the recipes saved in it`() {
        logIn()
        val categories = koin.get<RecipeCategoryRepository>()
        val category = io { categories.createCategory("Kerst") }.value()
        io { categories.addRecipeToCategory("R-2", category.listId) }.value()
        assertEquals("Kerst", io { categories.getRecipeCategoryDetails(category.listId) }.value().title)
        val saved = io { categories.getRecipesForCategory(category.listId, null, null) }.value()
        assertEquals(listOf("R-2"), saved.items.map { it.recipeId })
    }
}
