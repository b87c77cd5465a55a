package com.obdalio.feature.recipe

import com.obdalio.feature.recipe.details.RecipeDetailsFragment
import com.obdalio.startup.Screen
import com.obdalio.startup.Taps
import com.obdalio.startup.Taps.find
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test

/** A recipe from the Recepten tab: its ingredients to the basket, its rating. Each test class runs in a process of its own. */
class RecipeDetailJobTest : RecipeUserTest() {

    @Test
    fun `a recipe's ingredients go to the basket, and the recipe is rated`() {
        val home = recipesTab()
        recipe(home, "Spaghetti bolognese")
        shows(home, "400 g spaghetti", "(3)")
        Screen.screenshot(home, File("target/screens/j46-recipe.png"))

        Taps.tap(home, "Kies producten")
        shows(home, "Kies ingrediënten")
        Screen.screenshot(home, File("target/screens/j46-ingredients.png"))
        Taps.tap(home, "Toevoegen aan mandje")
        assertTrue(Screen.waitUntil { backend.state.basket.lines.values.map { it.sku }.containsAll(listOf("P501", "P402")) })
        // the ingredient selection closes itself once the products are added
        if (!Screen.waitUntil(3_000) { Taps.shown<RecipeDetailsFragment>(home) != null }) home.onBackPressedDispatcher.onBackPressed()

        Taps.tap(home, "Beoordeel dit recept")
        assertTrue(Screen.waitUntil { "Wat vond je van dit recept?" in Taps.texts() })
        Taps.tapIcon(home, "Wat vond je van dit recept?", 4) // the close icon, then the stars: the fourth star
        Screen.screenshot(home, File("target/screens/j46-rating.png"))
        Taps.tap(home, "Beoordeling opslaan")
        assertTrue(Screen.waitUntil { backend.state.ratings["C-1001|recipe/R-1"] == 4 })
        shows(home, "(4)")
    }
}
