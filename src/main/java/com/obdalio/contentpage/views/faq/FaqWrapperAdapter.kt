/*
 * Supplies FAQ rows to a RecyclerView from a list of view models. Each holder is bound only once
 * its item view can find a lifecycle owner in the view tree. Rows that are not yet attached wait
 * until they are attached before binding.
 */
package com.obdalio.contentpage.views.faq

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.obdalio.contentpage.R
import com.obdalio.contentpage.databinding.ViewCpFaqitemBinding
import org.koin.core.component.KoinComponent
import kotlin.properties.Delegates

class FaqWrapperAdapter : RecyclerView.Adapter<FaqViewHolder>(), KoinComponent {

    /**
     * Any assignment, even of the same list, redraws every row. There is no diffing and no
     * per-item change animation.
     */
    var faqItems by Delegates.observable(emptyList<FaqViewModel>()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.view_cp_faqitem,
            parent, false
        )
        // The cast depends on view_cp_faqitem producing a ViewCpFaqitemBinding.
        return FaqViewHolder(binding as ViewCpFaqitemBinding)
    }

    override fun getItemCount() = faqItems.size

    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
        val model = faqItems[position]
        val itemView = holder.itemView

        // The lifecycle owner is found by walking up the attached hierarchy, so it is looked up
        // only when the view is in a window. If no owner is found, the holder stays unbound.
        if (ViewCompat.isAttachedToWindow(itemView)) {
            itemView.findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
                holder.bind(lifecycleOwner, model)
            }
        } else {
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Removed on the first attach so that this deferred bind runs once, with the
                    // model captured when onBindViewHolder was called.
                    itemView.removeOnAttachStateChangeListener(this)
                    itemView.findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
                        holder.bind(lifecycleOwner, model)
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {
                }
            })
        }

    }

}
