/*
 * Concrete binding for the restricted-product-removal layout that maps the root view into the
 * container field. Pending-work state lives in a long dirty flag guarded by synchronized(this). It
 * starts fully set and is reset by invalidateAll in the constructor. Because no binding expression
 * uses the view-model, executeBindings just clears the flag, and setViewModel only stores the
 * reference.
 */
package com.obdalio.agechecker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdalio.agechecker.BR;
import com.obdalio.agechecker.RestrictedProductRemovalViewModel;

public class FragmentRestrictedProductRemovalBindingImpl extends FragmentRestrictedProductRemovalBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public FragmentRestrictedProductRemovalBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One binding slot is mapped with null include and id tables; slot 0 becomes the ComposeView
    // in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private FragmentRestrictedProductRemovalBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ComposeView) bindings[0]
        );
    // Removes the view's tag so the mapped view is left clean, then marks the root as owned by
    // this binding.
    this.container.setTag(null);
    setRootTag(root);
    // Sets a pending state and requests a first rebind so executeBindings runs at least once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A nonzero flag keeps hasPendingBindings true until executeBindings sets it to 0.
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
    // Only BR.viewModel is handled; other ids yield false, and a mistyped value fails with
    // ClassCastException.
    if (BR.viewModel == variableId) {
      setViewModel((RestrictedProductRemovalViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable RestrictedProductRemovalViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, every field-change callback returns false.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
