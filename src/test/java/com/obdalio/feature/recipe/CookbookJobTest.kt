package com.obdalio.feature.recipe

import com.obdalio.network.core.CallResult
import com.obdalio.services.recipe.RecipeCategoryRepository
import com.obdalio.startup.Screen
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext

/** The cookbook (J47) against the backend stand-in: a category and the recipes saved in it. Each test class runs in a process of its own. */
class CookbookJobTest : RecipeUserTest() {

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

    @Test
    fun `J47 a cookbook category holds the recipes saved in it`() {
        val categories = GlobalContext.get().get<RecipeCategoryRepository>()
        val category = io { categories.createCategory("Kerst") }.value()
        io { categories.addRecipeToCategory("R-2", category.listId) }.value()
        assertEquals("Kerst", io { categories.getRecipeCategoryDetails(category.listId) }.value().title)
        val saved = io { categories.getRecipesForCategory(category.listId, null, null) }.value()
        assertEquals(listOf("R-2"), saved.items.map { it.recipeId })
    }
}
