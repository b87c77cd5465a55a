/*
 * Supplies the concrete binding for the profiling layout. A static table maps four view ids to
 * slots 1 to 4 of the array that mapBindings fills. The private constructor casts each slot into
 * the matching field of ProfilingActivityBinding. The layout has no variables or observed fields,
 * so the dirty-flag bookkeeping only moves mDirtyFlags between all bits set, 1 and 0, and
 * executeBindings has nothing to apply.
 */
package com.obdalio.legacy.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

public class ProfilingActivityBindingImpl extends ProfilingActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the casts in the constructor: slot 1 becomes profilingYesButton,
        // 2 profilingNoButton, 3 profilingPrivacyButton and 4 progressBar.
        sViewsWithIds.put(R.id.profilingYesButton, 1);
        sViewsWithIds.put(R.id.profilingNoButton, 2);
        sViewsWithIds.put(R.id.profilingPrivacyButton, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
    }

    public ProfilingActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 5 covers slots 0 to 4. Slot 0 is not in sViewsWithIds and is cast to
        // RelativeLayout as background.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProfilingActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange watching nothing. The arguments follow
        // the superclass constructor's order, so slots 2, 3 and 1 appear out of numeric order.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (TypefaceTextView) bindings[2]
            , (TypefaceTextView) bindings[3]
            , (TypefaceButton) bindings[1]
            , (ProgressBar) bindings[4]
            );
        // Clears the tag on background, leaving the view's tag free once the slots have been read.
        this.background.setTag(null);
        // setRootTag links the root view to this binding so a later lookup from that view finds
        // it.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind. By this point the field initializer has
        // already set all bits.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only while holding this instance's lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            // Any variableId is accepted and ignored, and the method returns true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; invalidateAll in the constructor narrows it to the single bit 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
