/*
 * Keeps the section row's title text and text size in step with its Section model. setViewModel
 * stores the model, sets dirty bit 0x1 and asks for a rebind, while invalidateAll sets bit 0x2.
 * executeBindings later copies and clears the flags under the instance lock and, if either bit is
 * set, reads the title and useSmallText from the model and applies them to tvTitle.
 */
package com.obdalio.promotions.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.promotions.BR;
import com.obdalio.promotions.R;

public class ListitemPromotionSectionBindingImpl extends ListitemPromotionSectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The row contains no included layouts.
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slot 0 is the root, and tvTitle, which has
        // no entry here, fills slot 1 from its binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_top_margin, 2);
        sViewsWithIds.put(R.id.guideline_left_margin, 3);
        sViewsWithIds.put(R.id.guideline_right_margin, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListitemPromotionSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy into 5 slots: root, title and three guidelines.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListitemPromotionSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the superclass parameter order: left margin is slot 3, right 4,
        // top 2 and title 1. Zero local fields means no observable fields are watched.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the binding markers once the views are captured; setRootTag
        // then ties the root to this binding so a later lookup on the same view finds it.
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Ensures the first bindings pass applies text and size even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which is enough because 0x2 alone already passes the
                // 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a bindings pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known here; any other id returns false so the caller can
        // tell nothing was set. A value of the wrong type throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.promotions.tabs.PromotionListItemViewModel.Section) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.promotions.tabs.PromotionListItemViewModel.Section ViewModel) {
        // Stored before the dirty bit is set, so the pass that bit triggers reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setViewModel that arrives
            // during this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        boolean viewModelUseSmallText = false;
        // With a null model the title stays null and useSmallText stays false, so the pass clears
        // the text and uses dimen H3.
        com.obdalio.promotions.tabs.PromotionListItemViewModel.Section viewModel = mViewModel;
        float tvTitleAndroidDimenH4TvTitleAndroidDimenH3 = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.useSmallText
                    viewModelUseSmallText = viewModel.getUseSmallText();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelUseSmallText) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read tvTitle.getResources().getDimension(viewModelUseSmallText ? R.dimen.H4 : R.dimen.H3)
                tvTitleAndroidDimenH4TvTitleAndroidDimenH3 = tvTitle.getResources().getDimension(viewModelUseSmallText ? com.obdalio.libraries.resources.R.dimen.H4 : com.obdalio.libraries.resources.R.dimen.H3);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: useSmallText true resolves dimen H4 and false resolves H3; getDimension
            // returns pixels and the adapter applies them as a pixel size, so the value is not
            // scaled a second time.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvTitle, tvTitleAndroidDimenH4TvTitleAndroidDimenH3);
            this.tvTitle.setText(viewModelTitle);
        }
    }
    /**
     * Overwritten with 0x2 by the invalidateAll call at the end of the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
