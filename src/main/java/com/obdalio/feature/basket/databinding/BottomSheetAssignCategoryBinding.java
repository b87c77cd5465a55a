/*
 * Holds typed references to the views of the bottom_sheet_assign_category layout, plus a bindable
 * EditVagueTermBottomSheetViewModel slot whose setter is left abstract for the implementing
 * subclass. Every inflate and bind overload ends at ViewDataBinding.inflateInternal or bind with
 * the same layout resource. The shorter forms fill in DataBindingUtil's default component. The
 * view model starts as null and is expected to be set after the binding is created;
 * getBottomSheetViewModel returns whatever was last stored.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obdalio.feature.basket.R;
import com.obdalio.feature.basket.instorebasket.EditVagueTermBottomSheetViewModel;

public abstract class BottomSheetAssignCategoryBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btChoose;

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
  public final RecyclerView rvPlanoCategories;

  @NonNull
  public final TextInputEditText tietSearchCategory;

  @NonNull
  public final TextInputLayout tilSearchCategory;

  @NonNull
  public final TextView tvEmptySearchMessage;

  @NonNull
  public final TextView tvHeader;

  /**
   * Protected so that the subclass setter can write it directly. The getter below reads it back
   * without any further logic.
   */
  @Bindable
  protected EditVagueTermBottomSheetViewModel mBottomSheetViewModel;

  /**
   * Each view arrives already located by the subclass and is stored once in a final field.
   * _localFieldCount is passed through so the base can size its table of observed fields.
   */
  protected BottomSheetAssignCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btChoose, Guideline guidelineBottomMargin,
      Guideline guidelineLeftMargin, Guideline guidelineRightMargin, Guideline guidelineTopMargin,
      ImageView ivClose, RecyclerView rvPlanoCategories, TextInputEditText tietSearchCategory,
      TextInputLayout tilSearchCategory, TextView tvEmptySearchMessage, TextView tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btChoose = btChoose;
    this.guidelineBottomMargin = guidelineBottomMargin;
    this.guidelineLeftMargin = guidelineLeftMargin;
    this.guidelineRightMargin = guidelineRightMargin;
    this.guidelineTopMargin = guidelineTopMargin;
    this.ivClose = ivClose;
    this.rvPlanoCategories = rvPlanoCategories;
    this.tietSearchCategory = tietSearchCategory;
    this.tilSearchCategory = tilSearchCategory;
    this.tvEmptySearchMessage = tvEmptySearchMessage;
    this.tvHeader = tvHeader;
  }

  /**
   * Abstract because setting the model must also mark the binding dirty and request a rebind,
   * which only the subclass knows how to do.
   */
  public abstract void setBottomSheetViewModel(
      @Nullable EditVagueTermBottomSheetViewModel bottomSheetViewModel);

  @Nullable
  public EditVagueTermBottomSheetViewModel getBottomSheetViewModel() {
    return mBottomSheetViewModel;
  }

  @NonNull
  public static BottomSheetAssignCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component, keeping
    // the caller's root and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetAssignCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetAssignCategoryBinding>inflateInternal(inflater, R.layout.bottom_sheet_assign_category, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetAssignCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetAssignCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and no attachment, so the caller must add getRoot to a container
    // itself.
    return ViewDataBinding.<BottomSheetAssignCategoryBinding>inflateInternal(inflater, R.layout.bottom_sheet_assign_category, null, false, component);
  }

  public static BottomSheetAssignCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetAssignCategoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of a bottom_sheet_assign_category layout, because
    // bind resolves the binding by that layout id.
    return (BottomSheetAssignCategoryBinding)bind(component, view, R.layout.bottom_sheet_assign_category);
  }
}
