/*
 * Shows a stack of detail fragments in a full-screen container whose background fades in and whose
 * content slides up on open and slides down on close. The first fragment is placed with no back
 * stack entry, and its tag is kept in firstFragmentTag. Later fragments replace it and are pushed
 * onto the back stack, each named with its own tag. After every push or pop, updateToolBar
 * rebuilds the toolbar and overlay from the visible fragment and caches the toolbar view per tag.
 * isAnimating is shared by the back and finish animations to block a second pop while one is
 * running.
 */
package com.eldevex.jumboclient.application.tabnavigation.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import com.eldevex.jumboclient.application.tabnavigation.fragment.DetailToolbarProvider
import com.obdalio.legacy.ui.R

abstract class BaseDetailActivity : AbstractActivity() {

    /**
     * Tag of the root fragment, which has no back stack entry. It is saved across recreation so
     * currentlyVisibleFragmentTag still resolves when the stack is empty.
     */
    protected var firstFragmentTag: String? = null
    /**
     * Last toolbar view built for each fragment tag, handed back to the provider as its previous
     * content. Keys may be null when a fragment's tag is null.
     */
    private val toolbarStack = HashMap<String?, View>()
    /**
     * Set true when a slide-out or finish animation starts and false when it ends. While true,
     * back presses start no new pop.
     */
    private var isAnimating: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_detail_activity)

        if (savedInstanceState != null) {
            firstFragmentTag = savedInstanceState.getString(OUTSTATE_FIRST_FRAGMENT_TAG)
        }

        // The up button goes through onBackPressed so the pop is animated. The close button drops
        // its own listener first, so a double tap cannot start the finish animation twice.
        findViewById<View>(R.id.up_button)!!.setOnClickListener { onBackPressed() }
        findViewById<View>(R.id.close_button)!!.setOnClickListener { v ->
            v.setOnClickListener(null)
            finish()
        }

        // Suppresses the window transition so the fade and slide below are the only entry
        // animation.
        overridePendingTransition(0, 0)

        val fadeAnimation = AnimationUtils.loadAnimation(this, androidx.appcompat.R.anim.abc_fade_in)
        findViewById<View>(R.id.background)!!.startAnimation(fadeAnimation)

        // After recreation the fragment manager restores the fragments, but the freshly inflated
        // toolbar and overlay containers are empty, so they are rebuilt here.
        if (savedInstanceState != null) {
            updateToolBar()
        }
    }

    override fun onBackPressed() {
        val fragmentManager = supportFragmentManager
        if (fragmentManager.backStackEntryCount > 0) {
            val topEntry = fragmentManager.getBackStackEntryAt(fragmentManager.backStackEntryCount - 1)
            // A zoom entry is left to default back handling, with no slide-out and no
            // toolbar-cache cleanup here.
            if (DETAIL_NAVIGATION_ZOOM_FRAGMENT_TAG == topEntry.name) {
                super.onBackPressed()
                return
            }
            val topFragment = fragmentManager.findFragmentByTag(topEntry.name)
            // The cache entry is dropped before the animation, so a later fragment with the same
            // tag builds a fresh toolbar.
            toolbarStack.remove(topEntry.name)
            val slideOutAnimation = AnimationUtils.loadAnimation(this, com.obdalio.libraries.resources.R.anim.slide_out_right)
            // Keeps the view off-screen after the slide until the pop removes it, instead of
            // snapping back into place.
            slideOutAnimation.fillAfter = true

            slideOutAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    isAnimating = true
                }

                override fun onAnimationEnd(animation: Animation) {
                    // Pops only if this animation really ran, then rebuilds the toolbar for the
                    // entry now on top.
                    if (isAnimating) {
                        supportFragmentManager.popBackStackImmediate()
                        updateToolBar()
                    }
                    isAnimating = false
                }

                override fun onAnimationRepeat(animation: Animation) {

                }
            })
            // requireView throws if the fragment has no view. While another animation runs, the
            // listener built above is never attached.
            if (topFragment != null && !isAnimating) {
                topFragment.requireView().startAnimation(slideOutAnimation)
            }

        } else if (!isAnimating) {
            super.onBackPressed()
        }
    }

    protected val currentlyVisibleFragmentTag: String?
        get() = if (supportFragmentManager.backStackEntryCount > 0)
            supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1).name
        else
            firstFragmentTag

    /**
     * Updates the toolbar content with new fragment data.
     */
    fun updateToolBar() {
        // The up button is shown only when there is an entry to pop.
        setUpButtonVisible(supportFragmentManager.backStackEntryCount >= 1)
        removeCustomToolbarViews()
        removeOverlayViews()

        val visibleFragmentTag = currentlyVisibleFragmentTag
        val previousToolBarContent = toolbarStack[visibleFragmentTag]
        val currentFragment = supportFragmentManager.findFragmentByTag(visibleFragmentTag)

        // A fragment that is not a DetailToolbarProvider leaves both containers empty and gets no
        // cache entry.
        if (currentFragment !is DetailToolbarProvider) {
            return
        }
        val provider = currentFragment
        // Passing the cached view lets the provider return the same toolbar it built the last time
        // this tag was shown.
        val toolbarView = provider.getToolBarContent(this, null, previousToolBarContent)
        addCustomToolbarView(toolbarView)

        val overlayContainer = findViewById<ViewGroup>(R.id.overlay_content_container)
        addOverlayView(overlayContainer, provider.getOverlayContent(this, overlayContainer, null))
        // The provider must return a toolbar view here, or the non-null assertion fails.
        toolbarStack[visibleFragmentTag] = toolbarView!!

    }

    /**
     * The background fades out and the content slides down; the activity truly finishes only when
     * the slide ends, through finishActivity.
     */
    override fun finish() {
        val fadeAnimation = AnimationUtils.loadAnimation(this, androidx.appcompat.R.anim.abc_fade_out)
        findViewById<View>(R.id.background)!!.startAnimation(fadeAnimation)

        val slideInAnimation = AnimationUtils.loadAnimation(this, com.obdalio.libraries.resources.R.anim.slide_out_down)

        slideInAnimation.fillAfter = true
        findViewById<View>(R.id.contentView)!!.startAnimation(slideInAnimation)

        slideInAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                isAnimating = true
            }

            override fun onAnimationEnd(animation: Animation) {
                isAnimating = false
                finishActivity()
                // Called after finishing so no system exit animation plays over the custom one.
                overridePendingTransition(0, 0)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    /**
     * Shouldn't be used in general (use finish() instead). This method only bypasses the animation
     */
    protected fun finishActivity() {
        super.finish()
    }

    override fun setContentView(layoutResID: Int) {
        // Inflates without a parent, then attaches the view through the overload below, filling
        // the window in both dimensions.
        val view = layoutInflater.inflate(layoutResID, null)
        setContentView(view)
    }

    override fun setContentView(view: View?) {
        setContentView(view, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
    }

    private fun addCustomToolbarView(view: View?) {
        if (view != null) {
            val container = findViewById<ViewGroup>(R.id.toolbar_view_container)!!
            container.addView(view, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
        }
    }

    private fun addOverlayView(containerView: ViewGroup?, view: View?) {
        if (view != null && containerView != null) {
            containerView.addView(view)
        }
    }

    private fun removeCustomToolbarViews() {
        val containerView = findViewById<ViewGroup>(R.id.toolbar_view_container)
        containerView?.removeAllViews()
    }

    private fun removeOverlayViews() {
        val container = findViewById<ViewGroup>(R.id.overlay_content_container)!!
        container.removeAllViews()
    }

    fun addDetailNavigationFragment(detailNavigationFragment: Fragment) {
        // With no tag, a numbered tag is generated.
        replaceAndAddFragmentToBackStack(detailNavigationFragment, null)
    }

    fun addDetailNavigationFragment(detailNavigationFragment: Fragment, tag: String?) {
        replaceAndAddFragmentToBackStack(detailNavigationFragment, tag)
    }

    private fun setUpButtonVisible(visible: Boolean) {
        findViewById<View>(R.id.up_button)!!.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun replaceAndAddFragmentToBackStack(fragment: Fragment, tag: String?) {
        val fragmentManager = supportFragmentManager
        // An empty fragment manager means this is the root fragment. It gets no back stack entry
        // and waits for the content slide-in.
        val wasEmpty = (fragmentManager.fragments.isEmpty())
        var detailFragmentTag = tag
        if (TextUtils.isEmpty(detailFragmentTag)) {
            val suffix = fragmentManager.backStackEntryCount
            // The root takes suffix 0 with no entry, so pushed fragments use count + 1. For
            // example, the root is "...tag0", the first push at count 0 is "...tag1", and the next
            // push at count 1 is "...tag2".
            detailFragmentTag = DETAIL_NAVIGATION_FRAGMENT_TAG + if (wasEmpty) suffix else suffix + 1
        }
        if (wasEmpty) {
            val slideInAnimation = AnimationUtils.loadAnimation(this, com.obdalio.libraries.resources.R.anim.slide_in_up)
            // The slide-in starts ANIMATION_DELAY milliseconds late, and the root fragment is
            // added only when the slide ends.
            slideInAnimation.startOffset = ANIMATION_DELAY.toLong()
            findViewById<View>(R.id.contentView)!!.startAnimation(slideInAnimation)
            slideInAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {

                }

                override fun onAnimationEnd(animation: Animation) {
                    val fragmentTransaction = fragmentManager.beginTransaction()
                    fragmentTransaction.replace(R.id.base_detail_fragment_container, fragment, detailFragmentTag)
                    fragmentTransaction.commitAllowingStateLoss()
                    // Runs the transaction now so the lookup by tag in updateToolBar finds the new
                    // fragment.
                    fragmentManager.executePendingTransactions()
                    firstFragmentTag = detailFragmentTag
                    updateToolBar()

                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
        } else {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.base_detail_fragment_container, fragment, detailFragmentTag)
            // The tag is used as the back stack name, which is what onBackPressed and
            // currentlyVisibleFragmentTag look up.
            fragmentTransaction.addToBackStack(detailFragmentTag)
            fragmentTransaction.commitAllowingStateLoss()
            // Running the transaction now also creates fragment.view in time for the slide-in.
            supportFragmentManager.executePendingTransactions()
            val currentView = fragment.view
            // A zoom fragment appears without the slide-in.
            if (DETAIL_NAVIGATION_ZOOM_FRAGMENT_TAG != detailFragmentTag && currentView != null) {
                val slideInAnimation = AnimationUtils.loadAnimation(this, com.obdalio.libraries.resources.R.anim.slide_in_right)
                currentView.startAnimation(slideInAnimation)
            }
            updateToolBar()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragmentManager = supportFragmentManager
        var currentFragmentTag = firstFragmentTag
        if (fragmentManager.backStackEntryCount > 0) {
            val backStackEntry = fragmentManager.getBackStackEntryAt(fragmentManager.backStackEntryCount - 1)
            currentFragmentTag = backStackEntry.name
        }
        // A fragment that is not a provider gives null here, leaving the toolbar container empty.
        val currentFragment = supportFragmentManager.findFragmentByTag(currentFragmentTag) as? DetailToolbarProvider

        // Only the toolbar is rebuilt here; the overlay and the toolbar cache are left as they
        // were.
        removeCustomToolbarViews()
        if (currentFragmentTag != null) {
            currentFragment?.getToolBarContent(this, null, toolbarStack[currentFragmentTag])?.let { addCustomToolbarView(it) }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the root tag needs saving, since the fragment manager restores back stack names
        // itself.
        outState.putString(OUTSTATE_FIRST_FRAGMENT_TAG, firstFragmentTag)
    }

    companion object {

        /**
         * Delay in milliseconds before the root fragment's slide-in starts.
         */
        private const val ANIMATION_DELAY = 200

        private const val DETAIL_NAVIGATION_FRAGMENT_TAG = "detail_navigation_fragment_tag"
        /**
         * A fragment added with this tag skips the slide-in, and popping it is left to default
         * back handling.
         */
        const val DETAIL_NAVIGATION_ZOOM_FRAGMENT_TAG = "detail_navigation_zoom_fragment_tag"

        const val OUTSTATE_FIRST_FRAGMENT_TAG = "outstate_first_fragment_tag"
    }
}
