package com.eldevex.jumboclient.modules.ui.activity.voice

import android.app.Activity
import android.content.Intent
import android.speech.tts.TextToSpeech
import com.obdalio.more.ServiceNavigation
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

/**
 * J63 voice shopping, opened from the service tab (Navigator.navigateToVoice): once the speech engine is ready, the
 * voice screen first asks for the microphone when the app may not use it yet.
 */
class VoiceMainActivityTest : BackendTest() {

    @Test
    fun `without the microphone permission the voice screen first asks for it`() {
        val service = Robolectric.buildActivity(Activity::class.java).setup().get() // the service tab's host
        GlobalContext.get().get<ServiceNavigation>().navigateToVoice(service)
        val voice = Robolectric.buildActivity(VoiceMainActivity::class.java, shadowOf(service).nextStartedActivity).setup().get()
        // the device's speech engine reports that it is ready (Robolectric has no engine to do so)
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)

        var asked: Intent? = null
        assertTrue(Screen.waitUntil { asked = shadowOf(voice).nextStartedActivityForResult?.intent; asked != null })
        assertEquals(VoicePermissionsActivity::class.java.name, asked!!.component?.className)
    }
}
