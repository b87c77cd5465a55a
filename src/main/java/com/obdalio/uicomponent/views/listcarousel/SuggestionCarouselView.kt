/*
 * Hosts a horizontally snapping list of carousel items inside a constraint layout themed with a
 * fixed style, and connects a view model to it once a lifecycle owner is available. Each
 * constructor inflates the binding, gives the binding a lifecycle owner right away or on first
 * attach, and sets up the list with the shared adapter. setViewModel then binds one model and,
 * once attached, sends the model's item list into the adapter and the adapter's selections back to
 * the model.
 */
package com.obdalio.uicomponent.views.listcarousel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.obdalio.libraries.resources.R
import com.obdalio.uicomponent.core.snapToStart
import com.obdalio.uicomponent.databinding.ListSuggestionCarouselViewBinding
import com.obdalio.uicomponent.lister.MarginItemDecoration
import com.obdalio.uicomponent.views.ViewLifecycleAwareValue
import org.koin.core.component.KoinComponent

class SuggestionCarouselView : ConstraintLayout, KoinComponent {

    /**
     * Each constructor assigns this before anything else, because every later step, including the
     * attach listeners and setViewModel, reads it.
     */
    private var binding by ViewLifecycleAwareValue<ListSuggestionCarouselViewBinding>()
    /**
     * One adapter per view: the constructors give it to the list, and setViewModel feeds it items
     * and observes its selections.
     */
    internal val carouselListAdapter = CarouselListAdapter()

    /**
     * The context is wrapped in the theme here and again for the inflater, so the inflated layout
     * resolves that theme's attributes.
     */
    constructor(context: Context) : super(ContextThemeWrapper(context, R.style.Theme_Kompas_DayNight)) {
        binding = ListSuggestionCarouselViewBinding.inflate(LayoutInflater.from(ContextThemeWrapper(getContext(), R.style.Theme_Kompas_DayNight)), this, true)
        with(this) {
            // A view that is still being constructed is normally not attached yet, so the listener
            // branch is the usual path; findViewTreeLifecycleOwner only finds an owner once the
            // view sits in a tree that provides one.
            if (ViewCompat.isAttachedToWindow(this)) {
                this.findViewTreeLifecycleOwner()?.also { binding.lifecycleOwner = it }
            } else {
                addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        // Removing the listener before doing the work makes it run only on the
                        // first attach, so later reattachments never replace the lifecycle owner.
                        removeOnAttachStateChangeListener(this)
                        // If no owner is found, the binding stays without one and LiveData used in
                        // layout expressions is not observed.
                        this@with.findViewTreeLifecycleOwner()?.also { binding.lifecycleOwner = it }
                    }

                    override fun onViewDetachedFromWindow(v: View) { }
                })
            }
        }

        with (binding.rvLists) {
            adapter = carouselListAdapter
            snapToStart()
            // getDimension returns a float pixel size, which toInt truncates toward zero.
            addItemDecoration(MarginItemDecoration(
                0, resources.getDimension(R.dimen.margin_s).toInt(), 0
            ))
            // Turning this off keeps the list out of a scrolling parent's nested scroll handling.
            isNestedScrollingEnabled = false
        }
    }

    /**
     * Same setup as the one-argument constructor, with the XML attributes passed to the
     * superclass.
     */
    constructor(context: Context, attrs: AttributeSet) : super(ContextThemeWrapper(context, R.style.Theme_Kompas_DayNight), attrs) {
        binding = ListSuggestionCarouselViewBinding.inflate(LayoutInflater.from(ContextThemeWrapper(getContext(), R.style.Theme_Kompas_DayNight)), this, true)
        with(this) {
            if (ViewCompat.isAttachedToWindow(this)) {
                this.findViewTreeLifecycleOwner()?.also { binding.lifecycleOwner = it }
            } else {
                addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        removeOnAttachStateChangeListener(this)
                        this@with.findViewTreeLifecycleOwner()?.also { binding.lifecycleOwner = it }
                    }

                    override fun onViewDetachedFromWindow(v: View) { }
                })
            }
        }

        with (binding.rvLists) {
            adapter = carouselListAdapter
            snapToStart()
            addItemDecoration(MarginItemDecoration(
                0, resources.getDimension(R.dimen.margin_s).toInt(), 0
            ))
            isNestedScrollingEnabled = false
        }
    }

    /**
     * Same setup again, also passing the default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(ContextThemeWrapper(context, R.style.Theme_Kompas_DayNight), attrs, defStyle) {
        binding = ListSuggestionCarouselViewBinding.inflate(LayoutInflater.from(ContextThemeWrapper(getContext(), R.style.Theme_Kompas_DayNight)), this, true)
        with(this) {
            if (ViewCompat.isAttachedToWindow(this)) {
                this.findViewTreeLifecycleOwner()?.also { binding.lifecycleOwner = it }
            } else {
                addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        removeOnAttachStateChangeListener(this)
                        this@with.findViewTreeLifecycleOwner()?.also { binding.lifecycleOwner = it }
                    }

                    override fun onViewDetachedFromWindow(v: View) { }
                })
            }
        }

        with (binding.rvLists) {
            adapter = carouselListAdapter
            snapToStart()
            addItemDecoration(MarginItemDecoration(
                0, resources.getDimension(R.dimen.margin_s).toInt(), 0
            ))
            isNestedScrollingEnabled = false
        }
    }

    fun setViewModel(viewModel: SuggestionCarouselViewModel?) {
        // Only the first non-null model is bound; later calls and null do nothing, so the
        // observers below are registered at most once.
        if (viewModel != null && binding.viewModel == null) {
            binding.viewModel = viewModel

            binding.layoutErrorState.clContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_lighten_90))

            with(this) {
                if (ViewCompat.isAttachedToWindow(this)) {
                    this.findViewTreeLifecycleOwner()?.apply {
                        // Each emitted list replaces the adapter's contents through reset.
                        viewModel.carouselListItems.observe(this) { carouselListAdapter.reset(it) }
                        // This reads binding.viewModel when the selection arrives instead of the
                        // captured parameter; the two match because the model is never replaced.
                        carouselListAdapter.onItemSelected.observe(this) { binding.viewModel?.onItemSelected(it) }
                    }
                } else {
                    // When setViewModel runs before attach, the wiring waits for the first attach;
                    // if no lifecycle owner is found then, neither observer is registered.
                    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            removeOnAttachStateChangeListener(this)
                            this@with.findViewTreeLifecycleOwner()?.apply {
                                viewModel.carouselListItems.observe(this) { carouselListAdapter.reset(it) }
                                carouselListAdapter.onItemSelected.observe(this) { binding.viewModel?.onItemSelected(it) }
                            }
                        }

                        override fun onViewDetachedFromWindow(v: View) { }
                    })
                }
            }
        }
    }
}
