/*
 * Fills the unavailable-reason tag from an Availability. Both text views get the label, and one
 * view's visibility follows isOutOfAssortment while the other follows its negation.
 * setAvailability sets bit 0x1 and invalidateAll sets 0x2. executeBindings takes and clears the
 * mask under the lock and rewrites both views if either bit is set. No observables are registered,
 * so a change arrives only through the setter or setVariable.
 */
package com.obdalio.product.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.product.BR;

public class TagUnavailableReasonBindingImpl extends TagUnavailableReasonBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views, so mapBindings needs no extra
        // tables.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public TagUnavailableReasonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TagUnavailableReasonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; it lies inside the 0x3 mask tested in
                // executeBindings.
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
        // Only the availability variable is accepted; any other id returns false.
        if (BR.availability == variableId) {
            setAvailability((com.obdalio.services.product.data.Availability) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAvailability(@Nullable com.obdalio.services.product.data.Availability Availability) {
        // The field is assigned before bit 0x1 is set, so the next pass reads the new value.
        this.mAvailability = Availability;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.availability);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the mask together means a setter called during the pass sets a bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String availabilityGetLabel = null;
        com.obdalio.services.product.data.Availability availability = mAvailability;
        boolean availabilityGetIsOutOfAssortment = false;
        boolean notAvailabilityGetIsOutOfAssortment = false;

        // With a null availability the label stays null and isOutOfAssortment false. The first
        // view then gets visibility true with null text, and the second gets false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (availability != null) {
                    // read Availability.label
                    availabilityGetLabel = availability.getLabel();
                    // read Availability.isOutOfAssortment
                    availabilityGetIsOutOfAssortment = availability.isOutOfAssortment();
                }
                // read !Availability.isOutOfAssortment
                notAvailabilityGetIsOutOfAssortment = !availabilityGetIsOutOfAssortment;
        }
        // Both views are always written together, since each depends on the same Availability.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, availabilityGetLabel);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.mboundView1, notAvailabilityGetIsOutOfAssortment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, availabilityGetLabel);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.mboundView2, availabilityGetIsOutOfAssortment);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): availability
        flag 1 (0x2L): null
    flag mapping end*/
}
