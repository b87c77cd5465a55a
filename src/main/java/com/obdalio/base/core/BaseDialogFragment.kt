/*
 * Each dialog view is inflated through data binding in onCreateView and tied to the view lifecycle
 * owner, so LiveData expressions update only while the view exists. The view model is handed over
 * under bindingVariable. The binding lives in a delegate that releases it with the view.
 */
package com.obdalio.base.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

import com.obdalio.base.core.leakprevention.FragmentLifecycleAwareDataBinding

/**
 * [DialogFragment] counterpart of [BaseFragment]: inflates [layoutId] and binds [viewModel] to
 * [bindingVariable].
 */
abstract class BaseDialogFragment<out VM : BaseArchViewModel, DB : ViewDataBinding> : DialogFragment() {

    abstract val viewModel: VM

    abstract val bindingVariable: Int

    @get:LayoutRes
    abstract val layoutId: Int

    var binding: DB by FragmentLifecycleAwareDataBinding()
        private set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because DialogFragment adds the returned root to the dialog
        // itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setVariable(bindingVariable, viewModel)
        return binding.root
    }
}
