/*
 * Builds a carousel component: a themed ConstraintLayout that inflates its own data binding, shows
 * a title and a RecyclerView list, and is driven by a ListCarouselViewModel. Each constructor
 * wraps the context in the same theme, inflates the binding into this view and wires the list to
 * one shared adapter. The constructors that take attributes also read XML settings. setViewModel
 * passes those settings to the view model and, once the view is attached, observes its title and
 * items into the views, while selections from the adapter go back to the view model.
 */
package com.obdalio.uicomponent.views.listcarousel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnAttach
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.obdalio.libraries.resources.R
import com.obdalio.uicomponent.core.setHeaderTextFromHtml
import com.obdalio.uicomponent.core.snapToStart
import com.obdalio.uicomponent.databinding.ListCarouselViewBinding
import com.obdalio.uicomponent.lister.MarginItemDecoration
import com.obdalio.uicomponent.views.ViewLifecycleAwareValue
import org.koin.core.component.KoinComponent

class ListCarouselView : ConstraintLayout, KoinComponent {

    /**
     * One instance is shared by the RecyclerView setup and the observers in setViewModel, which
     * feed it item lists and listen to its selection events.
     */
    internal val carouselListAdapter: CarouselListAdapter = CarouselListAdapter()

    internal var binding: ListCarouselViewBinding by ViewLifecycleAwareValue()
        private set

    /**
     * Set only by readAttributes, so it must be read before setViewModel hands it to the view
     * model; it stays false when built from code.
     */
    private var enableViewMoreButton: Boolean = false
    private var emptyCarouselMessage: String? = null

    /**
     * This constructor reads no attributes, so the view-more flag stays false and the empty-state
     * message null.
     */
    constructor(context: Context) : super(ContextThemeWrapper(context, R.style.Theme_Kompas_DayNight)) {
        binding = ListCarouselViewBinding.inflate(
            LayoutInflater.from(ContextThemeWrapper(this.context, R.style.Theme_Kompas_DayNight)), this, true
        )
        // Bind the lifecycle owner once the view is attached to a window
        doOnAttach {
            // If no lifecycle owner is found in the view tree, the binding is left without one.
            findViewTreeLifecycleOwner()?.let { owner -> binding.lifecycleOwner = owner }
        }
        binding.rvLists.apply {
            adapter = carouselListAdapter
            snapToStart()
            addItemDecoration(MarginItemDecoration(0, resources.getDimension(R.dimen.margin_s).toInt(), 0))
            // Turned off so the list does not take part in nested scrolling with a scrolling
            // parent.
            isNestedScrollingEnabled = false
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(ContextThemeWrapper(context, R.style.Theme_Kompas_DayNight), attrs) {
        binding = ListCarouselViewBinding.inflate(
            LayoutInflater.from(ContextThemeWrapper(this.context, R.style.Theme_Kompas_DayNight)), this, true
        )
        doOnAttach {
            findViewTreeLifecycleOwner()?.let { owner -> binding.lifecycleOwner = owner }
        }
        binding.rvLists.apply {
            adapter = carouselListAdapter
            snapToStart()
            addItemDecoration(MarginItemDecoration(0, resources.getDimension(R.dimen.margin_s).toInt(), 0))
            isNestedScrollingEnabled = false
        }
        readAttributes(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(ContextThemeWrapper(context, R.style.Theme_Kompas_DayNight), attrs, defStyle) {
        binding = ListCarouselViewBinding.inflate(
            LayoutInflater.from(ContextThemeWrapper(this.context, R.style.Theme_Kompas_DayNight)), this, true
        )
        doOnAttach {
            findViewTreeLifecycleOwner()?.let { owner -> binding.lifecycleOwner = owner }
        }
        binding.rvLists.apply {
            adapter = carouselListAdapter
            snapToStart()
            addItemDecoration(MarginItemDecoration(0, resources.getDimension(R.dimen.margin_s).toInt(), 0))
            isNestedScrollingEnabled = false
        }
        readAttributes(attrs, defStyle)
    }

    private fun readAttributes(attrs: AttributeSet, defStyle: Int) {
        val resourceId = with(context.obtainStyledAttributes(attrs, com.obdalio.uicomponent.R.styleable.ListCarouselView, defStyle, 0)) {
            enableViewMoreButton =
                getBoolean(com.obdalio.uicomponent.R.styleable.ListCarouselView_carousel_enable_view_more_button, false)
            emptyCarouselMessage =
                getString(com.obdalio.uicomponent.R.styleable.ListCarouselView_carousel_empty_text)
            // The resource id is read last so recycle() runs after every read; the id is the value
            // returned from the with block.
            getResourceId(com.obdalio.uicomponent.R.styleable.ListCarouselView_carousel_title, 0).also { recycle() }
        }
        // An id of 0 means no title attribute, so the title is left as inflated.
        if (resourceId != 0) binding.tvTitle.setHeaderTextFromHtml(context.getString(resourceId))
    }

    fun setViewModel(viewModel: ListCarouselViewModel?) {
        if (viewModel == null) return
        // Only the first non-null view model is bound; later calls return here, so observers are
        // never registered twice.
        if (binding.viewModel != null) return
        binding.viewModel = viewModel
        // XML settings reach the view model only through this call.
        viewModel.setEnableLimitedAmountOfItems(enableViewMoreButton)
        viewModel.setEmptyStateMessage(emptyCarouselMessage)
        doOnAttach {
            findViewTreeLifecycleOwner()?.let { owner ->
                viewModel.title.observe(owner) { binding.tvTitle.setHeaderTextFromHtml(it) }
                // The !! throws if the item LiveData ever emits null.
                viewModel.carouselListItems.observe(owner) { carouselListAdapter.reset(it!!) }
                // Selection reads binding.viewModel when the event fires; it is the same object as
                // the parameter because it is set only once.
                carouselListAdapter.onItemSelected.observe(owner) { binding.viewModel?.onItemSelected(it) }
            }
        }
    }
}
