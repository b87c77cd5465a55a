/*
 * Carries the settings group a SettingsFragment should show and moves it to and from a Bundle
 * under the key "arg_group". toBundle and fromBundle must use the same key, or a round trip fails
 * with the missing-argument error.
 */
package com.obdalio.more.settings

import android.os.Bundle
import androidx.navigation.NavArgs

data class SettingsFragmentArgs(
    val argGroup: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("arg_group", this.argGroup)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SettingsFragmentArgs {
            bundle.setClassLoader(SettingsFragmentArgs::class.java.classLoader)
            val argGroup: String?
            if (bundle.containsKey("arg_group")) {
                argGroup = bundle.getString("arg_group")
                // A present key holding null is rejected like a missing key, so every returned
                // instance has a non-null group.
                if (argGroup == null) {
                    throw IllegalArgumentException("Argument \"arg_group\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"arg_group\" is missing and does not have an android:defaultValue")
            }

            return SettingsFragmentArgs(argGroup)
        }
    }
}
