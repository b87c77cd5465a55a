/*
 * Implements the suggested-lists binding by tracking pending work in a dirty-flag bitmask: 0x1
 * marks a new view model and 0x2 a full invalidation. setViewModel and invalidateAll set a bit and
 * request a rebind. executeBindings later takes and clears the mask and, if either bit was set,
 * passes the RecyclerView and current model to SuggestedListsCartridgeViewModelKt.setup. The title
 * text view is only located by id and gets no binding here.
 */
package com.obdalio.uicomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdalio.uicomponent.BR;
import com.obdalio.uicomponent.R;

public class CartridgeSuggestedListsBindingImpl extends CartridgeSuggestedListsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The title sits in slot 2 through its id; slots 0 and 1, the root and RecyclerView, are
    // filled by mapBindings without id entries, giving the three slots it is asked for.
    sViewsWithIds.put(R.id.tv_suggested_lists_title, 2);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public CartridgeSuggestedListsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private CartridgeSuggestedListsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clearing the tags that mapBindings relied on leaves those views' tags free for other code
    // once binding is set up.
    this.mboundView0.setTag(null);
    this.rvSuggestedLists.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment, not OR: any pending bits are replaced by 0x2, which executeBindings still
        // treats as dirty because it tests mask 0x3.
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
    // Only the viewModel id is accepted; any other id returns false, telling the caller the
    // variable is not part of this layout.
    if (BR.viewModel == variableId) {
      setViewModel((com.obdalio.uicomponent.lister.cartridges.lists.SuggestedListsCartridgeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.obdalio.uicomponent.lister.cartridges.lists.SuggestedListsCartridgeViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Set under the lock because executeBindings reads and clears the mask, possibly on another
      // thread.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear together under the lock, so a setViewModel arriving during this pass
      // sets a fresh bit and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.obdalio.uicomponent.lister.cartridges.lists.SuggestedListsCartridgeViewModel viewModel = mViewModel;
    // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 0x2, so setup runs once
    // even while the model is still null.
    if ((dirtyFlags & 0x3L) != 0) {
      com.obdalio.uicomponent.lister.cartridges.lists.SuggestedListsCartridgeViewModelKt.setup(this.rvSuggestedLists, viewModel);
    }
  }
}
