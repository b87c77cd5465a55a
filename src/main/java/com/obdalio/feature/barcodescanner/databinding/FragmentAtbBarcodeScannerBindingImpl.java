/*
 * Maps the scanner layout's views into the inherited fields, wires the torch icon to the view
 * model and fills the description from a string id the view model supplies. Changes are kept as
 * bits in mDirtyFlags under the object's lock. setViewModel and invalidateAll set bits and request
 * a rebind; executeBindings later takes and clears the bits and updates only the views they cover.
 * Torch clicks return through the OnClickListener.Listener callback and go to the view model.
 */
package com.obdalio.feature.barcodescanner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.feature.barcodescanner.BR;
import com.obdalio.feature.barcodescanner.BarcodeScannerViewModel;
import com.obdalio.feature.barcodescanner.R;
import com.obdalio.feature.barcodescanner.generated.callback.OnClickListener;

public class FragmentAtbBarcodeScannerBindingImpl extends FragmentAtbBarcodeScannerBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each id-bearing view its slot in the bindings array; slots 0 to 2 hold the root,
        // the description text and the torch icon, which the constructor reads by position, making
        // 13 slots, 0 to 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.viewFinder, 5);
        sViewsWithIds.put(R.id.viewBox, 6);
        sViewsWithIds.put(R.id.viewGreyLeft, 7);
        sViewsWithIds.put(R.id.viewGreyRight, 8);
        sViewsWithIds.put(R.id.viewGreyTop, 9);
        sViewsWithIds.put(R.id.viewGreyBottom, 10);
        sViewsWithIds.put(R.id.rv_productList, 11);
        sViewsWithIds.put(R.id.tv_tip, 12);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentAtbBarcodeScannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentAtbBarcodeScannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (android.view.View) bindings[6]
            , (androidx.camera.view.PreviewView) bindings[5]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            );
        this.ivTorch.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDescription.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Requests the first full bind; this overwrites the all-ones start value of mDirtyFlags
        // with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 covers everything not tied to the view model, so the next executeBindings
                // both sets the click listener and refreshes the description.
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
        // Only the viewModel variable is known; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((BarcodeScannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BarcodeScannerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only the view model bit, so the rebind refreshes the description but does not
            // set the click listener again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change made while bindings run sets new bits and
        // gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelDescriptionTextId = 0;
        com.obdalio.feature.barcodescanner.BarcodeScannerViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no view model the id stays 0, and that 0 is still passed to
                // setHeaderTextFromHtml below.
                if (viewModel != null) {
                    // read viewModel.descriptionTextId
                    viewModelDescriptionTextId = viewModel.getDescriptionTextId();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivTorch.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.obdalio.uicomponent.core.TextViewExtentionsKt.setHeaderTextFromHtml(this.tvDescription, viewModelDescriptionTextId);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.obdalio.feature.barcodescanner.BarcodeScannerViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local, so a click with no view model set does nothing;
        // sourceId is not checked, as mCallback1 is the only callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.toggleTorch();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
