/*
 * Builds a tab pager whose fragments are supplied as factories. addFragment stores a factory and a
 * title at the same index, and getItem runs each factory at most once per position, then reuses
 * the cached fragment.
 */
package com.obdalio.uicomponent.views

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class SimpleLazyTabAdapter(manager: FragmentManager) :
    FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val fragmentsListLazy = mutableListOf<() -> Fragment>()
    private val fragmentMap = mutableMapOf<Int, Fragment>()
    private val fragmentTitleList = mutableListOf<String>()

    override fun getPageTitle(position: Int): String {
        return fragmentTitleList[position]
    }

    // Fragments are created on first request and cached per position
    override fun getItem(position: Int): Fragment {
        // The factory runs only when the position has no cached fragment, so asking for position 1
        // twice creates one fragment.
        return fragmentMap.computeIfAbsent(position) { fragmentsListLazy[it]() }
    }

    override fun getCount() = fragmentsListLazy.size

    /**
     * Keeps titles and factories index-aligned, so page titles match their fragments.
     */
    fun addFragment(lazyFragment: () -> Fragment, title: String) {
        fragmentsListLazy.add(lazyFragment)
        fragmentTitleList.add(title)
    }
}
