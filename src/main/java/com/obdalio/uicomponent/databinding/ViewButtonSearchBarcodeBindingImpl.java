/*
 * Implements the search/barcode button binding by tracking which bindable values changed in a
 * bitmask and then applying only the affected views. Each setter stores its value, sets its bit
 * under the object lock, notifies observers and requests a rebind. executeBindings later takes and
 * clears the mask and updates the views whose bits are set. The two buttons share one listener
 * class that carries a source id. Clicks come back through _internalCallbackOnClick, which calls
 * the current handler field. Because the handler is read at click time, a new handler works
 * without reinstalling the listener.
 */
package com.obdalio.uicomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obdalio.uicomponent.BR;

public class ViewButtonSearchBarcodeBindingImpl extends ViewButtonSearchBarcodeBinding implements com.obdalio.uicomponent.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Barcode button listener with source id 2.
     */
    private final android.view.View.OnClickListener mCallback6;

    public ViewButtonSearchBarcodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the three views of the layout into an array indexed by their
        // binding position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewButtonSearchBarcodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 2 is the barcode button, index 1 is the search button and index 0 is the root
        // FrameLayout. No observable fields are tracked, so the local field count is 0.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Tags are cleared once mapBindings has located the views.
        this.btBarcode.setTag(null);
        this.btSearch.setTag(null);
        this.llSearchButtons.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.obdalio.uicomponent.generated.callback.OnClickListener(this, 1);
        mCallback6 = new com.obdalio.uicomponent.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty, so the first pass installs the listeners and applies the title
        // and visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. This works because 0x10 is part of every mask in
                // executeBindings, so this bit alone runs all three update blocks.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means an update is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable by its BR id and returns false for ids this layout does not declare. A
        // value of the wrong type fails at the cast.
        if (BR.onSearchClick == variableId) {
            setOnSearchClick((kotlin.jvm.functions.Function0<kotlin.Unit>) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.isBarcodeVisible == variableId) {
            setIsBarcodeVisible((java.lang.Boolean) variable);
        }
        else if (BR.onBarcodeClick == variableId) {
            setOnBarcodeClick((kotlin.jvm.functions.Function0<kotlin.Unit>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnSearchClick(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> OnSearchClick) {
        this.mOnSearchClick = OnSearchClick;
        synchronized(this) {
            // The field is written before the lock is taken. The bit only makes sure the next
            // executeBindings reapplies it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onSearchClick);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setIsBarcodeVisible(@Nullable java.lang.Boolean IsBarcodeVisible) {
        this.mIsBarcodeVisible = IsBarcodeVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isBarcodeVisible);
        super.requestRebind();
    }
    @Override
    public void setOnBarcodeClick(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> OnBarcodeClick) {
        this.mOnBarcodeClick = OnBarcodeClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onBarcodeClick);
        super.requestRebind();
    }

    /**
     * Always false, because none of the variables are observed for internal changes, so only the
     * setters trigger updates.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask under the lock. A setter that runs during the view updates
        // sets a fresh bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlin.jvm.functions.Function0<kotlin.Unit> onSearchClick = mOnSearchClick;
        java.lang.String title = mTitle;
        java.lang.Boolean isBarcodeVisible = mIsBarcodeVisible;
        kotlin.jvm.functions.Function0<kotlin.Unit> onBarcodeClick = mOnBarcodeClick;

        // Only invalidateAll sets 0x10, so listeners and the larger hit area are installed once
        // and not on each value change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.btBarcode.setOnClickListener(mCallback6);
            // The first extra-hit-area argument is 0, and the other three use the padding_m
            // dimension.
            com.obdalio.uicomponent.core.ViewExtensionsKt.increaseHitArea(this.btBarcode, 0.0f, this.btBarcode.getResources().getDimension(com.obdalio.libraries.resources.R.dimen.padding_m), this.btBarcode.getResources().getDimension(com.obdalio.libraries.resources.R.dimen.padding_m), this.btBarcode.getResources().getDimension(com.obdalio.libraries.resources.R.dimen.padding_m));
            this.btSearch.setOnClickListener(mCallback5);
        }
        // 0x14 covers isBarcodeVisible (0x4) and the initial bit (0x10). For example,
        // setIsBarcodeVisible(true) leaves 0x4, and 0x4 & 0x14 = 0x4, so this block runs, while a
        // title-only change (0x2) skips it. A null flag unboxes to false.
        if ((dirtyFlags & 0x14L) != 0) {
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.btBarcode, androidx.databinding.ViewDataBinding.safeUnbox(isBarcodeVisible));
        }
        // 0x12 covers title (0x2) and the initial bit.
        if ((dirtyFlags & 0x12L) != 0) {
            // falls back to the default search label when no title is set
            TextViewBindingAdapter.setText(this.btSearch, (title) != null ? (title) : (btSearch.getResources().getString(com.obdalio.libraries.l10n.R.string.button_search)));
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Search button click. If no handler is set, the click is ignored.
            case 1: {
                // onSearchClick
                kotlin.jvm.functions.Function0<kotlin.Unit> onSearchClick1 = mOnSearchClick;
                // onSearchClick != null
                boolean onSearchClick1JavaLangObjectNull = false;


                // The field is copied to a local first, so clearing it between the check and the
                // call cannot cause a null dereference.
                onSearchClick1JavaLangObjectNull = (onSearchClick1) != (null);
                if (onSearchClick1JavaLangObjectNull) {


                    onSearchClick1.invoke();
                }
                break;
            }
            // Barcode button click, handled like the search case.
            case 2: {
                // onBarcodeClick
                kotlin.jvm.functions.Function0<kotlin.Unit> onBarcodeClick = mOnBarcodeClick;
                // onBarcodeClick != null
                boolean onBarcodeClickJavaLangObjectNull = false;


                onBarcodeClickJavaLangObjectNull = (onBarcodeClick) != (null);
                if (onBarcodeClickJavaLangObjectNull) {


                    onBarcodeClick.invoke();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onSearchClick
        flag 1 (0x2L): title
        flag 2 (0x4L): isBarcodeVisible
        flag 3 (0x8L): onBarcodeClick
        flag 4 (0x10L): null
    flag mapping end*/
}
