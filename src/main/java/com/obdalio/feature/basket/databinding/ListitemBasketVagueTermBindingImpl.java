/*
 * Binds a vague term row. setViewModel ORs 0x1 into mDirtyFlags and invalidateAll sets 0x2, and
 * both request a rebind; executeBindings takes and clears the mask under the lock. Either bit
 * updates the term text, but only the 0x2 full pass installs the button's listener. That listener
 * reads mViewModel when clicked, so later view model changes need no new listener. Both checks
 * accept either BasketVagueTermViewModel class and ignore other types.
 */
package com.obdalio.feature.basket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.feature.basket.BR;
import com.obdalio.feature.basket.R;

public class ListitemBasketVagueTermBindingImpl extends ListitemBasketVagueTermBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public ListitemBasketVagueTermBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Of the three mapped views, index 1 is the term text and 2 the replace button, which the
        // private constructor passes as button then text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListitemBasketVagueTermBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        this.btnReplace.setTag(null);
        this.tvTerm.setTag(null);
        setRootTag(root);
        // Sets 0x2, so the first pass also attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.base.core.ListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdalio.base.core.ListItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Only 0x1 is added here, so swapping the view model rewrites the term text but keeps
            // the existing listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside the view model reach the row only
        // through setViewModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obdalio.base.core.ListItemViewModel viewModel = mViewModel;
        java.lang.String viewModelTerm = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // The class in the basket.basket package is tested first, then the one in basket; a
            // null or other view model leaves viewModelTerm null for the adapter.
            if (viewModel instanceof com.obdalio.feature.basket.basket.BasketVagueTermViewModel) {
                viewModelTerm = ((com.obdalio.feature.basket.basket.BasketVagueTermViewModel) viewModel).getTerm();
            } else if (viewModel instanceof com.obdalio.feature.basket.BasketVagueTermViewModel) {
                viewModelTerm = ((com.obdalio.feature.basket.BasketVagueTermViewModel) viewModel).getTerm();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTerm, viewModelTerm);
        }
        // Only a full invalidation replaces the listener, and the listener captures nothing from
        // this pass.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnReplace.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time, so the listener follows whichever view model was set
                    // last; a click with none, or with another type, does nothing.
                    com.obdalio.base.core.ListItemViewModel current = mViewModel;
                    if (current instanceof com.obdalio.feature.basket.basket.BasketVagueTermViewModel) {
                        ((com.obdalio.feature.basket.basket.BasketVagueTermViewModel) current).onReplacePressed(v);
                    } else if (current instanceof com.obdalio.feature.basket.BasketVagueTermViewModel) {
                        ((com.obdalio.feature.basket.BasketVagueTermViewModel) current).onReplacePressed(v);
                    }
                }
            });
        }
    }
}
