/*
 * Checks HttpCallbackListImageManager, which wraps another ImageManager. Here the wrapped manager
 * only records the handler of each download it is asked for, so downloads.size counts real
 * downloads. The one test lets handlers cancel, or request the same image again, from inside their
 * own success callback while the shared result is being handed out.
 */
package com.eldevex.framework.image.data.manager.impl

import android.graphics.Bitmap
import com.eldevex.framework.image.data.ImageDimensions
import com.eldevex.framework.image.data.ImageInfo
import com.eldevex.framework.image.data.handler.OnGetImageResultHandler
import com.eldevex.framework.image.data.manager.ImageManager
import com.eldevex.framework.image.exception.GetImageException
import org.junit.Assert.assertEquals
import org.junit.Test

/** The legacy image loader's merging of equal requests into one download, whose result every waiting handler gets. */
class HttpCallbackListImageManagerTest {

    private val image = object : ImageInfo {
        override val imagePath = "https://images.test/apple.png"
        override val postProcessorName: String? = null
        override val preferredDimensions: ImageDimensions? = null
    }

    private val downloads = mutableListOf<OnGetImageResultHandler>()
    private val manager = HttpCallbackListImageManager(object : ImageManager() {
        override fun getImage(imageInfo: ImageInfo?, handler: OnGetImageResultHandler) {
            downloads += handler
        }

        override fun cancelImage(imageInfo: ImageInfo?, handler: OnGetImageResultHandler?) {}
    })

    private class Handler(val onResult: (Handler) -> Unit = {}) : OnGetImageResultHandler {
        var results = 0
        override fun onGetImageSuccess(imageInfo: ImageInfo, bitmap: Bitmap?) {
            results++
            onResult(this)
        }

        override fun onGetImageFailed(imageInfo: ImageInfo, ex: GetImageException?) {}
    }

    @Test
    fun `a handler that cancels or asks again for the image it just got leaves the other handlers their result`() {
        val again = Handler()
        val handlers = listOf(
            Handler { manager.cancelImage(image, it) },
            Handler { manager.getImage(image, again) },
            Handler(),
        )
        // Three requests for the same image merge into one download, which is why
        // downloads.single() finds exactly one.
        handlers.forEach { manager.getImage(image, it) }

        downloads.single().onGetImageSuccess(image, null)

        assertEquals(listOf(1, 1, 1), handlers.map { it.results })
        // The second download comes from the request made during delivery. It starts a fresh
        // download instead of joining the one being completed.
        assertEquals(2, downloads.size)
    }
}
