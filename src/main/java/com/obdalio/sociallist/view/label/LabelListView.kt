/*
 * Shows the labels of a LabelListViewModel as Material chips and rebuilds every chip whenever the
 * observed label list emits. Observing needs a lifecycle owner found through the view tree, so
 * setViewModel binds at once when the view is attached and otherwise waits for the first attach.
 * Tapping a chip or its close icon sends that chip's label name back to the view model.
 */
package com.obdalio.sociallist.view.label

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.ViewCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.obdalio.libraries.resources.R
import com.obdalio.sociallist.databinding.ViewLabelItemBinding

class LabelListView : ChipGroup {

    /**
     * Every constructor wraps the context in a fixed theme, so chips inflated from this view's
     * context in addLabel resolve their Material attributes against that theme, whatever the
     * host's theme is.
     */
    constructor(context: Context) : super(ContextThemeWrapper(context, R.style.Theme_Kompas_DayNight))

    constructor(context: Context, attrs: AttributeSet) : super(ContextThemeWrapper(context, R.style.Theme_Kompas_DayNight), attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(ContextThemeWrapper(context, R.style.Theme_Kompas_DayNight), attrs, defStyle)

    // The labels observed for the bound view model, so a later bind stops observing them.
    private var observedLabelList: LiveData<List<LabelItemViewModel>>? = null

    /**
     * A null view model stops observing the previous list and clears observedLabelList, but the
     * chips already shown stay in place. If the view is attached but no lifecycle owner is found,
     * nothing is bound.
     */
    fun setViewModel(viewModel: LabelListViewModel?) {
        if (ViewCompat.isAttachedToWindow(this)) {
            val owner = this.findViewTreeLifecycleOwner()

            owner?.let {
                observedLabelList?.removeObservers(owner)
                observedLabelList = viewModel?.labelList
                // Each emission clears all chips and adds one per item in list order, so an empty
                // list leaves the group empty.
                viewModel?.labelList?.observe(owner) { labelList ->
                    removeAllViews()
                    labelList.forEach { addLabel(it, viewModel) }
                }
            }
        } else {
            // Defer observing until a lifecycle owner is reachable from the attached view tree
            addOnAttachStateChangeListener(
                object : OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(view: View) {
                        // The listener removes itself first, so binding happens on the first
                        // attach only and later reattachments do not rebind.
                        removeOnAttachStateChangeListener(this)
                        this@LabelListView.findViewTreeLifecycleOwner()?.let { owner ->
                            observedLabelList?.removeObservers(owner)
                            observedLabelList = viewModel?.labelList
                            viewModel?.labelList?.observe(owner) {
                                removeAllViews()
                                it.forEach { label -> addLabel(label, viewModel) }
                            }
                        }
                    }

                    override fun onViewDetachedFromWindow(view: View) {}
                }
            )
        }
    }

    /**
     * The chip and its close icon both report the same label name, so the view model cannot tell a
     * tap from a close.
     */
    internal fun addLabel(labelItemViewModel: LabelItemViewModel, viewModel: LabelListViewModel) {

        // The layout is inflated without a parent, so its root has to be attached by the addView
        // call below.
        val viewBinding = ViewLabelItemBinding.inflate(LayoutInflater.from(context))

        with(viewBinding.cpLabel) {
            text = labelItemViewModel.labelName
            setCloseIconVisible(labelItemViewModel.showCloseIcon)
            setOnCloseIconClickListener {
                viewModel.onLabelSelected(labelItemViewModel.labelName)
            }
        }

        addView(viewBinding.root)

        viewBinding.root.setOnClickListener {
            viewModel.onLabelSelected(labelItemViewModel.labelName)
        }
    }
}
