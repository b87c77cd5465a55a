package com.eldevex.jumboclient

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {

    @Test
    fun `the linked resources keep the ids of the first commit`() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals(0x7f0a0944, R.id.webview)
        assertEquals("webview", context.resources.getResourceEntryName(R.id.webview))
        assertEquals("Jumbo", context.getString(R.string.app_name))
    }
}
