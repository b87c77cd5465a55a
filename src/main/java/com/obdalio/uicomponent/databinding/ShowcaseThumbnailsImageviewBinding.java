/*
 * Holds typed references to every id'd view of showcase_thumbnails_imageview: twelve Guidelines,
 * four ImageViews, two MaterialTextView titles and a bottom line View. It declares no bindable
 * variables, so it serves only as a typed view holder, and callers set images, text and guideline
 * positions directly on these fields. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.showcase_thumbnails_imageview, which return the concrete implementation.
 */
package com.obdalio.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.obdalio.uicomponent.R;

public abstract class ShowcaseThumbnailsImageviewBinding extends ViewDataBinding {
  /**
   * The guidelines are constraint anchors with no size of their own. Moving one with
   * setGuidelineBegin, setGuidelineEnd or setGuidelinePercent moves every view constrained to it.
   */
  @NonNull
  public final Guideline guidelineHorizontalPrimaryLeft;

  @NonNull
  public final Guideline guidelineHorizontalPrimaryRight;

  @NonNull
  public final Guideline guidelineHorizontalPrimaryTextBottom;

  @NonNull
  public final Guideline guidelineHorizontalPrimaryTextTop;

  @NonNull
  public final Guideline guidelineHorizontalPrimaryTop;

  @NonNull
  public final Guideline guidelineHorizontalSecondaryTextBottom;

  @NonNull
  public final Guideline guidelineHorizontalSecondaryTextTop;

  @NonNull
  public final Guideline guidelineHorizontalSecondaryTop;

  @NonNull
  public final Guideline guidelineVerticalSecondaryLeft;

  @NonNull
  public final Guideline guidelineVerticalSecondaryRight;

  /**
   * This guideline and guidelineVerticalTextRight are the vertical edges set in the layout for the
   * title area.
   */
  @NonNull
  public final Guideline guidelineVerticalTextLeft;

  @NonNull
  public final Guideline guidelineVerticalTextRight;

  /**
   * These four ImageViews come with no image bound, so any image must be set by the caller.
   */
  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivPrimary;

  @NonNull
  public final ImageView ivSecondaryLeft;

  @NonNull
  public final ImageView ivSecondaryRight;

  /**
   * Neither title has bound text; the text must be set through this field and tvTitleSecondary.
   */
  @NonNull
  public final MaterialTextView tvTitlePrimary;

  @NonNull
  public final MaterialTextView tvTitleSecondary;

  @NonNull
  public final View vBottomLine;

  /**
   * Every argument is non-null and already resolved from the inflated hierarchy. The
   * implementation supplies them from fixed slots of its bindings array.
   */
  protected ShowcaseThumbnailsImageviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guidelineHorizontalPrimaryLeft,
      Guideline guidelineHorizontalPrimaryRight, Guideline guidelineHorizontalPrimaryTextBottom,
      Guideline guidelineHorizontalPrimaryTextTop, Guideline guidelineHorizontalPrimaryTop,
      Guideline guidelineHorizontalSecondaryTextBottom,
      Guideline guidelineHorizontalSecondaryTextTop, Guideline guidelineHorizontalSecondaryTop,
      Guideline guidelineVerticalSecondaryLeft, Guideline guidelineVerticalSecondaryRight,
      Guideline guidelineVerticalTextLeft, Guideline guidelineVerticalTextRight,
      ImageView ivBackground, ImageView ivPrimary, ImageView ivSecondaryLeft,
      ImageView ivSecondaryRight, MaterialTextView tvTitlePrimary,
      MaterialTextView tvTitleSecondary, View vBottomLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineHorizontalPrimaryLeft = guidelineHorizontalPrimaryLeft;
    this.guidelineHorizontalPrimaryRight = guidelineHorizontalPrimaryRight;
    this.guidelineHorizontalPrimaryTextBottom = guidelineHorizontalPrimaryTextBottom;
    this.guidelineHorizontalPrimaryTextTop = guidelineHorizontalPrimaryTextTop;
    this.guidelineHorizontalPrimaryTop = guidelineHorizontalPrimaryTop;
    this.guidelineHorizontalSecondaryTextBottom = guidelineHorizontalSecondaryTextBottom;
    this.guidelineHorizontalSecondaryTextTop = guidelineHorizontalSecondaryTextTop;
    this.guidelineHorizontalSecondaryTop = guidelineHorizontalSecondaryTop;
    this.guidelineVerticalSecondaryLeft = guidelineVerticalSecondaryLeft;
    this.guidelineVerticalSecondaryRight = guidelineVerticalSecondaryRight;
    this.guidelineVerticalTextLeft = guidelineVerticalTextLeft;
    this.guidelineVerticalTextRight = guidelineVerticalTextRight;
    this.ivBackground = ivBackground;
    this.ivPrimary = ivPrimary;
    this.ivSecondaryLeft = ivSecondaryLeft;
    this.ivSecondaryRight = ivSecondaryRight;
    this.tvTitlePrimary = tvTitlePrimary;
    this.tvTitleSecondary = tvTitleSecondary;
    this.vBottomLine = vBottomLine;
  }

  @NonNull
  public static ShowcaseThumbnailsImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root with attachToRoot false still lets the parent's layout params apply to the
   * inflated root.
   */
  @NonNull
  @Deprecated
  public static ShowcaseThumbnailsImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShowcaseThumbnailsImageviewBinding>inflateInternal(inflater, R.layout.showcase_thumbnails_imageview, root, attachToRoot, component);
  }

  @NonNull
  public static ShowcaseThumbnailsImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShowcaseThumbnailsImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShowcaseThumbnailsImageviewBinding>inflateInternal(inflater, R.layout.showcase_thumbnails_imageview, null, false, component);
  }

  /**
   * Expects view to be the root of an inflated showcase_thumbnails_imageview layout.
   */
  public static ShowcaseThumbnailsImageviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShowcaseThumbnailsImageviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ShowcaseThumbnailsImageviewBinding) ViewDataBinding.bind(component, view, R.layout.showcase_thumbnails_imageview);
  }
}
