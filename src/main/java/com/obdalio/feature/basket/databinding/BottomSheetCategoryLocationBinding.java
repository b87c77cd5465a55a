/*
 * Holds typed references to the views of the bottom_sheet_category_location layout, including a
 * JmbZoomableImageView, plus a bindable CategoryLocationBottomSheetViewModel slot. The
 * implementing subclass provides setViewModel. getViewModel returns whatever was last stored,
 * which is null until a model is set. All inflate and bind overloads pass into ViewDataBinding
 * with the same layout resource, and the short forms supply DataBindingUtil's default component.
 */
package com.obdalio.feature.basket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.feature.basket.R;
import com.obdalio.feature.basket.instorebasket.bottomsheets.storelocation.CategoryLocationBottomSheetViewModel;
import com.eldevex.jumboclient.application.ui.component.image.JmbZoomableImageView;

public abstract class BottomSheetCategoryLocationBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guidelineBottomMargin;

  @NonNull
  public final Guideline guidelineLeftMargin;

  @NonNull
  public final Guideline guidelineRightMargin;

  @NonNull
  public final Guideline guidelineTopMargin;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvHintDescription;

  @NonNull
  public final TextView tvLocationDescription;

  @NonNull
  public final JmbZoomableImageView zoomableImageview;

  /**
   * Protected so that the subclass's setViewModel can store the model directly. getViewModel reads
   * it back unchanged.
   */
  @Bindable
  protected CategoryLocationBottomSheetViewModel mViewModel;

  /**
   * Every view is resolved by the subclass before this runs and is kept in a final field.
   * _localFieldCount goes to the base class, which uses it to size its table of observed fields.
   */
  protected BottomSheetCategoryLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, Guideline guidelineBottomMargin,
      Guideline guidelineLeftMargin, Guideline guidelineRightMargin, Guideline guidelineTopMargin,
      ImageView ivClose, TextView tvHeader, TextView tvHint, TextView tvHintDescription,
      TextView tvLocationDescription, JmbZoomableImageView zoomableImageview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.guidelineBottomMargin = guidelineBottomMargin;
    this.guidelineLeftMargin = guidelineLeftMargin;
    this.guidelineRightMargin = guidelineRightMargin;
    this.guidelineTopMargin = guidelineTopMargin;
    this.ivClose = ivClose;
    this.tvHeader = tvHeader;
    this.tvHint = tvHint;
    this.tvHintDescription = tvHintDescription;
    this.tvLocationDescription = tvLocationDescription;
    this.zoomableImageview = zoomableImageview;
  }

  /**
   * Abstract: storing the model and refreshing the bound views is left to the implementing
   * subclass.
   */
  public abstract void setViewModel(@Nullable CategoryLocationBottomSheetViewModel viewModel);

  @Nullable
  public CategoryLocationBottomSheetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BottomSheetCategoryLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, keeping the caller's root and attach
    // choice unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetCategoryLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root, so root must be non-null in
    // that case.
    return ViewDataBinding.<BottomSheetCategoryLocationBinding>inflateInternal(inflater, R.layout.bottom_sheet_category_location, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetCategoryLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetCategoryLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must place getRoot into a container itself.
    return ViewDataBinding.<BottomSheetCategoryLocationBinding>inflateInternal(inflater, R.layout.bottom_sheet_category_location, null, false, component);
  }

  public static BottomSheetCategoryLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetCategoryLocationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only when view is the root of a bottom_sheet_category_location layout,
    // since bind resolves the binding from that layout id.
    return (BottomSheetCategoryLocationBinding)bind(component, view, R.layout.bottom_sheet_category_location);
  }
}
