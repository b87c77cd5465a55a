/*
 * Binds a MyJumboOnboardingLinkItemViewModel to the link cell. setViewModel stores the model, sets
 * dirty bit 0x1 and requests a rebind. executeBindings then reads imageUrl, title and showIcon to
 * set the icon's visibility and image, the title text and the title's start padding. One click
 * listener on the root forwards taps to _internalCallbackOnClick, which calls the model's onClick
 * when a model is set. Dirty bits are read and cleared together under the instance lock, so a
 * change made during a pass waits for the next one.
 */
package com.obdalio.myjumbo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdalio.myjumbo.BR;
import com.obdalio.myjumbo.R;

public class CellMyJumboOnbardingLinkBindingImpl extends CellMyJumboOnbardingLinkBinding implements com.obdalio.myjumbo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with no binding expression get fixed indices 3 to 6 so mapBindings can place them
        // in the array. The constructor reads the root, icon and title from indices 0, 1 and 2.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_divider, 3);
        sViewsWithIds.put(R.id.start_margin, 4);
        sViewsWithIds.put(R.id.end_margin, 5);
        sViewsWithIds.put(R.id.iv_arrow, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public CellMyJumboOnbardingLinkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots hold the root, the two bound views and the four id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CellMyJumboOnbardingLinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.ivLinkIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.obdalio.myjumbo.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone gives a full rebind, because the model checks in executeBindings test
                // the 0x3 mask and the listener check tests 0x2.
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
        // Only the viewModel id is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.myjumbo.onboardinglink.MyJumboOnboardingLinkItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.obdalio.myjumbo.onboardinglink.MyJumboOnboardingLinkItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only bit 0x1 is set, so a later model change rebinds the icon and title but does not
            // set the root click listener again.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the viewModel property are notified before the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock, so a bit set by a concurrent setViewModel
            // is never wiped without being seen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelImageUrl = null;
        java.lang.String viewModelTitle = null;
        com.obdalio.myjumbo.onboardinglink.MyJumboOnboardingLinkItemViewModel viewModel = mViewModel;
        boolean viewModelShowIcon = false;
        float androidxBindingAdaptersViewExtentionsPaddingStartViewExtentionsSetPaddingStartTvTitleResourcesGetDimensionViewModelShowIcon = 0f;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the defaults stay in place: null URL, null title and showIcon
                // false.
                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.showIcon
                    viewModelShowIcon = viewModel.getShowIcon();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelShowIcon) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // title padding depends on whether the icon is shown
                androidxBindingAdaptersViewExtentionsPaddingStartViewExtentionsSetPaddingStartTvTitleResourcesGetDimensionViewModelShowIcon = tvTitle.getResources().getDimension(viewModelShowIcon ? R.dimen.padding_m : R.dimen.padding_none);
        }
        // Example: showIcon true passes true to setViewVisibility for the icon and uses padding_m
        // as the title's start padding. showIcon false passes false and uses padding_none.
        if ((dirtyFlags & 0x3L) != 0) {

            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.ivLinkIcon, viewModelShowIcon);
            // loadFrom receives the URL whether or not the icon is visible, and gets null when
            // there is no model.
            com.obdalio.uicomponent.core.ImageViewExtensionsKt.loadFrom(this.ivLinkIcon, viewModelImageUrl,
                    null, null, false, false,
                    false);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(tvTitle, androidxBindingAdaptersViewExtentionsPaddingStartViewExtentionsSetPaddingStartTvTitleResourcesGetDimensionViewModelShowIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
        }
        // Only invalidateAll or the initial all-ones flags set this bit, so the listener is
        // attached after construction and after each full invalidate.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback10);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.obdalio.myjumbo.onboardinglink.MyJumboOnboardingLinkItemViewModel viewModel = mViewModel;



        // The model is copied into a local once, so the null check and the onClick call act on the
        // same object. Without a model the tap is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.showIcon ? @dimen/padding_m : @dimen/padding_none
        flag 3 (0x8L): viewModel.showIcon ? @dimen/padding_m : @dimen/padding_none
    flag mapping end*/
}
