/*
 * A ViewPager whose touch swiping can be switched off through swipeLocked. Only touch and scroll
 * checks are blocked, because setCurrentItem is not overridden.
 */
package com.obdalio.uicomponent.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class LockableViewPager : ViewPager {

    var swipeLocked = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (!swipeLocked) super.onTouchEvent(event) else false
    }

    /**
     * Returning false while locked stops the pager from taking touch streams away from its
     * children.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (!swipeLocked) super.onInterceptTouchEvent(event) else false
    }

    /**
     * Also reports no horizontal scroll ability while locked.
     */
    override fun canScrollHorizontally(direction: Int): Boolean {
        return if (!swipeLocked) super.canScrollHorizontally(direction) else false
    }

}
