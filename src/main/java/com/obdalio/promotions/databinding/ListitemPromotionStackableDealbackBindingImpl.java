/*
 * Fills the stackable-dealback row from its model: the title and subtitle go into tvTitle and
 * tvSubtitle, and each text view is set to GONE when its string is empty. The row includes a
 * divider layout whose binding is held as a child, so invalidation, pending-binding checks, the
 * lifecycle owner and each bindings pass are passed on to it. setViewModel sets dirty bit 0x1 and
 * invalidateAll sets 0x2, and executeBindings copies and clears them under the instance lock
 * before updating the views.
 */
package com.obdalio.promotions.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.promotions.BR;
import com.obdalio.promotions.R;

public class ListitemPromotionStackableDealbackBindingImpl extends ListitemPromotionStackableDealbackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for all 10 binding slots; the view_divider include placed inside the root, slot 0,
        // gets slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"view_divider"},
            new int[] {3},
            new int[] {com.obdalio.uicomponent.R.layout.view_divider});
        // Slots 4 to 7 are the guidelines and 8 and 9 the two images; title (1) and subtitle (2)
        // have no entry and fill their slots from binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_top_margin, 4);
        sViewsWithIds.put(R.id.guideline_left_margin, 5);
        sViewsWithIds.put(R.id.guideline_right_margin, 6);
        sViewsWithIds.put(R.id.guideline_bottom_margin, 7);
        sViewsWithIds.put(R.id.iv_stapelkorting, 8);
        sViewsWithIds.put(R.id.iv_arrow, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.obdalio.uicomponent.databinding.ViewDividerBinding mboundView01;

    public ListitemPromotionStackableDealbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 10 slots, and for the include it stores the divider's binding object
        // rather than a view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ListitemPromotionStackableDealbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass in its parameter order: bottom 7, left 5, right 6, top 4,
        // arrow 9, stapelkorting 8, subtitle 2, title 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.obdalio.uicomponent.databinding.ViewDividerBinding) bindings[3];
        // Registers the divider binding as a child of this one, which the forwarding calls below
        // depend on.
        setContainedBinding(this.mboundView01);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the divider so a full refresh covers the whole row.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports the divider's pending work, because its bindings only run from this
        // binding's executeBindings.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; other ids return false, and a value of the wrong type
        // throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.promotions.tabs.PromotionListItemViewModel.StackableDealbackSection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.promotions.tabs.PromotionListItemViewModel.StackableDealbackSection ViewModel) {
        // The model is stored before the dirty bit is set, so the pass that follows reads the new
        // value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the divider so both bindings follow one lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setViewModel arriving mid-pass
            // sets new bits and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelSubtitleIsEmptyViewGONEViewVISIBLE = 0;
        int viewModelTitleIsEmptyViewGONEViewVISIBLE = 0;
        com.obdalio.promotions.tabs.PromotionListItemViewModel.StackableDealbackSection viewModel = mViewModel;
        boolean viewModelTitleIsEmpty = false;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelSubtitle = null;
        boolean viewModelSubtitleIsEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model, or a null title or subtitle, counts as not empty below, so that
                // view stays VISIBLE with no text; only an empty string hides it.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                }


                // read viewModel.title.isEmpty()
                viewModelTitleIsEmpty = (viewModelTitle) != null ? viewModelTitle.isEmpty() : false;
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelTitleIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.subtitle.isEmpty()
                viewModelSubtitleIsEmpty = (viewModelSubtitle) != null ? viewModelSubtitle.isEmpty() : false;
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelSubtitleIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read viewModel.subtitle.isEmpty() ? View.GONE : View.VISIBLE
                viewModelSubtitleIsEmptyViewGONEViewVISIBLE = ((viewModelSubtitleIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.title.isEmpty() ? View.GONE : View.VISIBLE
                viewModelTitleIsEmptyViewGONEViewVISIBLE = ((viewModelTitleIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: title "Deal" with subtitle "" gives tvSubtitle GONE and tvTitle VISIBLE
            // showing "Deal"; visibility is set before the text for each view.
            this.tvSubtitle.setVisibility(viewModelSubtitleIsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, viewModelSubtitle);
            this.tvTitle.setVisibility(viewModelTitleIsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
        }
        // Runs outside the dirty check, so the divider gets its pending bindings on every pass
        // even when this row's flags were clear.
        executeBindingsOn(mboundView01);
    }
    /**
     * Replaced by 0x2 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
