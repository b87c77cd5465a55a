/*
 * Binds a layout whose only view is a FaqWrapperView to a CPFaqViewModel, passing the model's list
 * of per-item FaqViewModels to setFaq on each rebind. Nothing is observed, so the dirty bits come
 * only from setViewModel (0x1) and invalidateAll (0x2). executeBindings takes and clears those
 * bits under the lock and then updates the view.
 */
package com.obdalio.contentpage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdalio.contentpage.BR;
import com.obdalio.contentpage.views.viewmodels.CPFaqViewModel;

public class ViewCpFaqwrapperBindingImpl extends ViewCpFaqwrapperBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The only view is the root, which is reached through its binding tag, so no id lookup is
   * needed.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final com.obdalio.contentpage.views.faq.FaqWrapperView faqWrapperView;

  public ViewCpFaqwrapperBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One slot: the FaqWrapperView at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ViewCpFaqwrapperBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observable fields, matching an onFieldChange that always returns false.
    super(bindingComponent, root, 0);
    this.faqWrapperView = (com.obdalio.contentpage.views.faq.FaqWrapperView) bindings[0];
    // Clears the binding tag that mapBindings used to find the view.
    this.faqWrapperView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 & 0x3 is not zero, so the first pass after construction calls setFaq even if no model
      // is set yet.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.obdalio.contentpage.views.viewmodels.CPFaqViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable CPFaqViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Flag 0x1 also falls in the 0x3 mask, so each new model re-sends its list.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a field change never requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.util.List<com.obdalio.contentpage.views.faq.FaqViewModel> viewModelFaqItemViewModels = null;
    com.obdalio.contentpage.views.viewmodels.CPFaqViewModel viewModel = mViewModel;

    // A null viewModel leaves the list null, and that null is passed to setFaq.
    if ((dirtyFlags & 0x3L) != 0) {



      if (viewModel != null) {
        // read viewModel.faqItemViewModels
        viewModelFaqItemViewModels = viewModel.getFaqItemViewModels();
      }
    }
    // Same mask as the read, so setFaq runs only in a pass that read the list.
    if ((dirtyFlags & 0x3L) != 0) {

      this.faqWrapperView.setFaq(viewModelFaqItemViewModels);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
  flag mapping end*/
}
