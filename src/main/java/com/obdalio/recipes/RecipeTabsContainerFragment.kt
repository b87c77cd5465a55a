/*
 * Hosts the recipes section as a tabbed pager, with a search tab that is always present and a
 * favorites tab only while the account is logged in. Both child fragments are created once in
 * onCreate and reused each time the pager is rebuilt. Login and logout callbacks from the account
 * listener rebuild the adapter, and onResume hides the tab bar and locks swiping for logged-out
 * users. Screen tracking is chosen by the pager's current item. The listener is registered in
 * onViewCreated and removed in onDestroyView.
 */
package com.obdalio.recipes

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.navigation.fragment.navArgs
import com.google.android.material.tabs.TabLayout
import com.eldevex.jumboclient.modules.ui.activity.recipes.RecipeAddSearchDetailActivity
import com.eldevex.jumboclient.modules.ui.fragment.recipes.FavoriteRecipesFragment
import com.eldevex.jumboclient.modules.ui.fragment.recipes.RecipeSearchFragment
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.account.domain.dao.listener.AccountDaoListener
import com.obdalio.basketlegacy.analytics.FirebaseAnalyticsHelper
import com.obdalio.legacy.ui.R
import com.obdalio.legacy.ui.databinding.FragmentRecipeMainBinding
import com.obdalio.services.store.Store
import com.obdalio.uicomponent.core.setTypefaceBold
import com.obdalio.uicomponent.core.setTypefaceRegular
import com.obdalio.uicomponent.views.LockableViewPager
import org.koin.android.ext.android.inject

class RecipeTabsContainerFragment : Fragment(), AccountDaoListener {
    /**
     * Supplies initialFilterId, which is handed to the search tab when that tab is created.
     */
    private val args: RecipeTabsContainerFragmentArgs by navArgs()

    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: LockableViewPager
    private val tabTitles: MutableList<String> = mutableListOf()

    private val accountDao: AccountDao by inject()
    private val analytics: FirebaseAnalyticsHelper by inject()

    /**
     * Built once per fragment instance and added again to every adapter that setupViewPager
     * creates.
     */
    private lateinit var recipeSearchFragment: RecipeSearchFragment
    private lateinit var favoriteRecipesFragment: FavoriteRecipesFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        recipeSearchFragment = RecipeSearchFragment.newInstance(args.initialFilterId)
        favoriteRecipesFragment = FavoriteRecipesFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_recipe_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = FragmentRecipeMainBinding.bind(view)

        binding.btSearch.setOnClickListener {
            startActivity(
                RecipeAddSearchDetailActivity
                    .getIntent(activity)
            )
        }

        // Paired with removeListener in onDestroyView, so login changes rebuild the tabs only
        // while this view exists.
        accountDao.addListener(this)

        viewPager = binding.viewpager
        tabLayout = binding.resultTabs
        viewPager.offscreenPageLimit = 0

        // The adapter must be set before trackPage, which reads viewPager.currentItem.
        setupViewPager()
        trackPage()
    }

    override fun onDestroyView() {
        accountDao.removeListener(this)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        toggleTabBar()
    }

    private fun toggleTabBar() {
        // When logged out only the search tab exists, so the bar is set to GONE and swipeLocked to
        // true.
        tabLayout.visibility = if (accountDao.isLoggedIn) View.VISIBLE else View.GONE
        viewPager.swipeLocked = !accountDao.isLoggedIn
    }

    fun trackPage() {
        // Position 0 is the search tab and 1 the favorites tab; any other index sends no event.
        when (viewPager.currentItem) {
            0 -> analytics.trackScreen(requireActivity(), "recipes", "recipes", "recipes")
            1 -> analytics.trackScreen(
                requireActivity(),
                "recipes",
                "recipes",
                "favorieten"
            )
        }
    }

    // Setup the tab headers of the recipes section
    private fun setupViewPager() {
        // Login callbacks can arrive while the fragment is detached, and getString and
        // childFragmentManager need an attached host.
        if (!isAdded) return // return when host is not attached to activity

        // Cleared first so repeated rebuilds on login or logout do not pile up titles.
        tabTitles.clear()
        // A fresh adapter makes the page count follow the current login state: one page logged
        // out, two logged in.
        val adapter = Adapter(childFragmentManager)

        adapter.addFragment(recipeSearchFragment, getString(R.string.recipes_screen_title_tab_all))
        tabTitles.add(getString(R.string.recipes_screen_title_tab_all))

        if (accountDao.isLoggedIn) {
            adapter.addFragment(
                favoriteRecipesFragment,
                getString(R.string.recipes_screen_title_tab_favorites)
            )
            tabTitles.add(getString(R.string.recipes_screen_title_tab_favorites))
        }

        // Drops the listener from the previous rebuild so that each selection is tracked only
        // once.
        tabLayout.clearOnTabSelectedListeners()

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                (tab?.view?.get(1) as? TextView)?.setTypefaceBold()
                trackPage()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                (tab?.view?.get(1) as? TextView)?.setTypefaceRegular()
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        viewPager.adapter = adapter
        // Builds the tabs from the adapter's page titles and keeps tab and page selection in step.
        tabLayout.setupWithViewPager(viewPager)
    }

    // Forwards activity results to the child fragments
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Each attached child gets every result unfiltered, so each child must check requestCode
        // itself.
        childFragmentManager.fragments.forEach { fragment ->
            fragment?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onLoggedIn() {
        setupViewPager()
    }

    override fun onLoggedOut() {
        setupViewPager()
    }

    /**
     * A store change leaves the tabs untouched.
     */
    override fun onHomeStoreChanged(store: Store) {}

    // Adapter to set the viewpager for the recipe tabs
    class Adapter(manager: FragmentManager) :
        FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Both lists grow together in addFragment, so one position indexes a page and its title;
         * only the current page is resumed.
         */
        private val fragmentList: MutableList<Fragment> = mutableListOf()
        private val fragmentTitleList: MutableList<String> = mutableListOf()

        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }

        override fun getCount(): Int {
            return fragmentList.size
        }

        fun addFragment(fragment: Fragment, title: String) {
            fragmentList.add(fragment)
            fragmentTitleList.add(title)
        }

        override fun getPageTitle(position: Int): CharSequence {
            return fragmentTitleList[position]
        }
    }
}
