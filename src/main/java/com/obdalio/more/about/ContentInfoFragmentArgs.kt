/*
 * Typed holder for ContentInfoFragment's two string arguments, converted to and from a Bundle
 * under the keys activity_title and content_type.
 */
package com.obdalio.more.about

import android.os.Bundle
import androidx.navigation.NavArgs

data class ContentInfoFragmentArgs(
    val activityTitle: String,
    val contentType: String
) : NavArgs {
    /**
     * Writes the same two keys that fromBundle reads, so passing the result to fromBundle gives
     * back an equal instance.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("activity_title", this.activityTitle)
        result.putString("content_type", this.contentType)
        return result
    }

    companion object {
        /**
         * Both keys must be present and non-null, and activity_title is checked first. For
         * example, a bundle holding only activity_title throws IllegalArgumentException naming
         * content_type.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContentInfoFragmentArgs {
            // Set before any read so that values are unparcelled with this class's loader.
            bundle.setClassLoader(ContentInfoFragmentArgs::class.java.classLoader)
            val __activityTitle : String?
            if (bundle.containsKey("activity_title")) {
                __activityTitle = bundle.getString("activity_title")
                if (__activityTitle == null) {
                    throw IllegalArgumentException("Argument \"activity_title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"activity_title\" is missing and does not have an android:defaultValue")
            }
            val __contentType : String?
            if (bundle.containsKey("content_type")) {
                __contentType = bundle.getString("content_type")
                if (__contentType == null) {
                    throw IllegalArgumentException("Argument \"content_type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"content_type\" is missing and does not have an android:defaultValue")
            }
            return ContentInfoFragmentArgs(__activityTitle, __contentType)
        }
    }
}
