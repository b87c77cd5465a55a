package com.obdalio.feature.recipe

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.obdalio.feature.recipe.category.RecipeCategoryNameFragment
import com.obdalio.feature.recipe.category.SelectRecipeCategoryFragment
import com.obdalio.startup.Member
import com.obdalio.startup.Screen
import com.obdalio.startup.Taps
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test

/** The cookbook (J47): a recipe saved into a new category from its page. Each test class runs in a process of its own. */
class CookbookJobTest : RecipeUserTest() {

    /** Types [text] into the shown Compose text field, as the keyboard does. */
    private fun type(text: String) {
        fun roots(v: View): List<ViewRootForTest> = if (v is ViewRootForTest) listOf(v)
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()
        fun field(n: SemanticsNode): SemanticsNode? =
            n.takeIf { it.config.getOrNull(SemanticsActions.SetText) != null } ?: n.children.firstNotNullOfOrNull { field(it) }
        val node = Taps.windows().flatMap { roots(it) }.firstNotNullOf { field(it.semanticsOwner.unmergedRootSemanticsNode) }
        node.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        Screen.pass(300)
    }

    @Test
    fun `J47 a recipe is saved into a new cookbook category from its page`() {
        val home = recipesTab()
        recipe(home, "Spaghetti bolognese")
        Member.tapTopRight(home) // the heart, right of the share icon
        assertTrue(Screen.waitUntil { Taps.shown<SelectRecipeCategoryFragment>(home) != null })
        Taps.tap(home, "Nieuwe categorie")
        type("Kerst")
        Screen.screenshot(home, File("target/screens/j47-new-category.png"))
        Taps.tap(home, "Aanmaken")
        // the new category's page opens, holding the recipe
        assertTrue(Screen.waitUntil { Taps.shown<RecipeCategoryNameFragment>(home) == null })
        shows(home, "Kerst", "1 recept", "Spaghetti bolognese")
        Screen.screenshot(home, File("target/screens/j47-saved.png"))
    }
}
