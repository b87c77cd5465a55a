/*
 * Maps the HD processing banner's views and shows or hides the root banner view from the nullable
 * isVisible variable. The static table gives five views found by id the slots 1 to 5 of the
 * bindings array, and the tagged root takes slot 0. setIsVisible and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes those bits and calls
 * setViewVisibility with isVisible, using false when it is null.
 */
package com.obdalio.myjumbo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateView;
import com.obdalio.myjumbo.BR;
import com.obdalio.myjumbo.R;

public class MyJumboBannerProcessingHdOrderBindingImpl extends MyJumboBannerProcessingHdOrderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to array slots. The root is slot 0, so mapBindings is asked for 6 slots in
        // total.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.open_order_banner_icon, 1);
        sViewsWithIds.put(R.id.processing_hd_text, 2);
        sViewsWithIds.put(R.id.processing_hd_order_date, 3);
        sViewsWithIds.put(R.id.processing_hd_order_row_hour, 4);
        sViewsWithIds.put(R.id.banner_hd_processing_content_state_view, 5);
    }

    public MyJumboBannerProcessingHdOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MyJumboBannerProcessingHdOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, since nothing here is LiveData. The cast order differs from slot
        // order: slot 5 is the content state view, 0 the root banner, 1 the icon, 3 the date, 4
        // the row hour and 2 the text.
        super(bindingComponent, root, 0
            , (JumboContentStateView) bindings[5]
            , (com.obdalio.myjumbo.order.JumboRelevantOrderBannerView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView) bindings[3]
            , (com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView) bindings[4]
            , (com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView) bindings[2]
            );
        // Only the root carries a binding tag; the other five views were found by id.
        this.buttonProcessingHdOrder.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit 0x2, which the 0x3 checks in executeBindings
                // accept.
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
        if (BR.isVisible == variableId) {
            setIsVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsVisible(@Nullable java.lang.Boolean IsVisible) {
        this.mIsVisible = IsVisible;
        synchronized(this) {
            // Bit 0x1 also passes the 0x3 checks, so each call reapplies visibility on the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isVisible);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask under the lock lets a setIsVisible that arrives mid-pass
        // schedule its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isVisible = mIsVisible;
        boolean isVisibleJavaLangObjectNull = false;
        boolean isVisibleJavaLangObjectNullBooleanFalseIsVisible = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // read isVisible == null
                isVisibleJavaLangObjectNull = (isVisible) == (null);
                    if (isVisibleJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                    }
                    else {
                        dirtyFlags |= 0x4L;
                    }
        }
        // Null counts as hidden: null gives false, and TRUE or FALSE pass through unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

                // read isVisible == null ? false : isVisible
                isVisibleJavaLangObjectNullBooleanFalseIsVisible = ((isVisibleJavaLangObjectNull) ? (false) : (isVisible));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The resolved boolean is applied to the root banner view on every pass with bit 0x1
            // or 0x2 set.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.buttonProcessingHdOrder, isVisibleJavaLangObjectNullBooleanFalseIsVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isVisible
        flag 1 (0x2L): null
        flag 2 (0x4L): isVisible != null
        flag 3 (0x8L): isVisible == null
    flag mapping end*/
}
