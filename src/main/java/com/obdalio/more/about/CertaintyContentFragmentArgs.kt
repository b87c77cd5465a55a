/*
 * Holds the single integer argument for the certainty screen and converts it to and from a Bundle
 * under the key "bundle_certainty". The key must match in both directions for a round trip to
 * work.
 */
package com.obdalio.more.about

import android.os.Bundle
import androidx.navigation.NavArgs

data class CertaintyContentFragmentArgs(
    val bundleCertainty: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("bundle_certainty", this.bundleCertainty)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CertaintyContentFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = CertaintyContentFragmentArgs::class.java.classLoader
            val __bundleCertainty : Int
            // The argument has no default, so a bundle without the key throws
            // IllegalArgumentException instead of producing a value.
            if (bundle.containsKey("bundle_certainty")) {
                __bundleCertainty = bundle.getInt("bundle_certainty")
            } else {
                throw IllegalArgumentException("Required argument \"bundle_certainty\" is missing and does not have an android:defaultValue")
            }
            return CertaintyContentFragmentArgs(__bundleCertainty)
        }
    }
}
