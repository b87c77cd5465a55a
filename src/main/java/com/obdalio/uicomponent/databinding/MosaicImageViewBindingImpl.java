/*
 * Implements the mosaic binding by caching its views and recording which variable changed as bits
 * in mDirtyFlags. It then applies only the affected view updates in executeBindings when the
 * framework runs pending bindings. Bit 0x1 is isEmptyStateVisible, 0x2 is emptyListResourceId and
 * 0x4 is a full refresh set by invalidateAll. Each setter ORs its bit in and requests a rebind.
 * executeBindings takes and clears the flags under the lock before reading the variables.
 * Visibility switches between the four-image group and a single empty-state picture, whose image
 * comes from the resource id.
 */
package com.obdalio.uicomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.obdalio.uicomponent.BR;
import com.obdalio.uicomponent.R;
import com.obdalio.uicomponent.core.ViewExtensionsKt;

public class MosaicImageViewBindingImpl extends MosaicImageViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps the layout ids of views with no binding expressions to their slots in the bindings
    // array. Slots 0 to 2 (root card, picture group, empty picture) are missing here because they
    // are found through their binding tags instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_root, 3);
    sViewsWithIds.put(R.id.iv_top_left, 4);
    sViewsWithIds.put(R.id.iv_top_right, 5);
    sViewsWithIds.put(R.id.iv_bottom_left, 6);
    sViewsWithIds.put(R.id.iv_bottom_right, 7);
    sViewsWithIds.put(R.id.v_image_divider_horizontal, 8);
    sViewsWithIds.put(R.id.v_image_divider_vertical, 9);
  }
  @NonNull
  private final MaterialCardView mboundView0;

  public MosaicImageViewBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 10 is the size of the bindings array, covering slots 0 to 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private MosaicImageViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts reorder slots into the superclass parameter order; for example slot 6 becomes
    // ivBottomLeft and slot 2 becomes ivEmptyMealPlanPicture.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[3]
        , (Group) bindings[1]
        , (ImageView) bindings[6]
        , (ImageView) bindings[7]
        , (ImageView) bindings[2]
        , (ImageView) bindings[4]
        , (ImageView) bindings[5]
        , (View) bindings[8]
        , (View) bindings[9]
        );
    // mapBindings located these views by their tags; clearing the tags removes those markers from
    // the views.
    this.groupMealPlanPicture.setTag(null);
    this.ivEmptyMealPlanPicture.setTag(null);
    this.mboundView0 = (MaterialCardView) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    // Schedules the first full bind, so the views reflect the default variable values even if no
    // setter is ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 alone is enough for a full refresh, because both masks used in executeBindings, 0x5
        // and 0x6, include it.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from any setter or invalidateAll until executeBindings clears the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.isEmptyStateVisible == variableId) {
      setIsEmptyStateVisible((boolean) variable);
    }
    else if (BR.emptyListResourceId == variableId) {
      setEmptyListResourceId((java.lang.Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsEmptyStateVisible(boolean IsEmptyStateVisible) {
    this.mIsEmptyStateVisible = IsEmptyStateVisible;
    synchronized(this) {
      // Bit 0x1 selects only the visibility updates in executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.isEmptyStateVisible);
    // Only schedules executeBindings; the views change on the next binding pass, not inside this
    // call.
    super.requestRebind();
  }
  @Override
  public void setEmptyListResourceId(@Nullable Integer EmptyListResourceId) {
    this.mEmptyListResourceId = EmptyListResourceId;
    synchronized(this) {
      // Bit 0x2 selects only the image-source update in executeBindings.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.emptyListResourceId);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock, so a setter called during this pass sets
    // fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean isEmptyStateVisible = mIsEmptyStateVisible;
    java.lang.Integer emptyListResourceId = mEmptyListResourceId;
    boolean isGroupMealPlanPictureVisible = false;
    int AndroidSafeUnboxEmptyListResId = 0;
    boolean isEmptyMealPlanPictureVisible = false;

    // 0x5 is the isEmptyStateVisible bit plus the full-refresh bit. For example,
    // setIsEmptyStateVisible(true) leaves flags at 0x1: 0x1 & 0x5 is nonzero but 0x1 & 0x6 is
    // zero, so only visibility changes and the image is untouched.
    if ((dirtyFlags & 0x5L) != 0) {

            // the picture group is shown only when the empty state is not
          isGroupMealPlanPictureVisible = !isEmptyStateVisible;
          isEmptyMealPlanPictureVisible = isEmptyStateVisible;
    }
    if ((dirtyFlags & 0x6L) != 0) {

            // read emptyListResourceId ?? 0
          AndroidSafeUnboxEmptyListResId = ViewDataBinding.safeUnbox(emptyListResourceId);
    }
    if ((dirtyFlags & 0x5L) != 0) {

    ViewExtensionsKt.setViewVisibility(this.groupMealPlanPicture, isGroupMealPlanPictureVisible);
    ViewExtensionsKt.setViewVisibility(this.ivEmptyMealPlanPicture, isEmptyMealPlanPictureVisible);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // For example, a null resource id reaches setImageSource as 0.
      ViewExtensionsKt.setImageSource(this.ivEmptyMealPlanPicture, AndroidSafeUnboxEmptyListResId);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is never a field change to react to.
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): isEmptyStateVisible
      flag 1 (0x2L): emptyListResourceId
    flag mapping end*/
}
