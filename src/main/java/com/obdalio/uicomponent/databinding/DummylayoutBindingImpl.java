/*
 * Implements dummylayout's binding for a single root view with nothing to bind: the view model is
 * stored but no view reads it. The dirty-flag mask is set by invalidateAll and only cleared by
 * executeBindings, so each binding pass just resets the pending state.
 */
package com.obdalio.uicomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdalio.uicomponent.BR;

public class DummylayoutBindingImpl extends DummylayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No id table is needed because the only mapped view is the root in slot 0, hence the slot
    // count of 1.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.view.View mboundView0;

  private long mDirtyFlags = -1L;

  public DummylayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private DummylayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Construction ends in this call, so the flags go from -1 to 0x2 before any binding pass.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other variable id returns false, meaning this layout does not declare it.
    if (BR.viewModel == variableId) {
      setViewModel((com.obdalio.base.core.BaseViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.obdalio.base.core.BaseViewModel ViewModel) {
    // Only stores the model: no dirty bit, notification or rebind follows, since executeBindings
    // reads nothing from it.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Afterwards hasPendingBindings returns false until invalidateAll sets 0x2 again.
      mDirtyFlags = 0;
    }
  }
}
