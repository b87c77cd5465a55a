/*
 * Callback for unbinding a BindingViewHolder. The View overload is optional and does nothing
 * unless it is overridden.
 */
package com.obdalio.uicomponent.lister

import android.view.View

import com.obdalio.base.core.BaseViewModel

interface OnUnbind {
    fun onUnbind(viewHolder: BindingViewHolder<out BaseViewModel>)

    fun onUnbind(view: View) {
        // no-op default implementation
    }
}
