/*
 * onCreateView inflates the layout with data binding and gives it the view lifecycle owner, so
 * LiveData in the layout follows the view. It then sets the view model on the binding variable.
 * The binding is kept in a delegate that releases it when the view is destroyed.
 */
package com.obdalio.base.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obdalio.base.core.leakprevention.FragmentLifecycleAwareDataBinding

/**
 * Bottom sheet counterpart of [BaseFragment]: inflates [layoutId] and binds [viewModel] to
 * [bindingVariable].
 */
abstract class BaseBottomSheetDialogFragment<out VM : BaseArchViewModel, DB : ViewDataBinding> :
    BottomSheetDialogFragment() {

    abstract val viewModel: VM

    /**
     * A BR id that must name a variable of the layout at layoutId, or setVariable ignores the view
     * model.
     */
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
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setVariable(bindingVariable, viewModel)
        return binding.root
    }
}
