/*
 * Defines a ConstraintLayout that inflates its own collapsible layout, plus data-binding adapters
 * that connect it to a CollapsibleViewViewModel. The viewModel adapter stores and binds the model,
 * then observes its collapsible state through the context's lifecycle owner, so each change drives
 * updateUIState. A second adapter picks a text view's description from a string resource and an
 * optional count.
 */
package com.obdalio.legacy_uicomponent.views.collapsable

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.constraintlayout.widget.ConstraintLayout
import com.obdalio.base.extensions.isNullOrZero
import com.obdalio.legacy_uicomponent.databinding.ViewCollapsibleBinding
import com.obdalio.uicomponent.R
import com.obdalio.uicomponent.core.findLifecycleOwner
import org.koin.core.component.KoinComponent

/**
 * This class is assistance view to include in other views.
 * It has general requirements to work with (like set title and description).
 */

class CollapsibleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), KoinComponent {
    /**
     * Set only by the viewModel binding adapter; reading it before then throws.
     */
    lateinit var viewModel: CollapsibleViewViewModel
    var binding: ViewCollapsibleBinding

    init {
        binding = ViewCollapsibleBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * A true state shows the description and turns the chevron 180 degrees; false hides it and
     * resets the rotation to 0.
     */
    fun updateUIState(isCollapsed: Boolean) {
        if (!isCollapsed) {
            binding.tvDescription.visibility = View.GONE
            binding.ivChevron.rotation = 0f
        } else {
            binding.tvDescription.visibility = View.VISIBLE
            binding.ivChevron.rotation = 180f
        }
    }

}

@BindingAdapter("viewModel")
fun CollapsibleView.setViewModel(viewModel: CollapsibleViewViewModel?) {
    if (viewModel != null) {
        this.viewModel = viewModel
        binding.viewModel = viewModel
        // Without a lifecycle owner the model is still bound, but no state observer is registered.
        context.findLifecycleOwner()?.let { lifecycleOwner: LifecycleOwner ->
            lifecycleOwner.lifecycle.addObserver(viewModel)
            binding.lifecycleOwner = lifecycleOwner
            viewModel.collapsibleViewState.observe(lifecycleOwner, Observer {
                it?.let { updateUIState(it) }
            })
        }
    }
}

@BindingAdapter(requireAll = false, value = ["descriptionResourceId", "maxApplications"])
fun AppCompatTextView.setDescriptionResourceId(
    descriptionResourceId: Int, maxApplications: Int?
) {
    // For example, id 0 gives the empty-state label; with a valid id, maxApplications 5 formats
    // the string with 5, while null or 0 reads it unformatted.
    text = if (!descriptionResourceId.isNullOrZero()) {
        if (maxApplications.isNullOrZero()) context.getString(descriptionResourceId)
        else context.getString(descriptionResourceId, maxApplications ?: 0)
    }
    else {
        context.getString(R.string.core_label_emptyState)
    }
}
