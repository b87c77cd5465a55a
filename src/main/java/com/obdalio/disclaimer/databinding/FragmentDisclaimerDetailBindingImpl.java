/*
 * Implements the detail screen binding by recording changes in a bit mask and pushing view model
 * data into the views on each binding pass. Setting the view model, a new value in its contentInfo
 * LiveData, or a change in either included binding each set one bit, and requestRebind then leads
 * to executeBindings. That pass copies and clears the mask under the lock, reads only the view
 * model properties whose bits are set, and updates the content text and the error layout's view
 * model. The two included bindings share this binding's lifecycle owner, invalidation and pending
 * state, and they run their own bindings at the end of each pass.
 */
package com.obdalio.disclaimer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdalio.disclaimer.BR;
import com.obdalio.uicomponent.R;

public class FragmentDisclaimerDetailBindingImpl extends FragmentDisclaimerDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 the root, 1 the content text, 2 and 3 the divider and error layouts
        // included under the root, 4 to 6 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"view_divider", "error_layout"},
            new int[] {2, 3},
            new int[] {R.layout.view_divider, R.layout.error_layout});
        // Views with no binding expressions are located by resource id and stored at the listed
        // slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.obdalio.disclaimer.R.id.abl_main, 4);
        sViewsWithIds.put(com.obdalio.disclaimer.R.id.toolbar, 5);
        sViewsWithIds.put(com.obdalio.disclaimer.R.id.iv_toolbar_right, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout clRoot;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvContent;

    public FragmentDisclaimerDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the 7-slot array, which the private
        // constructor then casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDisclaimerDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots: 0 the divider binding, 1 the error binding, 2 the contentInfo
        // LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (com.obdalio.uicomponent.databinding.ViewDividerBinding) bindings[2]
            , (com.obdalio.uicomponent.databinding.ErrorLayoutBinding) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        // Linking the included bindings routes their change notifications into onFieldChange at
        // slots 0 and 1.
        setContainedBinding(this.layoutDivider);
        setContainedBinding(this.layoutErrorState);
        this.clRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag the view carried for mapping.
        this.clRoot.setTag(null);
        this.tvContent = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.tvContent.setTag(null);
        // Tags the root with this binding, so a later bind on the same view finds this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask field starts with every bit set and is replaced here by 0x10 alone;
                // 0x10 lies inside both 0x1c and 0x18, so the next pass reads and applies every
                // value that comes from the view model.
                mDirtyFlags = 0x10L;
        }
        layoutDivider.invalidateAll();
        layoutErrorState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in either included binding also counts, so callers see true until the
        // children have run too.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutDivider.hasPendingBindings()) {
            return true;
        }
        if (layoutErrorState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than viewModel, telling the caller the layout has no such
        // variable.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.disclaimer.DisclaimerDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdalio.disclaimer.DisclaimerDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 hits both the 0x1c and 0x18 masks, so a new view model refreshes both the text
            // and the error layout.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutDivider.setLifecycleOwner(lifecycleOwner);
        layoutErrorState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutDivider((com.obdalio.uicomponent.databinding.ViewDividerBinding) object, fieldId);
            case 1 :
                return onChangeLayoutErrorState((com.obdalio.uicomponent.databinding.ErrorLayoutBinding) object, fieldId);
            case 2 :
                // Slot 2 is only ever registered with the contentInfo LiveData in executeBindings,
                // which is what makes this unchecked cast hold.
                return onChangeViewModelContentInfo((androidx.lifecycle.LiveData<com.obdalio.configuration.data.ContentInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutDivider(com.obdalio.uicomponent.databinding.ViewDividerBinding LayoutDivider, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit; returning true tells the runtime a
        // rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutErrorState(com.obdalio.uicomponent.databinding.ErrorLayoutBinding LayoutErrorState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentInfo(androidx.lifecycle.LiveData<com.obdalio.configuration.data.ContentInfo> ViewModelContentInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x4 is inside 0x1c but not 0x18, so a new contentInfo value rewrites the
                    // text and leaves the error layout's view model alone.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means bits set by another thread during this
            // pass stay in the field for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String viewModelContentInfoText = null;
        com.obdalio.disclaimer.DisclaimerDetailViewModel viewModel = mViewModel;
        com.obdalio.base.error.ErrorLayoutViewModel viewModelErrorViewModel = null;
        com.obdalio.configuration.data.ContentInfo viewModelContentInfoGetValue = null;
        androidx.lifecycle.LiveData<com.obdalio.configuration.data.ContentInfo> viewModelContentInfo = null;

        if ((dirtyFlags & 0x1cL) != 0) {



                if (viewModel != null) {
                    // read viewModel.contentInfo
                    viewModelContentInfo = viewModel.getContentInfo();
                }
                // Points slot 2 at the current view model's LiveData, or at nothing when it is
                // null, dropping any observer on an earlier view model's LiveData.
                updateLiveDataRegistration(2, viewModelContentInfo);


                if (viewModelContentInfo != null) {
                    // read viewModel.contentInfo.getValue()
                    viewModelContentInfoGetValue = viewModelContentInfo.getValue();
                }


                // The text stays null when the view model, its LiveData or the LiveData's current
                // value is null, and that null is still passed to the text view below.
                if (viewModelContentInfoGetValue != null) {
                    // read viewModel.contentInfo.getValue().getText()
                    viewModelContentInfoText = viewModelContentInfoGetValue.getText();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {



                if (viewModel != null) {
                    // read viewModel.errorViewModel
                    viewModelErrorViewModel = viewModel.getErrorViewModel();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // Example: after setViewModel on a new binding the mask is 0x10 | 0x8 = 0x18, so 0x18
            // & 0x18 is nonzero and this runs, as does the text update since 0x18 & 0x1c is
            // nonzero.
            this.layoutErrorState.setViewModel(viewModelErrorViewModel);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The text is set through an HTML-aware helper rather than setText.
            com.obdalio.uicomponent.core.TextViewExtentionsKt.setTextFromHtml(this.tvContent, viewModelContentInfoText);
        }
        // Included bindings apply their own pending changes in the same pass, after the error
        // layout has received its view model.
        executeBindingsOn(layoutDivider);
        executeBindingsOn(layoutErrorState);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutDivider
        flag 1 (0x2L): layoutErrorState
        flag 2 (0x4L): viewModel.contentInfo
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
