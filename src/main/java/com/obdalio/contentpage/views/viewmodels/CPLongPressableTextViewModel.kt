/*
 * Shows a content-page text that copies its data to the system clipboard on a long press. onBind
 * attaches the listener only when the binding is the long-pressable text binding. onUnbind clears
 * it so a recycled view does not keep copying this model's text.
 */
package com.obdalio.contentpage.views.viewmodels

import android.content.ClipData
import android.content.ClipboardManager
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.obdalio.base.core.BaseViewModel
import com.obdalio.contentpage.databinding.ViewCpTextLongPressableBinding
import com.obdalio.contentpage.views.ContentPageViewType
import com.obdalio.service.contentpage.api.dto.ContentPageLongPressableText
import com.obdalio.uicomponent.lister.BindingViewHolder
import com.obdalio.uicomponent.lister.OnBind
import com.obdalio.uicomponent.lister.OnUnbind

class CPLongPressableTextViewModel(val text: ContentPageLongPressableText) : CPBaseViewModel(),
    OnBind, OnUnbind {
    override val viewType get() = ContentPageViewType.TEXT_LONG_PRESSABLE

    override fun onBind(binding: ViewDataBinding) {
        // With any other binding type this returns early, so no listener is attached.
        val viewCpTextLongPressableBinding = (binding as? ViewCpTextLongPressableBinding) ?: return

        viewCpTextLongPressableBinding.textView.setOnLongClickListener { v ->
            val clipboardManager =
                ContextCompat.getSystemService(
                    v.context,
                    ClipboardManager::class.java
                ) ?: return@setOnLongClickListener false

            // Creates a new text clip to put on the clipboard
            val clip: ClipData = ClipData.newPlainText(null, text.data)
            // Set the clipboard's primary clip.
            clipboardManager.setPrimaryClip(clip)
            // Return true to indicate that the callback consumed the long click
            true
        }
    }

    override fun onUnbind(viewHolder: BindingViewHolder<out BaseViewModel>) {
        // Removes the listener set in onBind; bindings of any other type are left untouched.
        val viewCpTextLongPressableBinding =
            viewHolder.binding as? ViewCpTextLongPressableBinding ?: return
        viewCpTextLongPressableBinding.textView?.setOnLongClickListener(null)
    }
}
