/*
 * Carries the container's optional initial filter id to and from a Bundle under the key
 * initialFilterId. fromBundle yields null when the key is absent, and toBundle always writes the
 * key, even when the value is null, so a round trip keeps the value.
 */
package com.obdalio.recipes

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavArgs

data class RecipeTabsContainerFragmentArgs(
    val initialFilterId: String? = null
) : NavArgs {
    @SuppressLint("CheckResult")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("initialFilterId", this.initialFilterId)
        return result
    }

    companion object {
        @JvmStatic
        @SuppressLint("CheckResult")
        fun fromBundle(bundle: Bundle): RecipeTabsContainerFragmentArgs {
            bundle.classLoader = RecipeTabsContainerFragmentArgs::class.java.classLoader
            val __initialFilterId : String?
            if (bundle.containsKey("initialFilterId")) {
                __initialFilterId = bundle.getString("initialFilterId")
            } else {
                __initialFilterId = null
            }
            return RecipeTabsContainerFragmentArgs(__initialFilterId)
        }
    }
}
