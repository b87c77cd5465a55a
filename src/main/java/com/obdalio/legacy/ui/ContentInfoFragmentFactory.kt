/*
 * Creates ContentInfoFragment instances for two info screens. Each one reads a title string and a
 * content type string from the context's resources and passes both to newInstance.
 */
package com.obdalio.legacy.ui

import android.content.Context
import androidx.fragment.app.Fragment
import com.obdalio.more.about.ContentInfoFragment

object ContentInfoFragmentFactory {

    fun getNixInfoDetailNavigationFragment(context: Context): Fragment {
        val title = context.resources.getString(R.string.service_screenTitle_aboutNix)
        val contentTpe = context.resources.getString(R.string.content_type_nixinfo)
        return ContentInfoFragment.newInstance(title, contentTpe)
    }

    /**
     * Same steps as above, using the price disclaimer title and content type.
     */
    fun getPriceDisclaimerDetailNavigationFragment(context: Context): Fragment {
        val title = context.resources.getString(R.string.service_screenTitle_priceDisclaimer)
        val contentTpe = context.resources.getString(R.string.content_type_price_disclaimer)
        return ContentInfoFragment.newInstance(title, contentTpe)

    }


}
