package com.obdalio.feature.recipe

import android.widget.EditText
import com.obdalio.startup.Screen
import com.obdalio.startup.Taps
import com.obdalio.startup.Taps.find
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test

/** Recipes home and search (J45) from the Recepten tab. Each test class runs in a process of its own. */
class RecipeJobsTest : RecipeUserTest() {

    @Test
    fun `J45 the Ontdekken tab shows the recipes of the overview page`() {
        val home = recipesTab()
        shows(home, "Wat eten we vandaag?", "Spaghetti bolognese", "5 ingrediënten", "35 min.")
        Screen.screenshot(home, File("target/screens/j45-recipes.png"))
    }
}
