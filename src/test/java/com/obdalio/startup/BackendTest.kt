package com.obdalio.startup

import android.os.Looper
import android.provider.Settings
import androidx.arch.core.internal.FastSafeIterableMap
import androidx.compose.runtime.CompositionLocal
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import com.eldevex.jumboclient.application.classwiring.JumboClassWiring
import com.google.firebase.FirebaseApp
import com.obdalio.stubs.backend.BackendServer
import java.util.concurrent.ConcurrentLinkedDeque
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.error.NoBeanDefFoundException
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Base of the tests that run the app as it starts on a device (manifest, androidx.startup, Koin) against the
 * backend stand-in: one server per test class on loopback, the app pointed at it before its Application starts.
 */
@OptIn(KoinInternalApi::class)
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class BackendTest {

    @Before
    fun startProcess() {
        uncaught.clear() // what the previous process's threads threw after it ended
        // A device's "animator duration scale" set to off, as for UI tests: an endless animation (Lottie, Compose) then
        // stays on its end frame. Robolectric moves its clock on at each frame asked for, so one would never let the looper idle.
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
    }

    /**
     * Ends the app as its process ends, so that the next test starts it anew: Koin, the Firebase apps,
     * androidx.startup's record of what ran and the observers of the process lifecycle are dropped.
     */
    @After
    fun endProcess() {
        // Compose's UI dispatcher outlives the process: a callback of it still queued when Robolectric empties the main
        // looper would never run, and the dispatcher would run nothing more for the next tests. It runs out first.
        shadowOf(Looper.getMainLooper()).idle()
        val error = uncaught.firstOrNull()
        stopKoin()
        JumboClassWiring.clearAllInstances() // the older app's DAOs, kept statically for the process's life
        FirebaseApp.clearInstancesForTest()
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        val processLifecycle = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        LifecycleRegistry::class.java.getDeclaredField("observerMap").apply { isAccessible = true }
            .set(processLifecycle, FastSafeIterableMap<Any, Any>())
        // Koin's Compose locals keep the first Koin they meet for the JVM's life; the next process starts its own
        for ((name, current) in listOf<Pair<String, () -> Any>>("LocalKoinScope" to { GlobalContext.get().scopeRegistry.rootScope }, "LocalKoinApplication" to { GlobalContext.get() })) {
            val local = Class.forName("org.koin.compose.KoinApplicationKt").getDeclaredField(name).apply { isAccessible = true }.get(null)
            val holder = CompositionLocal::class.java.getDeclaredField("defaultValueHolder").apply { isAccessible = true }.get(local)
            holder.javaClass.getDeclaredField("current\$delegate").apply { isAccessible = true }.set(holder, lazy(current))
        }
        if (error != null) throw AssertionError("Uncaught in a background thread: the app would crash", error)
    }

    companion object {
        lateinit var backend: BackendServer

        /** What a background thread threw: on a device the process dies; here the test that caused it fails. */
        private val uncaught = ConcurrentLinkedDeque<Throwable>()

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            Thread.setDefaultUncaughtExceptionHandler { _, error ->
                // Robolectric connects a bound service with a null binder, on which Firebase Sessions' client fails:
                // that cannot happen on a device; nor can work that outlives its process and then finds Koin stopped, or
                // finds gone what the end of its process cleared and the running process holds: a definition, the Firebase app.
                val defined = GlobalContext.getOrNull()?.instanceRegistry?.instances?.values.orEmpty().map { "'${it.beanDefinition.primaryType.java.name}'" }
                val processEnded = generateSequence(error) { it.cause }.any { it.message == "KoinApplication has not been started" || it is org.koin.core.error.ClosedScopeException ||
                    it is NoBeanDefFoundException && defined.any { type -> type in it.message.orEmpty() } ||
                    it.message.orEmpty().startsWith("Default FirebaseApp is not initialized") && FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isNotEmpty() }
                if (!processEnded && error.stackTrace.none { it.className.startsWith("com.google.firebase.sessions.") }) uncaught.add(error)
            }
            backend = BackendServer().start()
            backend.pointApp()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = backend.stop()
    }
}
