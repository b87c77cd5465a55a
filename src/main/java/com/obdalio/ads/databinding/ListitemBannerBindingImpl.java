/*
 * Binds a BannerItemViewModel to the banner list item. The model goes to the BannerView, and its
 * textUnderBanner LiveData sets the text, height and bottom padding of a TextView below it.
 * Setters and observer callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates just the views the
 * bits cover. The LiveData is observed as local field 0, and its registration is renewed on each
 * pass so that a new model's LiveData replaces the old one.
 */
package com.obdalio.ads.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.obdalio.ads.BR;
import com.obdalio.libraries.resources.R;

public class ListitemBannerBindingImpl extends ListitemBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final TextView mboundView2;

    /**
     * Bit 0x1 marks a textUnderBanner change, 0x2 a new view model and 0x4 a full invalidation.
     * Starting at -1 sets every bit until the constructor's invalidateAll replaces the value with
     * 0x4.
     */
    private long mDirtyFlags = -1L;

    public ListitemBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 3 views: index 0 is the root LinearLayout, index 1 the
        // BannerView and index 2 the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListitemBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which here is the textUnderBanner LiveData
        // alone.
        super(bindingComponent, root, 1
            , (com.obdalio.ads.BannerView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.bannerView.setTag(null);
        this.container.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the TextView gets its height and padding even before a
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.ads.BannerItemViewModel) variable);
        }
        else {
            // Unknown ids return false, so the caller knows the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.ads.BannerItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls in both the BannerView mask (0x6) and the TextView mask (0x7), so a
            // new model refreshes every view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTextUnderBanner((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTextUnderBanner(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTextUnderBanner, int fieldId) {
        // Only a whole-object notification marks bit 0x1, and that is how a LiveData change
        // arrives. Any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock. A change that arrives during this
            // pass therefore sets fresh bits and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obdalio.ads.BannerItemViewModel viewModel = mViewModel;
        java.lang.String viewModelTextUnderBannerGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTextUnderBanner = null;
        boolean viewModelTextUnderBannerEmpty = false;
        float androidxDatabindingViewDataBindingSafeUnboxMboundView2AndroidDimenSponsoredTextHeightMboundView2AndroidDimenPadding = 0;
        float androidxDatabindingViewDataBindingSafeUnboxMboundView2AndroidDimenPaddingSMboundView2AndroidDimenPaddingNone = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.textUnderBanner
                    viewModelTextUnderBanner = viewModel.getTextUnderBanner();
                }
                // Passing the current LiveData, or null when there is no model, moves the observer
                // to that LiveData and drops any earlier one.
                updateLiveDataRegistration(0, viewModelTextUnderBanner);


                if (viewModelTextUnderBanner != null) {
                    // read viewModel.textUnderBanner.getValue()
                    viewModelTextUnderBannerGetValue = viewModelTextUnderBanner.getValue();
                }


                // read viewModel.textUnderBanner.getValue() == "" (null counts as not empty)
                viewModelTextUnderBannerEmpty = "".equals(viewModelTextUnderBannerGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelTextUnderBannerEmpty) {
                        dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                // Empty text collapses the TextView: its height and bottom padding both become
                // padding_none. Null or any other text uses sponsored_text_height for the height
                // and padding_s for the bottom padding. For example, a model without LiveData
                // yields null, which takes the non-empty branch.
                if(viewModelTextUnderBannerEmpty) {
                    androidxDatabindingViewDataBindingSafeUnboxMboundView2AndroidDimenPaddingSMboundView2AndroidDimenPaddingNone = mboundView2.getResources().getDimension(R.dimen.padding_none);
                    androidxDatabindingViewDataBindingSafeUnboxMboundView2AndroidDimenSponsoredTextHeightMboundView2AndroidDimenPadding = mboundView2.getResources().getDimension(R.dimen.padding_none);
                }
                else {
                    androidxDatabindingViewDataBindingSafeUnboxMboundView2AndroidDimenPaddingSMboundView2AndroidDimenPaddingNone = mboundView2.getResources().getDimension(R.dimen.padding_s);
                    androidxDatabindingViewDataBindingSafeUnboxMboundView2AndroidDimenSponsoredTextHeightMboundView2AndroidDimenPadding = mboundView2.getResources().getDimension(R.dimen.sponsored_text_height);
                }
            }
        }
        // The BannerView is updated only for a new model or a full invalidation (0x2 or 0x4), not
        // when only the text changed (0x1).
        if ((dirtyFlags & 0x6L) != 0) {

            this.bannerView.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.obdalio.uicomponent.core.TextViewExtentionsKt.setLayoutHeight(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxMboundView2AndroidDimenSponsoredTextHeightMboundView2AndroidDimenPadding);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTextUnderBannerGetValue);
            ViewBindingAdapter.setPaddingBottom(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxMboundView2AndroidDimenPaddingSMboundView2AndroidDimenPaddingNone);
        }
    }
}
