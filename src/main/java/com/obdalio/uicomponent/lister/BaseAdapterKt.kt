package com.obdalio.uicomponent.lister

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.paging.PagingConfig

const val DEFAULT_PAGE_SIZE = 10
val PAGING_CONFIG = PagingConfig(pageSize = DEFAULT_PAGE_SIZE)
const val NO_LIFECYCLE_OWNER = "No lifecycleOwner"

/**
 * The row layout is inflated without attaching it to parent, because RecyclerView attaches rows
 * itself.
 */
fun BaseAdapter.createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding =
        DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                obtainListItemLayoutId(viewType),
                parent,
                false).apply {
            // The lifecycle owner is taken from the parent's view tree and is null when none is
            // set there. The row's view tree takes it now; BindingViewHolder.bind sets it on the binding
            // after the view model: set before, a started owner runs the bindings at once without one.
            root.setViewTreeLifecycleOwner(parent.findViewTreeLifecycleOwner())
        }
