/*
 * Implements the showcase binding, which has no variables. mapBindings finds each view by id
 * through sViewsWithIds, the constructor passes the views up in field order, and the binding
 * methods do no view work. invalidateAll sets the single dirty bit 0x1 and executeBindings only
 * clears it, so hasPendingBindings is true only between those two calls.
 */
package com.obdalio.uicomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.obdalio.uicomponent.R;

public class ShowcaseThumbnailsImageviewBindingImpl extends ShowcaseThumbnailsImageviewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 19 map to the nineteen id'd views. Slot 0, the root card, is taken from the root
    // itself rather than found by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivBackground, 1);
    sViewsWithIds.put(R.id.iv_secondary_left, 2);
    sViewsWithIds.put(R.id.iv_secondary_right, 3);
    sViewsWithIds.put(R.id.iv_primary, 4);
    sViewsWithIds.put(R.id.tvTitlePrimary, 5);
    sViewsWithIds.put(R.id.tvTitleSecondary, 6);
    sViewsWithIds.put(R.id.vBottomLine, 7);
    sViewsWithIds.put(R.id.guideline_horizontal_primary_text_top, 8);
    sViewsWithIds.put(R.id.guideline_horizontal_primary_text_bottom, 9);
    sViewsWithIds.put(R.id.guideline_horizontal_secondary_text_top, 10);
    sViewsWithIds.put(R.id.guideline_horizontal_secondary_text_bottom, 11);
    sViewsWithIds.put(R.id.guideline_vertical_text_left, 12);
    sViewsWithIds.put(R.id.guideline_vertical_text_right, 13);
    sViewsWithIds.put(R.id.guideline_horizontal_primary_right, 14);
    sViewsWithIds.put(R.id.guideline_horizontal_primary_top, 15);
    sViewsWithIds.put(R.id.guideline_horizontal_primary_left, 16);
    sViewsWithIds.put(R.id.guideline_horizontal_secondary_top, 17);
    sViewsWithIds.put(R.id.guideline_vertical_secondary_left, 18);
    sViewsWithIds.put(R.id.guideline_vertical_secondary_right, 19);
  }
  @NonNull
  private final MaterialCardView mboundView0;

  public ShowcaseThumbnailsImageviewBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 20 slots: the root plus the nineteen views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private ShowcaseThumbnailsImageviewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts reorder slots into the superclass parameter order; for example slot 16 becomes
    // guidelineHorizontalPrimaryLeft and slot 1 becomes ivBackground.
    super(bindingComponent, root, 0
        , (Guideline) bindings[16]
        , (Guideline) bindings[14]
        , (Guideline) bindings[9]
        , (Guideline) bindings[8]
        , (Guideline) bindings[15]
        , (Guideline) bindings[11]
        , (Guideline) bindings[10]
        , (Guideline) bindings[17]
        , (Guideline) bindings[18]
        , (Guideline) bindings[19]
        , (Guideline) bindings[12]
        , (Guideline) bindings[13]
        , (ImageView) bindings[1]
        , (ImageView) bindings[4]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (MaterialTextView) bindings[5]
        , (MaterialTextView) bindings[6]
        , (View) bindings[7]
        );
    this.mboundView0 = (MaterialCardView) bindings[0];
    // Clears the root's binding tag left by the layout.
    this.mboundView0.setTag(null);
    // Stores this binding on the root so it can be looked up from that view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag; it marks a pending pass that has nothing to apply.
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
      return variableSet;
  }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so the pass only resets the flags under the lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so there is never a change to handle.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
      flag mapping end*/
}
