package com.obdalio.myjumbo.new_screen

import android.app.Activity
import android.content.SharedPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Member
import com.obdalio.startup.Screen
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J50 the week's folder, linked from the home's useful links when Remote Config names it. */
@Config(qualifiers = "w360dp-h1400dp") // a tall phone: the home's last block (useful links) is on screen
class HomeFolderLinkTest : BackendTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun look(activity: Activity, name: String) = Screen.screenshot(activity, File("target/screens/$name.png"))

    @Test
    fun `J50 with the folder path configured, the Folder link opens the week's folder`() {
        val config = GlobalContext.get().get<FirebaseRemoteConfig>()
        val values = FirebaseRemoteConfig::class.java.getDeclaredField("settingsPrefs").apply { isAccessible = true }.get(config) as SharedPreferences
        values.edit().putString("folder_url_path", "folder/deze-week").commit()
        config.fetchAndActivate()
        try {
            val home = Member.openMemberHome()
            Member.tap(home, "Folder")
            look(home, "home-folder")
            val opened = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.data?.path?.endsWith("folder/deze-week") == true }
            assertEquals("https", opened?.data?.scheme)
        } finally {
            values.edit().clear().commit() // the Remote Config stand-in outlives this test
            config.fetchAndActivate()
        }
    }
}
