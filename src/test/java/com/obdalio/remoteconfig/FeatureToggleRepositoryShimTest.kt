/*
 * Checks that FeatureToggleRepositoryShim lets a nullable override per flag replace the value of
 * the FeatureToggleRepository it wraps. The wrapped remote is a java.lang.reflect.Proxy that
 * answers true only for the boolean members it is told about. The second test walks every
 * BooleanFeatureToggle in FeatureToggleMetadata. For each one it sets the shim property to true,
 * reads the base property through the shim and resets the override to null. It collects the names
 * of toggles whose flag stayed false.
 */
package com.obdalio.remoteconfig

import android.app.Application
import com.obdalio.network.FeatureToggleRepository
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/**
 * The debug "Feature Toggles" settings: each entry overrides the remote flag it names, through the shim
 * that debug builds bind as the FeatureToggleRepository.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF) // as the app-start tests, so both kinds can run in one JVM
class FeatureToggleRepositoryShimTest {

    /** The remote values: every flag off, except the ones given. */
    private fun remote(vararg on: String): FeatureToggleRepository =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FeatureToggleRepository::class.java)) { _, method, _ ->
            when (method.returnType) {
                // A Kotlin property named isX keeps that name as its getter, while other names get
                // a "get" prefix, so both forms are matched. For example, getAdsEnabled with "get"
                // removed and the first character lowercased becomes adsEnabled.
                Boolean::class.javaPrimitiveType -> method.name in on || method.name.removePrefix("get").replaceFirstChar(Char::lowercase) in on
                // Set-returning members, such as the folder whitelist, answer an empty set, and
                // every other non-Boolean member answers null.
                Set::class.java -> emptySet<String>()
                else -> null
            }
        } as FeatureToggleRepository

    private fun shim(remote: FeatureToggleRepository) = FeatureToggleRepositoryShim(RuntimeEnvironment.getApplication(), remote)

    @Test
    fun `an override wins over the remote value, also when it is off, and clearing it gives the remote value back`() {
        val shim = shim(remote("isBasketSharingEnabled"))
        assertTrue(shim.isBasketSharingEnabled)
        // A false override beats the remote true, and setting the override to null brings back the
        // remote value.
        shim.isBasketSharingEnabledOverride = false
        assertFalse(shim.isBasketSharingEnabled)
        shim.isBasketSharingEnabledOverride = null
        assertTrue(shim.isBasketSharingEnabled)
    }

    @Test
    fun `each settings entry switches the very flag it names`() {
        val shim = shim(remote())
        // The remote is all off, so the base property can only read true through the override just
        // set. Resetting it to null straight away keeps one entry's override from hiding a wrong
        // mapping in the next entry.
        val wrong = FeatureToggleMetadata.fields.filterIsInstance<BooleanFeatureToggle>().filter { toggle ->
            toggle.shimProperty.set(shim, true)
            val switched = toggle.baseProperty.get(shim)
            toggle.shimProperty.set(shim, null)
            !switched
        }.map { it.name }
        // An empty list means every settings entry switched its own flag; a mismatch is reported
        // by the toggle's name.
        assertEquals(emptyList<String>(), wrong)
    }
}
