/*
 * Fills the FAQ item layout from a FaqViewModel. It reads the model's faqItem, writes the title as
 * plain text, and writes the description through an HTML setter with link tracking labelled "faq".
 * No LiveData is observed, so only setViewModel (flag 0x1) and invalidateAll (flag 0x2) mark the
 * binding dirty. executeBindings copies and clears the flags under the lock, then updates both
 * text views whenever any flag was set.
 */
package com.obdalio.contentpage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdalio.contentpage.BR;
import com.obdalio.contentpage.R;
import com.obdalio.contentpage.views.faq.FaqViewModel;

public class ViewCpFaqitemBindingImpl extends ViewCpFaqitemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // These four views have ids but no bound expression, so they are found by id into slots 3 to
    // 6. Slots 0 to 2 come from binding tags: the root, the title and the description.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideline_top_margin, 3);
    sViewsWithIds.put(R.id.guideline_left_margin, 4);
    sViewsWithIds.put(R.id.guideline_right_margin, 5);
    sViewsWithIds.put(R.id.iv_chevron, 6);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ViewCpFaqitemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: three tagged views plus the four views found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ViewCpFaqitemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order passed up: 4 left guideline, 5 right guideline, 3 top guideline, 6 chevron, 2
    // description, 1 title. The 0 means no observable fields are tracked.
    super(bindingComponent, root, 0, (androidx.constraintlayout.widget.Guideline) bindings[4], (androidx.constraintlayout.widget.Guideline) bindings[5], (androidx.constraintlayout.widget.Guideline) bindings[3], (android.widget.ImageView) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[1]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the binding tags that mapBindings used to find these three views.
    this.mboundView0.setTag(null);
    this.tvDescription.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 & 0x3 is not zero, so a full invalidate rewrites both texts.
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
      setViewModel((com.obdalio.contentpage.views.faq.FaqViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable FaqViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Flag 0 (0x1) also falls in the 0x3 mask, so a new model always triggers the text updates.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered for observation, so no field change can make this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelFaqItemTitle = null;
    com.obdalio.contentpage.views.faq.FaqViewModel viewModel = mViewModel;
    java.lang.String viewModelFaqItemText = null;
    com.obdalio.service.contentpage.api.dto.FAQItem viewModelFaqItem = null;

    // A null viewModel or a null faqItem leaves both strings null, and the nulls are still passed
    // to the setters below.
    if ((dirtyFlags & 0x3L) != 0) {



      if (viewModel != null) {
        // read viewModel.faqItem
        viewModelFaqItem = viewModel.getFaqItem();
      }


      if (viewModelFaqItem != null) {
        // read viewModel.faqItem.title
        viewModelFaqItemTitle = viewModelFaqItem.getTitle();
        // read viewModel.faqItem.text
        viewModelFaqItemText = viewModelFaqItem.getText();
      }
    }
    // Same mask as the reads, so the views are written in exactly the passes that read the model.
    if ((dirtyFlags & 0x3L) != 0) {

      // Passes "faq" as the tracking label along with the description text.
      com.obdalio.contentpage.views.ContentPageBindingsKt.setTextFromHtmlWithLinkTracking(this.tvDescription, viewModelFaqItemText, "faq");
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelFaqItemTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
  flag mapping end*/
}
