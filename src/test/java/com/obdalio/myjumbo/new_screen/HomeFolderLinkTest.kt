package com.obdalio.myjumbo.new_screen

import com.obdalio.startup.BackendTest
import com.obdalio.startup.Member
import com.obdalio.startup.Shell
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The week's folder, linked from the home's useful links when Remote Config names it. */
@Config(qualifiers = "w360dp-h1400dp") // a tall phone: the home's last block (useful links) is on screen
class HomeFolderLinkTest : BackendTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun `with the folder path configured, the Folder link opens the week's folder`() {
        Shell.withRemoteConfig("folder_url_path" to "folder/deze-week") {
            val home = Member.openMemberHome()
            Member.tap(home, "Folder")
            Shell.shot(home, "home-folder")
            val opened = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.data?.path?.endsWith("folder/deze-week") == true }
            assertEquals("https", opened?.data?.scheme)
        }
    }
}
