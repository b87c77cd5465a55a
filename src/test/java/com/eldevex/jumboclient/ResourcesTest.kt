package com.eldevex.jumboclient

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The resource table alone, under a plain Application: the app's own start is not part of this test. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {

    @Test
    fun `the linked resources keep the ids of the first commit`() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals(0x7f0a0944, R.id.webview)
        assertEquals("webview", context.resources.getResourceEntryName(R.id.webview))
        assertEquals("Jumbo", context.getString(R.string.app_name))
    }
}
