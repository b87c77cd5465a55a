/*
 * Binds ListDetailHeaderViewModel to the empty smart list view. The constructor maps six view
 * slots and marks everything dirty. setViewModel raises flag 0x1 and requests a rebind.
 * executeBindings reads earlierBought and showEmptySmartList, shows or hides the whole root,
 * chooses the title string and hides the subtitle when earlierBought is true. No click listeners
 * or observed fields are involved, so only setViewModel and invalidateAll cause the views to
 * update.
 */
package com.obdalio.sociallist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.sociallist.BR;
import com.obdalio.sociallist.R;

public class SmartListNoDataBindingImpl extends SmartListNoDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Guidelines go to slots 3 and 4 and the animation view to slot 5. The title (slot 1) and
        // the subtitle (slot 2) are found by tag.
        sViewsWithIds.put(R.id.guideline_left, 3);
        sViewsWithIds.put(R.id.guideline_right, 4);
        sViewsWithIds.put(R.id.lav_empty_anim, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SmartListNoDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5, match the highest index read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SmartListNoDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters, so the subtitle comes from slot 2 and the
        // title from slot 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Forces the first binding pass to apply every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask checked in executeBindings, so this triggers a full
                // pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is handled, and any other id returns false; a value of the wrong type
        // fails at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.sociallist.view.listdetail.ListDetailHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.sociallist.view.listdetail.ListDetailHeaderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Set after the field is assigned, so the scheduled pass sees the new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so property changes inside the view model leave the views as they
        // are until the next setViewModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps a later setViewModel from being
            // lost; it raises the flag again for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obdalio.sociallist.view.listdetail.ListDetailHeaderViewModel viewModel = mViewModel;
        boolean viewModelEarlierBought = false;
        boolean viewModelShowEmptySmartList = false;
        boolean viewModelEarlierBoughtNot = false;
        int tvTitleAndroidStringEarlierBoughtSmartListNoDataTitleTvTitleAndroidStringSmartListNoDataTitle0 = 0;
        java.lang.String tvTitleAndroidStringEarlierBoughtSmartListNoDataTitleTvTitleAndroidStringSmartListNoDataTitle1 = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null viewModel leaves both booleans false, so the root is hidden, the subtitle
                // is visible and the generic title is used.
                if (viewModel != null) {
                    // read viewModel.earlierBought
                    viewModelEarlierBought = viewModel.isEarlierBought();
                    // read viewModel.showEmptySmartList
                    viewModelShowEmptySmartList = viewModel.getShowEmptySmartList();
                }
            // Records in the local copy which title branch was chosen: 0x8 for earlier bought, 0x4
            // otherwise. The mDirtyFlags field is not touched.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelEarlierBought) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read !viewModel.earlierBought
                viewModelEarlierBoughtNot = !viewModelEarlierBought;
                // read (viewModel.earlierBought) ? (R.string.smart_list_earlier_bought_no_data_title) : (R.string.smart_list_no_data_title)
                tvTitleAndroidStringEarlierBoughtSmartListNoDataTitleTvTitleAndroidStringSmartListNoDataTitle0 = ((viewModelEarlierBought) ? (com.obdalio.sociallist.R.string.smart_list_earlier_bought_no_data_title) : (com.obdalio.sociallist.R.string.smart_list_no_data_title));
                // read Strings.getString((viewModel.earlierBought) ? (R.string.smart_list_earlier_bought_no_data_title) : (R.string.smart_list_no_data_title))
                tvTitleAndroidStringEarlierBoughtSmartListNoDataTitleTvTitleAndroidStringSmartListNoDataTitle1 = tvTitle.getResources().getString(tvTitleAndroidStringEarlierBoughtSmartListNoDataTitleTvTitleAndroidStringSmartListNoDataTitle0);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The root's visibility controls the whole no-data block, so showEmptySmartList false
            // hides the title, subtitle and animation together.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.rootLayout, viewModelShowEmptySmartList);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvSubtitle, viewModelEarlierBoughtNot);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, tvTitleAndroidStringEarlierBoughtSmartListNoDataTitleTvTitleAndroidStringSmartListNoDataTitle1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.earlierBought ? ... : smart_list_no_data_title
        flag 3 (0x8L): viewModel.earlierBought ? smart_list_earlier_bought_no_data_title : ...
    flag mapping end*/
}
