/*
 * Shows popular list labels in a two-column grid and connects it to a view model. Each constructor
 * inflates the layout under a fixed theme, sets the binding's lifecycle owner now or on first
 * attach, and sets up the RecyclerView with the shared labelsAdapter. setViewModel then binds one
 * view model: its items replace the adapter contents, and adapter selections go to onLabelClicked.
 * Both hookups look up the owner from the view tree, so nothing is observed before the view is
 * attached to a window.
 */
package com.obdalio.sociallist.view.mylists

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import com.obdalio.libraries.resources.R
import com.obdalio.sociallist.databinding.ViewPopularLabelsBinding
import com.obdalio.uicomponent.lister.GridSpacingItemDecoration
import com.obdalio.uicomponent.lister.SimpleListAdapter
import com.obdalio.uicomponent.views.ViewLifecycleAwareValue

class PopularLabelsSectionView : ConstraintLayout {

    /**
     * Held through the ViewLifecycleAwareValue delegate, and assigned in every constructor before
     * anything reads it.
     */
    private var binding: ViewPopularLabelsBinding by ViewLifecycleAwareValue()

    /**
     * Built during property initialization, which runs before any constructor body, so the
     * constructors can attach it to the RecyclerView; every item uses the one
     * listitem_popular_list_label layout.
     */
    val labelsAdapter = SimpleListAdapter<ListLabelItemViewModel> {
        com.obdalio.sociallist.R.layout.listitem_popular_list_label
    }

    /**
     * The themed wrapper is what super receives, so getContext() returns it, and the inflater
     * wraps that context again with the same style.
     */
    constructor(context: Context) : super(ContextThemeWrapper(context, R.style.Theme_Kompas_DayNight)) {
        // attachToParent is true, so the inflated layout's root becomes a child of this
        // ConstraintLayout.
        val binding = ViewPopularLabelsBinding.inflate(
                LayoutInflater.from(ContextThemeWrapper(getContext(), R.style.Theme_Kompas_DayNight)), this, true)
        // The local val is captured by the attach listener below, which sets the lifecycle owner
        // on this same binding instance.
        this.binding = binding

        // The lifecycle owner can only be resolved once the view is attached
        if (ViewCompat.isAttachedToWindow(this)) {
            // If no owner is found, lifecycleOwner stays unset and is not looked up again.
            this.findViewTreeLifecycleOwner()?.let { binding.lifecycleOwner = it }
        } else {
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Removing the listener first makes it fire once, so a later detach and
                    // reattach does not set the owner again.
                    removeOnAttachStateChangeListener(this)
                    this@PopularLabelsSectionView.findViewTreeLifecycleOwner()?.let { binding.lifecycleOwner = it }
                }

                override fun onViewDetachedFromWindow(v: View) {}
            })
        }

        // The cast requires the layout to declare a GridLayoutManager, otherwise it throws
        // ClassCastException; span count 2 matches the 2 columns given to the decoration.
        binding.rvPopularLabels.also { recyclerView ->
            recyclerView.adapter = labelsAdapter
            (recyclerView.layoutManager as GridLayoutManager).spanCount = 2

            // Spacing comes from the radius_s dimension truncated to whole pixels, e.g. 8.75px
            // becomes 8.
            recyclerView.addItemDecoration(
                    GridSpacingItemDecoration(
                            2,
                            recyclerView.context.resources.getDimension(R.dimen.radius_s).toInt()))

            // With nested scrolling off, the grid does not take part in nested scrolling with a
            // scrolling parent.
            recyclerView.isNestedScrollingEnabled = false
        }
    }

    /**
     * Used when inflating from XML; its setup is the same as the context-only constructor.
     */
    constructor(context: Context, attrs: AttributeSet) : super(
            ContextThemeWrapper(context, R.style.Theme_Kompas_DayNight), attrs) {
        val binding = ViewPopularLabelsBinding.inflate(
                LayoutInflater.from(ContextThemeWrapper(getContext(), R.style.Theme_Kompas_DayNight)), this, true)
        this.binding = binding

        if (ViewCompat.isAttachedToWindow(this)) {
            this.findViewTreeLifecycleOwner()?.let { binding.lifecycleOwner = it }
        } else {
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    removeOnAttachStateChangeListener(this)
                    this@PopularLabelsSectionView.findViewTreeLifecycleOwner()?.let { binding.lifecycleOwner = it }
                }

                override fun onViewDetachedFromWindow(v: View) {}
            })
        }

        binding.rvPopularLabels.also { recyclerView ->
            recyclerView.adapter = labelsAdapter
            (recyclerView.layoutManager as GridLayoutManager).spanCount = 2

            recyclerView.addItemDecoration(
                    GridSpacingItemDecoration(
                            2,
                            recyclerView.context.resources.getDimension(R.dimen.radius_s).toInt()))

            recyclerView.isNestedScrollingEnabled = false
        }
    }

    /**
     * Same setup, with a default style attribute also passed to ConstraintLayout.
     */
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
            ContextThemeWrapper(context, R.style.Theme_Kompas_DayNight), attrs, defStyle) {
        val binding = ViewPopularLabelsBinding.inflate(
                LayoutInflater.from(ContextThemeWrapper(getContext(), R.style.Theme_Kompas_DayNight)), this, true)
        this.binding = binding

        if (ViewCompat.isAttachedToWindow(this)) {
            this.findViewTreeLifecycleOwner()?.let { binding.lifecycleOwner = it }
        } else {
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    removeOnAttachStateChangeListener(this)
                    this@PopularLabelsSectionView.findViewTreeLifecycleOwner()?.let { binding.lifecycleOwner = it }
                }

                override fun onViewDetachedFromWindow(v: View) {}
            })
        }

        binding.rvPopularLabels.also { recyclerView ->
            recyclerView.adapter = labelsAdapter
            (recyclerView.layoutManager as GridLayoutManager).spanCount = 2

            recyclerView.addItemDecoration(
                    GridSpacingItemDecoration(
                            2,
                            recyclerView.context.resources.getDimension(R.dimen.radius_s).toInt()))

            recyclerView.isNestedScrollingEnabled = false
        }
    }

    /**
     * A null argument is ignored, and once a view model is bound, later calls return early, so
     * only the first non-null view model is ever observed and observers are registered once.
     */
    fun setViewModel(viewModel: PopularLabelsSectionViewViewModel?) {
        viewModel ?: return
        if (binding.viewModel != null) return

        binding.viewModel = viewModel
        if (ViewCompat.isAttachedToWindow(this)) {
            this.findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
                viewModel.items.observe(lifecycleOwner) { labelsAdapter.reset(it) }
                labelsAdapter.onItemSelected.observe(lifecycleOwner) {
                    // Reads binding.viewModel when the click happens rather than using the
                    // captured parameter.
                    binding.viewModel?.onLabelClicked(it)
                }
            }
        } else {
            // When the view is not yet attached, observation waits until the first attach, when a
            // lifecycle owner can be found.
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    removeOnAttachStateChangeListener(this)
                    this@PopularLabelsSectionView.findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
                        viewModel.items.observe(lifecycleOwner) { labelsAdapter.reset(it) }
                        labelsAdapter.onItemSelected.observe(lifecycleOwner) {
                            binding.viewModel?.onLabelClicked(it)
                        }
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {}
            })
        }
    }
}
