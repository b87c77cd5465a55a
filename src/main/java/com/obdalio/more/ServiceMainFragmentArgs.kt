/*
 * Carries one optional section string as navigation arguments. toBundle stores it under the key
 * "section", and fromBundle reads it back from that same key.
 */
package com.obdalio.more

import android.os.Bundle
import androidx.navigation.NavArgs

data class ServiceMainFragmentArgs(
    val section: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("section", this.section)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ServiceMainFragmentArgs {
            bundle.setClassLoader(ServiceMainFragmentArgs::class.java.classLoader)
            // The key is checked first, so a bundle without "section" gives null, which is the
            // constructor default.
            val section: String? = if (bundle.containsKey("section")) bundle.getString("section") else null
            return ServiceMainFragmentArgs(section)
        }
    }
}
