/*
 * Shows one FAQ row whose description expands or collapses when the chevron or the title is
 * tapped. bind copies the view model's open state straight onto the chevron rotation and the
 * description visibility, with no animation. toggle changes the state on the view model first,
 * then reads it back to rotate the chevron, animate the height and report openings. The view model
 * and the running animator belong to this holder and are replaced as RecyclerView reuses it.
 */
package com.obdalio.contentpage.views.faq

import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.obdalio.contentpage.BR
import com.obdalio.contentpage.databinding.ViewCpFaqitemBinding
import com.obdalio.contentpage.views.ContentPageTrackingHelper
import com.obdalio.uicomponent.AnimationHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FaqViewHolder(val binding: ViewCpFaqitemBinding) :
    RecyclerView.ViewHolder(binding.root), KoinComponent {

    var viewModel: FaqViewModel? = null
    /**
     * Kept so that a second tap can cancel an expand or collapse that is still running before the
     * next one starts.
     */
    private var animation: ValueAnimator? = null

    /**
     * Computed on each access, so it matches the currently bound item. The exact parent width and
     * unbounded height give the description's full wrapped height, even while it is GONE.
     */
    private val realDescriptionHeight: Int get() {
        val parent = binding.tvDescription.parent as View
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(
            0,
            View.MeasureSpec.UNSPECIFIED
        )
        binding.tvDescription.measure(widthSpec, heightSpec)
        return binding.tvDescription.measuredHeight
    }

    val tracker: ContentPageTrackingHelper by inject()

    init {
        binding.ivChevron.setOnClickListener {
            toggle()
        }
        binding.tvTitle.setOnClickListener {
            toggle()
        }
    }

    fun bind(lifecycleOwner: LifecycleOwner, viewModel: FaqViewModel) {
        this.viewModel = viewModel
        binding.lifecycleOwner = lifecycleOwner
        binding.setVariable(BR.viewModel, viewModel)
        // A null LiveData value counts as closed.
        val open = viewModel.isOpen.value == true
        binding.ivChevron.rotation = if (open) 180f else 0f
        binding.tvDescription.visibility = if (open) View.VISIBLE else View.GONE
        // Applies the bindings now, so a reused holder shows the new item's data in this layout
        // pass rather than the old one's.
        binding.executePendingBindings()
    }

    private fun toggle() {
        viewModel?.toggleOpen()
        // Read after toggleOpen, so this is the new state. If viewModel is null because the holder
        // was never bound, this is false and the row animates closed.
        val isOpen = viewModel?.isOpen?.value == true

        binding.ivChevron.animate().rotation(if (isOpen) 180f else 0f).setDuration(300).start()

        animation?.cancel()
        animation = AnimationHelper.expandAnimation(
            view = binding.tvDescription,
            isOpen = isOpen,
            height = realDescriptionHeight
        ).also { it.start() }

        if (isOpen) {
            // Only openings are tracked; closing reports nothing.
            viewModel?.let { tracker.faqPressed(it.faqItem) }
        }
    }

}
