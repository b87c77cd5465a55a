package com.obdalio.base.core

import androidx.activity.OnBackPressedCallback

/**
 * Helper class for making sure only one instance of [OnBackPressedCallback] is added at a time.
 */
class OnBackPressedCallBackFactory {

    private var current: OnBackPressedCallback? = null

    fun getNew(actionCallback: () -> Unit): OnBackPressedCallback {
        // Drops the previous callback so at most one from this factory stays registered.
        current?.remove()
        return object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = actionCallback.invoke()
        }.also {
            // Kept so the next call can remove it.
            current = it
        }
    }

    fun removeCurrent() {
        current?.remove()
    }
}
