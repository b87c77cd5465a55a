/*
 * Implements the scanner binding by locating views, clearing their binding tags and pushing
 * view-model state into them through a dirty-flag mask. Bit 0x1 marks a changed view model and bit
 * 0x2 marks a full invalidation. executeBindings takes a copy of the mask and clears it under the
 * object lock, then reapplies only the parts those bits cover. Clicks on the torch button reach
 * _internalCallbackOnClick through the generated OnClickListener with source id 1, which forwards
 * them to the current view model if one is set.
 */
package com.obdalio.feature.barcodescanner.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdalio.feature.barcodescanner.BR;
import com.obdalio.feature.barcodescanner.R;
import com.obdalio.feature.barcodescanner.generated.callback.OnClickListener;

public class ActivityAtbBarcodeScannerBindingImpl extends ActivityAtbBarcodeScannerBinding implements com.obdalio.feature.barcodescanner.generated.callback.OnClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps view ids to slots in the bindings array. Slots 0, 1 and 2 are not listed here;
    // mapBindings fills them from the root and from the tagged views.
    sViewsWithIds = new SparseIntArray();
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
  // listeners
  private final OnClickListener mCallback1;
  // dirty flags
  private long mDirtyFlags = -1L;

  public ActivityAtbBarcodeScannerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The bindings array holds 13 slots, indices 0 to 12, which matches the highest index used
    // below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivityAtbBarcodeScannerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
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
    // Clears the binding tags on the views that carry expressions, after mapBindings has used
    // those tags to find the views.
    this.ivTorch.setTag(null);
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvDescription.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new com.obdalio.feature.barcodescanner.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, but 0x2 on its own still satisfies both the 0x3 and the 0x2
        // checks, so every binding runs again.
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
    if (BR.viewModel == variableId) {
      setViewModel((com.obdalio.feature.barcodescanner.ATBBarcodeScannerViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.obdalio.feature.barcodescanner.ATBBarcodeScannerViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Sets only the view-model bit, so the torch listener is not attached again for this change.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, which matches the local field count of 0, so field changes
    // never trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Because the mask is cleared inside the lock, flags set while bindings run are kept for the
      // next pass.
      mDirtyFlags = 0;
    }
    int viewModelGetDescriptionTextId = 0;
    com.obdalio.feature.barcodescanner.ATBBarcodeScannerViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x3L) != 0) {



        // With no view model the id stays 0, and that 0 is still passed to the description text
        // setter.
        if (viewModel != null) {
          // read viewModel.getDescriptionTextId()
          viewModelGetDescriptionTextId = viewModel.getDescriptionTextId();
        }
    }
    if ((dirtyFlags & 0x2L) != 0) {

      this.ivTorch.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      com.obdalio.uicomponent.core.TextViewExtentionsKt.setHeaderTextFromHtml(this.tvDescription, viewModelGetDescriptionTextId);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    com.obdalio.feature.barcodescanner.ATBBarcodeScannerViewModel viewModel = mViewModel;



    // Reads the view model once into a local, so a concurrent setViewModel cannot set it to null
    // between the check and the call.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {



      viewModel.toggleTorch();
    }
  }
}
