package com.obdalio.base.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.obdalio.base.core.leakprevention.FragmentLifecycleAwareDataBinding

import io.reactivex.disposables.CompositeDisposable

import org.koin.android.ext.android.inject

/**
 * Base fragment of the data-binding screens: inflates [layoutId], binds [viewModel] to
 * [bindingVariable] and drops the binding again when the view is destroyed.
 */
abstract class BaseFragment<out VM : BaseArchViewModel, DB : ViewDataBinding> : Fragment() {

    abstract val viewModel: VM

    /**
     * The BR id of the layout variable that receives [viewModel].
     */
    abstract val bindingVariable: Int

    @get:LayoutRes
    abstract val layoutId: Int

    /**
     * Only valid between onCreateView and onDestroyView.
     */
    var binding: DB by FragmentLifecycleAwareDataBinding()
        private set

    val navController: NavController
        get() = findNavController()

    /**
     * Subscriptions of the current view; cleared in onDestroyView.
     */
    val compositeDisposable = CompositeDisposable()

    private val onBackPressedCallBackFactory: OnBackPressedCallBackFactory by inject()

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

    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
    }

    /**
     * Lets [action] handle the back presses of this activity until
     * [removeCurrentOnBackPressedCallback] is called or another callback is set.
     */
    fun FragmentActivity.setOnBackPressed(action: () -> Unit) {
        onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallBackFactory.getNew(action))
    }

    fun removeCurrentOnBackPressedCallback() {
        onBackPressedCallBackFactory.removeCurrent()
    }
}
