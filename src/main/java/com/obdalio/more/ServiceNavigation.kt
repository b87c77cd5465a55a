/*
 * Declares navigation targets without implementing them. Most take a Context, login takes a
 * NavController, and the store finder lister takes a Fragment.
 */
package com.obdalio.more

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.obdalio.services.filter.FilterGroupItem
import com.obdalio.services.store.models.SearchOption

interface ServiceNavigation {

    /**
     * Unlike the other methods, this one passes a search option, filter groups and a caller-chosen
     * request code on to the implementation.
     */
    fun navigateToStoreFinderLister(
        fragment: Fragment,
        searchOption: SearchOption,
        filterGroups: List<FilterGroupItem>,
        requestCode: Int
    )
    fun navigateHome(context: Context)
    fun navigateToChatSupport(context: Context)
    fun navigateToLogin(navController: NavController)
    fun navigateToSettingsDebug(context: Context)
    fun navigateToBasket(context: Context)
    fun navigateToVoice(context: Context)
}
