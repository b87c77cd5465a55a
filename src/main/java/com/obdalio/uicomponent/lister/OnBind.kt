package com.obdalio.uicomponent.lister

import androidx.databinding.ViewDataBinding

/**
 * Callback that is handed a ViewDataBinding whenever onBind is called.
 */
interface OnBind {
    fun onBind(binding: ViewDataBinding)
}
