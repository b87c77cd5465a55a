package com.eldevex.jumboclient.modules.ui.activity.voice

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import android.view.View
import com.eldevex.jumboclient.R
import com.eldevex.jumboclient.application.classwiring.JumboClassWiring
import com.obdalio.basketlegacy.domain.data.products.SLIProduct
import com.obdalio.basketlegacy.domain.data.shoppinglist.SLICustom
import com.obdalio.more.ServiceNavigation
import com.obdalio.services.basket.ShoppingBasket
import com.obdalio.services.product.data.Availability
import com.obdalio.services.product.data.ProductListItemImpl
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Member
import com.obdalio.startup.Screen
import com.obdalio.startup.Shell
import java.util.Locale
import java.util.concurrent.Executor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowTextToSpeech
import sun.misc.Unsafe

/**
 * Voice shopping, opened from the service tab (Navigator.navigateToVoice). The device's speech engine and speech
 * recognition are hosts: their callbacks are delivered through Robolectric's shadows, as Android delivers them.
 */
class VoiceMainActivityTest : BackendTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /** The device's speech engine reports that it is ready (Robolectric has no engine to do so). */
    private fun engineReady() = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)

    /** The device's speech engine finishes saying what it was given. */
    private fun spoken() = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).utteranceProgressListener.onDone("TextToSpeech")

    /**
     * Retrofit picks its platform by the VM's name: on a device (Dalvik) it hands a call's callback to the main thread,
     * on this JVM to OkHttp's thread, where the voice screen's views may not be touched. [executor] takes the device's part.
     */
    private fun retrofitCallbacks(executor: Executor?) {
        val field = Class.forName("retrofit2.Platform").getDeclaredField("callbackExecutor")
        val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe
        unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), executor)
    }

    @Test
    fun `after the voice onboarding a spoken product goes to the conversation and its reply is shown`() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        withDutchSpeech { voiceConversation() }
    }

    /** The device speaks Dutch and hands the conversation's answers to the main thread while [block] runs. */
    private fun withDutchSpeech(block: () -> Unit) {
        ShadowTextToSpeech.addLanguageAvailability(Locale("nl", "NL"))
        retrofitCallbacks { Handler(Looper.getMainLooper()).post(it) }
        try {
            block()
        } finally {
            retrofitCallbacks(null)
        }
    }

    /** The member opens voice shopping from the service tab; the speech engine gets ready. */
    private fun openVoice(): VoiceMainActivity {
        val home = Member.openMemberHome()
        Shell.tap(home, "Service")
        home.findViewById<View>(R.id.btn_voice)!!.performClick()
        return Robolectric.buildActivity(VoiceMainActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
            .also { engineReady() }
    }

    private fun voiceConversation() {
        val voice = openVoice()

        // the first time, the onboarding screen: its start button
        val asked = shadowOf(voice).nextStartedActivityForResult.intent
        val onboarding = Robolectric.buildActivity(VoiceOnBoardingActivity::class.java, asked).setup().get()
        Shell.shot(onboarding, "j63-onboarding")
        onboarding.findViewById<View>(R.id.btn_start)!!.performClick()
        shadowOf(voice).receiveResult(asked, shadowOf(onboarding).resultCode, null)
        engineReady()
        repeat(3) { // the microphone, specify-products and help tips, each closed with its button
            Screen.pass(300)
            shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.bt_create_list)!!.performClick()
        }
        Screen.pass(1_000)
        spoken() // the onboarding sentences said, the app listens

        val recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        assertTrue(Screen.waitUntil { recognizer.lastRecognizerIntent != null })
        recognizer.triggerOnReadyForSpeech(Bundle())
        recognizer.triggerOnResults(Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("bananen graag")) })
        assertTrue(Screen.texts(voice).toString(), Screen.waitUntil { "Toegevoegd aan je lijstje." in Screen.texts(voice) })
        Shell.shot(voice, "j63-voice")
        assertTrue(Screen.texts(voice).containsAll(listOf("Bananen graag", "1")))
    }

    @Test
    fun `a user past the onboarding and its tips who allows the microphone is greeted and can speak`() {
        withDutchSpeech {
            JumboClassWiring.getTooltipPreferencesDao().apply { // as the app records them once shown
                setVoiceOnBoarding(); setVoiceMicrophoneTootip(); setVoiceSpecifyProductsTootip(); setVoiceHelpTootip()
            }
            val voice = openVoice()
            val asked = shadowOf(voice).nextStartedActivityForResult.intent
            assertEquals(VoicePermissionsActivity::class.java.name, asked.component?.className)
            shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO) // the user allows the microphone
            shadowOf(voice).receiveResult(asked, VoiceMainActivity.PERMISSION_GIVEN_RESULT, null)
            engineReady()
            val started = generateSequence { shadowOf(voice).nextStartedActivityForResult?.intent?.component?.className }.toList()
            assertFalse("onboarding again: $started", VoiceOnBoardingActivity::class.java.name in started)

            val greeting = "Hoi! Wat wil je op je lijstje zetten?" // the conversation's opening reply
            assertTrue(Screen.texts(voice).toString(), Screen.waitUntil { greeting in Screen.texts(voice) })
            assertEquals(greeting, shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
            spoken()
            val recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
            assertTrue(Screen.waitUntil { recognizer.lastRecognizerIntent != null }) // the app listens
            Shell.shot(voice, "j63-greeted")
        }
    }

    @Test
    fun `without the microphone permission the voice screen first asks for it`() {
        val service = Robolectric.buildActivity(Activity::class.java).setup().get() // the service tab's host
        GlobalContext.get().get<ServiceNavigation>().navigateToVoice(service)
        val voice = Robolectric.buildActivity(VoiceMainActivity::class.java, shadowOf(service).nextStartedActivity).setup().get()
        engineReady()

        var asked: Intent? = null
        assertTrue(Screen.waitUntil { asked = shadowOf(voice).nextStartedActivityForResult?.intent; asked != null })
        assertEquals(VoicePermissionsActivity::class.java.name, asked!!.component?.className)
    }

    @Test
    fun `a product chosen for a spoken term in a full basket is refused with the basket full message`() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        withDutchSpeech {
            JumboClassWiring.getTooltipPreferencesDao().apply {
                setVoiceOnBoarding(); setVoiceMicrophoneTootip(); setVoiceSpecifyProductsTootip(); setVoiceHelpTootip()
            }
            val voice = openVoice()
            val basket = GlobalContext.get().get<ShoppingBasket>()
            repeat(249) { basket.addVagueTerm(SLICustom(SLICustom.Data("Term $it"))) } // one line short of a full basket
            assertTrue(Screen.waitUntil { basket.numberOfLinesInBasket() == 249 })
            assertTrue(Screen.waitUntil { "Hoi! Wat wil je op je lijstje zetten?" in Screen.texts(voice) })
            spoken()
            val recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
            assertTrue(Screen.waitUntil { recognizer.lastRecognizerIntent != null })
            recognizer.triggerOnResults(Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("bananen graag")) })
            assertTrue(Screen.waitUntil { basket.numberOfLinesInBasket() == 250 })

            voice.findViewById<View>(R.id.btn_specify_products)!!.performClick()
            val specify = Robolectric.buildActivity(VoiceSpecifyProductsActivity::class.java, shadowOf(voice).nextStartedActivityForResult.intent).setup().get()
            val replace = Intent(app, Activity::class.java) // the term's replacement screen, as its row starts it
            specify.onActionStarted(replace, 0, null)
            val bananen = ProductListItemImpl(id = "P101", title = "Bananen", quantity = "1 kg", availability = Availability.available(), topLevelCategory = null, brand = null)
            shadowOf(specify).receiveResult(replace, Activity.RESULT_OK, Intent().putExtra("product_sl_item", SLIProduct(bananen)))
            Screen.pass(300)
            val shown = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { Screen.texts(it) }.orEmpty()
            assertTrue(shown.toString(), "Je mandje is vol" in shown)
        }
    }
}
