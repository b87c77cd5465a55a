/*
 * Hosts a store-filter list fragment and sends the user's chosen search option back to the caller.
 * The search option and list result in its fields are kept across activity recreation through the
 * saved-instance bundle. The fragment is started with a search option and filter groups read from
 * a bundle. It then reports filter changes through the listener interface. Each change shows a
 * confirmation toast, waits 700 ms, then sets the option as an OK result and closes the popup.
 */
package com.eldevex.jumboclient.modules.ui.activity.filter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.core.os.BundleCompat

import com.eldevex.jumboclient.modules.ui.fragment.filter.StorefinderFilterListFragment
import com.obdalio.base.core.Text
import com.obdalio.legacy.ui.R
import com.obdalio.services.filter.FilterGroupItem
import com.obdalio.services.store.models.SearchOption
import com.obdalio.services.store.models.StoreListPageInfoResult
import com.obdalio.uicomponent.views.showConfirmToast

/**
 * Android Activity that only contains a Fragment
 */
class StorefinderFilterListActivity : BaseFilterListActivity(),
    StorefinderFilterListFragment.StoreFilterListFragmentListener {

    /**
     * Only assigned when onCreate restores it, and written back in onSaveInstanceState under the
     * OUTSTATE keys, so a value survives recreation.
     */
    private var searchOption: SearchOption? = null
    private var listResult: StoreListPageInfoResult? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first launch savedInstanceState is null, so both fields stay null. BundleCompat reads
        // the typed parcelables the same way on every API level.
        savedInstanceState?.let {
            searchOption = BundleCompat.getParcelable(
                it,
                OUTSTATE_SEARCH_OPTION,
                SearchOption::class.java
            )
            listResult = BundleCompat.getParcelable(
                it,
                OUTSTATE_LIST_RESULT,
                StoreListPageInfoResult::class.java
            )
        }
    }

    /**
     * Reads the same "bundle_search_option" and "bundle_filter_group_items" keys that
     * getStartIntent writes. Either value may be null if absent.
     */
    override fun startFilterListFragment(args: Bundle) {
        val searchOption: SearchOption? =
            BundleCompat.getParcelable(args, "bundle_search_option", SearchOption::class.java)
        val filterGroupItems: ArrayList<FilterGroupItem>? = BundleCompat.getParcelableArrayList(
            args,
            "bundle_filter_group_items",
            FilterGroupItem::class.java
        )

        // Reusing the fragment found by tag keeps a restored fragment from being joined by a
        // second copy in the same container.
        val filterListFragment: StorefinderFilterListFragment? =
            if (supportFragmentManager.findFragmentByTag("filter_list_fragment_tag") != null) {
                supportFragmentManager.findFragmentByTag(
                    "filter_list_fragment_tag"
                ) as StorefinderFilterListFragment
            } else {
                StorefinderFilterListFragment.newInstance(searchOption, filterGroupItems).also {
                    supportFragmentManager.beginTransaction()
                        .add(R.id.filter_fragment_container, it, "filter_list_fragment_tag")
                        .commit()
                }
            }

        // The listener is set on both reused and newly added fragments, so this activity gets the
        // filter callbacks either way.
        filterListFragment?.setListener(this)
    }

    /**
     * The three callbacks differ only in toast text. Each ends in showToastMessage, which returns
     * the option and closes the activity.
     */
    override fun onFilterAdded(searchOption: SearchOption?) {
        val textToast = getString((com.obdalio.libraries.l10n.R.string.core_label_filterAdded))
        showToastMessage(searchOption, textToast)
    }

    override fun onFilterRemoved(searchOption: SearchOption?) {
        val textToast = getString((com.obdalio.libraries.l10n.R.string.core_label_filterRemoved))
        showToastMessage(searchOption, textToast)
    }

    override fun onFiltersCleared(searchOption: SearchOption?) {
        val textToast = getString((com.obdalio.libraries.l10n.R.string.core_label_allFiltersRemoved))
        showToastMessage(searchOption, textToast)
    }

    /**
     * Sets the option's offset to 0 before returning it. A null option is still put into the
     * result intent as a null extra.
     */
    private fun filterSelectedSuccessfully(searchOption: SearchOption?) {
        searchOption?.offset = 0
        val intent = Intent()
        intent.putExtra(
            "bundle_search_option",
            searchOption
        ) // Save the new search option in the intent as result
        setResult(Activity.RESULT_OK, intent) // Send the result
        finishPopupActivity()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(OUTSTATE_SEARCH_OPTION, searchOption)
        outState.putParcelable(OUTSTATE_LIST_RESULT, listResult)
    }

    companion object {
        private const val OUTSTATE_LIST_RESULT = "outstate_list_result"
        private const val OUTSTATE_SEARCH_OPTION = "outstate_search_option"

        /**
         * The list is cast to ArrayList, so callers must pass an ArrayList or null. Any other List
         * implementation throws ClassCastException here.
         */
        fun getStartIntent(
            context: Context, searchOption: SearchOption?, filterGroupItems: List<FilterGroupItem>?
        ): Intent {
            val intent = Intent(context, StorefinderFilterListActivity::class.java)
            intent.putExtra("bundle_search_option", searchOption)
            intent.putParcelableArrayListExtra(
                "bundle_filter_group_items",
                filterGroupItems as ArrayList<FilterGroupItem>?
            )
            return intent
        }
    }
    /**
     * The toast appears at once, and the result is delivered 700 ms later on the main looper, so
     * the activity stays open while the toast shows.
     */
    private fun showToastMessage(searchOption: SearchOption?, textToast: String) {
        showConfirmToast(
            Text.of(textToast)
        )
        Handler(Looper.getMainLooper()).postDelayed({
            filterSelectedSuccessfully(
                searchOption
            )
        }, 700)
    }
}
