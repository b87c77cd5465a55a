/*
 * Lets an EditText scroll its own content inside a scrolling parent. On touch it stops the parent
 * from intercepting, and on finger up it lets the parent intercept again.
 */
package com.obdalio.uicomponent.core

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.widget.EditText

@SuppressLint("ClickableViewAccessibility")
fun EditText.enableNestedScroll() {
    this.setOnTouchListener { view, motionEvent ->
        if (view.id == this.id) {
            view.parent.requestDisallowInterceptTouchEvent(true)
            // The mask drops the pointer-index bits, so multi-touch actions compare correctly.
            when (motionEvent.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP -> view.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // Returning false leaves the event unconsumed, so the EditText still handles the cursor,
        // selection and its own scrolling.
        false
    }
}
