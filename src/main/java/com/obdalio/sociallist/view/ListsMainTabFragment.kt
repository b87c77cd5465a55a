/*
 * Hosts two tabs in a ViewPager, discover lists at position 0 and my lists at position 1, tied to
 * a tab bar and a toolbar whose back button pops the navigation stack. The start tab comes from
 * the navigation argument openTabIndex. selectDiscoverListsTab lets other code switch back to the
 * first tab while the view exists.
 */
package com.obdalio.sociallist.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obdalio.sociallist.databinding.FragmentListsMainTabBinding
import com.obdalio.sociallist.view.mylists.DiscoverListsFragment
import com.obdalio.sociallist.view.overview.MyListsOverviewFragment
import com.obdalio.uicomponent.interfaces.GroceriesMainTabSelector
import com.obdalio.uicomponent.views.SimpleTabAdapter
import com.obdalio.uicomponent.views.enableBackButton
import com.obdalio.libraries.l10n.R as CoreR

/**
 * The lists screen (nav_lists): a discover tab and a my-lists tab; openTabIndex picks the tab it opens on.
 */
class ListsMainTabFragment : Fragment(), GroceriesMainTabSelector {

    private val args: ListsMainTabFragmentArgs by navArgs()
    /**
     * Held only between onCreateView and onDestroyView, so the fragment does not keep views after
     * they are gone.
     */
    private var binding: FragmentListsMainTabBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentListsMainTabBinding.inflate(inflater, container, false).also { binding = it }
        binding.toolbar.setTitle(CoreR.string.core_label_lists)
        binding.toolbar.enableBackButton { findNavController().popBackStack() }
        // The order of addFragment calls fixes the tab positions; DISCOVER_LISTS_TAB_POSITION
        // relies on discover being added first.
        binding.viewPager.adapter = SimpleTabAdapter(childFragmentManager).apply {
            addFragment(DiscoverListsFragment.newInstance(), getString(CoreR.string.core_label_discoverLists))
            addFragment(MyListsOverviewFragment.newInstance(), getString(CoreR.string.core_label_my_lists))
        }
        binding.listTabs.setupWithViewPager(binding.viewPager)
        // Applied only on first creation, so a restored pager keeps the page it had, and the jump
        // happens without animation.
        if (savedInstanceState == null) binding.viewPager.setCurrentItem(args.openTabIndex, false)
        return binding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun selectDiscoverListsTab() {
        // The safe calls make this do nothing when there is no view.
        binding?.viewPager?.setCurrentItem(DISCOVER_LISTS_TAB_POSITION, true)
    }

    private companion object {
        const val DISCOVER_LISTS_TAB_POSITION = 0
    }
}
