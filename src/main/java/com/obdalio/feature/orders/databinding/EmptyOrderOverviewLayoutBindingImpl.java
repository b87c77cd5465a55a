/*
 * Implements the empty order-overview binding by finding the views once, giving each button a
 * small click listener, and forwarding each click to whichever callback is stored at that moment.
 * State lives in mDirtyFlags, a bit set guarded by synchronizing on the instance: bit 1 marks the
 * online-ordering callback, bit 2 the start-ordering callback and bit 4 a full rebind. Setters set
 * their bit and request a rebind. executeBindings later takes and clears the bits, and it attaches
 * the listeners only when bit 4 is set.
 */
package com.obdalio.feature.orders.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.obdalio.feature.orders.BR;
import com.obdalio.feature.orders.R;
import com.obdalio.feature.orders.generated.callback.OnClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class EmptyOrderOverviewLayoutBindingImpl extends EmptyOrderOverviewLayoutBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array: the animation goes to 3, the title to 4 and
     * the content to 5. Slots 0 to 2 (the root and both buttons) have no entry here.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback11;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.empty_animation, 3);
        sparseIntArray.put(R.id.empty_title, 4);
        sparseIntArray.put(R.id.empty_content, 5);
    }

    public EmptyOrderOverviewLayoutBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 6 is the size of the bindings array: slot 0 is the root, 1 the start button, 2 the
        // online button, and 3 to 5 the views in sViewsWithIds.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private EmptyOrderOverviewLayoutBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 0, (MaterialButton) bindings[2], (MaterialButton) bindings[1], (LottieAnimationView) bindings[3], (TextView) bindings[5], (TextView) bindings[4]);
        this.mDirtyFlags = -1L;
        this.buttonOnlineOrdering.setTag(null);
        this.buttonStartOrdering.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(root);
        // The ids 1 and 2 given here are what _internalCallbackOnClick switches on: 1 means start
        // ordering, 2 means online ordering.
        this.mCallback10 = new OnClickListener(this, 1);
        this.mCallback11 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 4 is set, because executeBindings acts on bit 4 alone.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        if (BR.onNavigateToOnlineOrdering == variableId) {
            setOnNavigateToOnlineOrdering((Function0) variable);
            return true;
        } else if (BR.onNavigateToStartOrdering != variableId) {
            return false;
        } else {
            setOnNavigateToStartOrdering((Function0) variable);
            return true;
        }
    }

    @Override // com.obdalio.feature.orders.databinding.EmptyOrderOverviewLayoutBinding
    public void setOnNavigateToOnlineOrdering(Function0<Unit> OnNavigateToOnlineOrdering) {
        this.mOnNavigateToOnlineOrdering = OnNavigateToOnlineOrdering;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.onNavigateToOnlineOrdering);
        super.requestRebind();
    }

    @Override // com.obdalio.feature.orders.databinding.EmptyOrderOverviewLayoutBinding
    public void setOnNavigateToStartOrdering(Function0<Unit> OnNavigateToStartOrdering) {
        this.mOnNavigateToStartOrdering = OnNavigateToStartOrdering;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.onNavigateToStartOrdering);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a setter that runs during this pass sets
        // its bit again and schedules another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Function0<Unit> OnNavigateToOnlineOrdering = this.mOnNavigateToOnlineOrdering;
        Function0<Unit> OnNavigateToStartOrdering = this.mOnNavigateToStartOrdering;
        // For example, after invalidateAll the flags are 4, so 4 & 4 is nonzero and both buttons
        // are wired. A later setter leaves only bit 1 or 2, and nothing is re-attached.
        if ((dirtyFlags & 4) != 0) {
            this.buttonOnlineOrdering.setOnClickListener(this.mCallback11);
            this.buttonStartOrdering.setOnClickListener(this.mCallback10);
        }
    }

    @Override // com.obdalio.feature.orders.generated.callback.OnClickListener.Listener
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        if (sourceId == 1) {
            Function0<Unit> onNavigateToStartOrdering = this.mOnNavigateToStartOrdering;
            if (onNavigateToStartOrdering != null) {
                Unit unit = onNavigateToStartOrdering.invoke();
            }
        } else if (sourceId == 2) {
            Function0<Unit> onNavigateToOnlineOrdering = this.mOnNavigateToOnlineOrdering;
            if (onNavigateToOnlineOrdering != null) {
                Unit unit = onNavigateToOnlineOrdering.invoke();
            }
        }
    }
}
