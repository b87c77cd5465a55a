/*
 * Hosts Compose content inside a data-binding list row: onBind takes the ComposeView from the
 * listitem_compose binding, sets it to be disposed with its view tree lifecycle, lets the subclass
 * fill it via setContent and keeps it, while onUnbind disposes the composition of whichever view
 * model the holder carries.
 */
package com.obdalio.uicompose.listers

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.ViewDataBinding
import com.obdalio.base.core.BaseViewModel
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.uicomponent.lister.BindingViewHolder
import com.obdalio.uicomponent.lister.OnBind
import com.obdalio.uicomponent.lister.OnUnbind
import com.obdalio.uicompose.R
import com.obdalio.uicompose.databinding.ListitemComposeBinding

abstract class ComposeListItemViewModel : ListItemViewModel, OnBind, OnUnbind {

  var composeView: ComposeView? = null

  override val layoutId: Int get() = R.layout.listitem_compose

  override fun onBind(binding: ViewDataBinding) {
    // The cast throws if the row was inflated from another layout.
    val composeView = (binding as ListitemComposeBinding).composeView
    composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    setContent(composeView)
    this.composeView = composeView
  }

  override fun onUnbind(viewHolder: BindingViewHolder<out BaseViewModel>) {
    (viewHolder.viewModel as? ComposeListItemViewModel)?.composeView?.disposeComposition()
  }

  abstract fun setContent(composeView: ComposeView)
}
