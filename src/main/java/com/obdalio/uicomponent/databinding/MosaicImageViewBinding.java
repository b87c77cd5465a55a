/*
 * Holds typed references to the views of the mosaic_image_view layout, plus two bindable variables
 * that drive it: an empty-state flag and an image resource id. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.mosaic_image_view, which return the concrete implementation for that layout. The
 * setters are abstract so the implementation can mark what changed and schedule a rebind. The
 * getters return the last value set, which may not be on screen yet if a rebind is still pending.
 */
package com.obdalio.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.uicomponent.R;

public abstract class MosaicImageViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final Group groupMealPlanPicture;

  @NonNull
  public final ImageView ivBottomLeft;

  @NonNull
  public final ImageView ivBottomRight;

  @NonNull
  public final ImageView ivEmptyMealPlanPicture;

  @NonNull
  public final ImageView ivTopLeft;

  @NonNull
  public final ImageView ivTopRight;

  @NonNull
  public final View vImageDividerHorizontal;

  @NonNull
  public final View vImageDividerVertical;

  /**
   * Starts as false, so until it is set the implementation shows the four-picture group and hides
   * the empty-state picture.
   */
  @Bindable
  protected boolean mIsEmptyStateVisible;

  /**
   * Nullable; when bound, null is unboxed to 0 before it reaches the empty-state image view.
   */
  @Bindable
  protected Integer mEmptyListResourceId;

  /**
   * The views arrive already resolved from the inflated hierarchy. _localFieldCount is the number
   * of observable fields the binding tracks, and the implementation passes 0.
   */
  protected MosaicImageViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, Group groupMealPlanPicture, ImageView ivBottomLeft,
      ImageView ivBottomRight, ImageView ivEmptyMealPlanPicture, ImageView ivTopLeft,
      ImageView ivTopRight, View vImageDividerHorizontal, View vImageDividerVertical) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.groupMealPlanPicture = groupMealPlanPicture;
    this.ivBottomLeft = ivBottomLeft;
    this.ivBottomRight = ivBottomRight;
    this.ivEmptyMealPlanPicture = ivEmptyMealPlanPicture;
    this.ivTopLeft = ivTopLeft;
    this.ivTopRight = ivTopRight;
    this.vImageDividerHorizontal = vImageDividerHorizontal;
    this.vImageDividerVertical = vImageDividerVertical;
  }

  /**
   * Implementations must also flag the change and request a rebind; assigning mIsEmptyStateVisible
   * alone would leave the views unchanged.
   */
  public abstract void setIsEmptyStateVisible(boolean isEmptyStateVisible);

  public boolean getIsEmptyStateVisible() {
    return mIsEmptyStateVisible;
  }

  public abstract void setEmptyListResourceId(Integer emptyListResourceId);

  public Integer getEmptyListResourceId() {
    return mEmptyListResourceId;
  }

  @NonNull
  public static MosaicImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so custom adapters registered there apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MosaicImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MosaicImageViewBinding>inflateInternal(inflater, R.layout.mosaic_image_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is not attached and no parent layout params are applied
   * to its root.
   */
  @NonNull
  public static MosaicImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MosaicImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MosaicImageViewBinding>inflateInternal(inflater, R.layout.mosaic_image_view, null, false, component);
  }

  /**
   * Expects view to be the root of an inflated mosaic_image_view layout.
   */
  public static MosaicImageViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MosaicImageViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (MosaicImageViewBinding) ViewDataBinding.bind(component, view, R.layout.mosaic_image_view);
  }
}
