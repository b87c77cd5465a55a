package com.obdalio.feature.recipe

import com.obdalio.feature.recipe.category.RecipeCategoryNameFragment
import com.obdalio.feature.recipe.category.SelectRecipeCategoryFragment
import com.obdalio.startup.Member
import com.obdalio.startup.Screen
import com.obdalio.startup.Taps
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test

/** The cookbook: a recipe saved into a new category from its page. Each test class runs in a process of its own. */
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
class CookbookJobTest : RecipeUserTest() {

    @Test
    fun `the cookbook tab shows its categories and a recipe is saved into a new category from its page`() {
        val home = recipesTab()
        Taps.tap(home, "Mijn recepten") // the tab over the recipes opens the cookbook with its categories
        shows(home, "Favoriete recepten")
        Screen.screenshot(home, File("target/screens/j47-cookbook.png"))
        Member.tap(home, "Ontdekken")
        recipe(home, "Spaghetti bolognese")
        Member.tapTopRight(home) // the heart, right of the share icon
        assertTrue(Screen.waitUntil { Taps.shown<SelectRecipeCategoryFragment>(home) != null })
        Taps.tap(home, "Nieuwe categorie")
        Member.type(home, "Kerst")
        Screen.screenshot(home, File("target/screens/j47-new-category.png"))
        Taps.tap(home, "Aanmaken")
        // the new category's page opens, holding the recipe
        assertTrue(Screen.waitUntil { Taps.shown<RecipeCategoryNameFragment>(home) == null })
        shows(home, "Kerst", "1 recept", "Spaghetti bolognese")
        Screen.screenshot(home, File("target/screens/j47-saved.png"))
    }
}
