/*
 * Builds the processor chain by hand in the order onboarding, recipe, promotion, product, with the
 * preferences and navigation replaced by java.lang.reflect.Proxy objects. Each recorder proxy adds
 * its calls to the shared calls list as "name(args)", and navigations keeps only the entries that
 * start with "navigate". Koin is started in setUp with the recorders for LegacyUINavigation and
 * DoubleClickCampaignPreferencesDao and stopped in tearDown, so each test has a context of its
 * own. open clears calls and runs the chain, and its result tells whether any processor took the
 * link.
 */
package com.obdalio.deeplink

import android.app.Application
import android.content.Context
import android.net.Uri
import com.obdalio.configuration.preferences.DoubleClickCampaignPreferencesDao
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.deeplink.product.ProductDetailDeeplinkProcessor
import com.obdalio.deeplink.recipe.RecipeDeeplinkProcessor
import com.obdalio.legacy.ui.LegacyUINavigation
import com.obdalio.myjumbo.MyJumboNavigation
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/**
 * Deep links: the processors of the chain in the order the engines join them (onboarding, recipe, promotion,
 * product), each taking its own links and passing the others on. Navigation is recorded instead of performed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF) // as the app-start tests, so both kinds can run in one JVM
class DeeplinkProcessorChainTest {

    /**
     * Shared by every recorder; open empties it before each link.
     */
    private val calls = mutableListOf<String>()
    /**
     * Read by the preferences proxy on every call, so a test can change it after setUp has built
     * the chain.
     */
    private var onboardingPending = false
    private val context: Context get() = RuntimeEnvironment.getApplication()

    /** An implementation of [type] that records each call as "name(args)" and answers with [answer]. */
    private inline fun <reified T> recorder(crossinline answer: (String, Array<out Any?>) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args ->
            val arguments = args.orEmpty()
            // Calls declared on Object, such as toString, are kept out of the record.
            if (method.declaringClass != Any::class.java) {
                // Context arguments are dropped, so a call made with a Context and "PR-1" is
                // recorded as "navigateToPromotion(PR-1)".
                calls += method.name + arguments.filter { it !is Context }.joinToString(",", "(", ")")
            }
            // The default answer is null; the DAO recorder passes its own answer in.
            answer(method.name, arguments)
        } as T

    /**
     * Answers only getShouldShowOnboarding, with the current flag; every other method of the
     * interface returns null.
     */
    private val preferences = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(JumboSharedPreferences::class.java)) { _, method, _ ->
        if (method.name == "getShouldShowOnboarding") onboardingPending else null
    } as JumboSharedPreferences

    private lateinit var chain: DeeplinkProcessor

    @Before
    fun setUp() {
        startKoin {
            modules(module {
                single<LegacyUINavigation> { recorder() }
                // Answers each call with its first argument.
                single<DoubleClickCampaignPreferencesDao> { recorder { _, args -> args[0] } }
            })
        }
        chain = OnboardingDeeplinkProcessor(preferences)
        // Each setNext returns the processor it was given, so the calls append one after the other
        // in this order.
        chain.setNext(RecipeDeeplinkProcessor())
            .setNext(PromotionDetailDeeplinkProcessor())
            .setNext(ProductDetailDeeplinkProcessor(recorder<MyJumboNavigation>()))
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun open(link: String): Boolean {
        calls.clear()
        // The Application is the context, so what the processors do depends only on the link.
        return chain.execute(context, Uri.parse(link))
    }

    private fun navigations() = calls.filter { it.startsWith("navigate") }

    @Test
    fun `a promotion link opens that promotion, a bare promotions link is left unhandled`() {
        assertTrue(open("https://www.app.example/aanbiedingen/PR-1"))
        assertEquals(listOf("navigateToPromotion(PR-1)"), navigations())
        assertFalse(open("https://www.app.example/aanbiedingen"))
        assertEquals(emptyList<String>(), navigations())
    }

    @Test
    fun `a recipes link opens the recipes home, with an id the recipe itself, at any depth`() {
        assertTrue(open("jumboapp://app.example/recipes"))
        assertEquals(listOf("navigateToRecipesMain()"), navigations())
        assertTrue(open("jumboapp://app.example/recipes?id=R-2"))
        // With an id, the recipe's detail is opened with that id and true.
        assertEquals(listOf("navigateToRecipeDetail(R-2,true)"), navigations())
        assertTrue(open("https://www.app.example/koken/recipes?id=R-1"))
        assertEquals(listOf("navigateToRecipeDetail(R-1,true)"), navigations())
        // A recipes link that has only some other query parameter is not taken, unlike the bare
        // recipes link.
        assertFalse(open("jumboapp://app.example/recipes?filter=snel"))
    }

    @Test
    fun `a product link opens the product by the code after the last hyphen`() {
        assertTrue(open("https://www.app.example/producten/halfvolle-melk-201STK"))
        // The code is what follows the last hyphen: "halfvolle-melk-201STK" gives "201STK", and 0
        // and "categorieën" are the other recorded arguments.
        assertEquals("navigateToProductDetailPage(201STK,0,categorieën)", navigations().single())
        // With nothing after the products path, no processor takes the link.
        assertFalse(open("https://www.app.example/producten/"))
    }

    @Test
    fun `while onboarding is pending every link is swallowed without navigating`() {
        // Onboarding is first in the chain, so once it is pending the link is taken (true) and
        // nothing navigates.
        onboardingPending = true
        assertTrue(open("https://www.app.example/aanbiedingen/PR-1"))
        assertEquals(emptyList<String>(), navigations())
    }
}
