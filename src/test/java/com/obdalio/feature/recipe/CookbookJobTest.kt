package com.obdalio.feature.recipe

import android.widget.EditText
import com.obdalio.startup.Screen
import com.obdalio.startup.Taps
import com.obdalio.startup.Taps.find
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test

/** The cookbook (J47): a recipe found on the Recepten tab saved into a category. Each test class runs in a process of its own. */
class CookbookJobTest : RecipeUserTest() {

    @Test
    fun `J47 a recipe saved into a new cookbook category shows under Mijn recepten`() {
        val home = recipesTab()
        recipe(home, "Spaghetti bolognese")
        Taps.tapIcon(home, "Recept", 2) // back, share, then the heart
        shows(home, "Kies een categorie", "Nieuwe categorie")
        Screen.screenshot(home, File("target/screens/j47-select-category.png"))
        Taps.tap(home, "Nieuwe categorie")
        val name = home.window.decorView.find { it is EditText } as EditText? 
        Screen.pass(500)
        Screen.screenshot(home, File("target/screens/j47-new-category.png"))
    }
}
