/*
 * Declares the view fields and the bindable bottomSheetViewModel for the bottom sheet that edits a
 * vague term. Static factories inflate the bottom_sheet_edit_vague_term layout or bind an existing
 * view to it. A subclass that implements setBottomSheetViewModel fills the fields once through the
 * protected constructor, and getBottomSheetViewModel returns whatever that setter last stored.
 * Every factory path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout ID, using the default binding component unless one is passed in.
 */
package com.obdalio.feature.basket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obdalio.feature.basket.R;
import com.obdalio.feature.basket.instorebasket.EditVagueTermBottomSheetViewModel;

public abstract class BottomSheetEditVagueTermBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btAdjust;

  @NonNull
  public final MaterialButton btChangeCategory;

  @NonNull
  public final MaterialButton btDelete;

  @NonNull
  public final ConstraintLayout clCategory;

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
  public final TextInputEditText tietEditVagueTerm;

  @NonNull
  public final TextInputLayout tilEditVagueTerm;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCurrentCategory;

  @NonNull
  public final TextView tvHeader;

  /**
   * Null until the subclass setter stores a model; read back unchanged through
   * getBottomSheetViewModel.
   */
  @Bindable
  protected EditVagueTermBottomSheetViewModel mBottomSheetViewModel;

  /**
   * The views are stored exactly as passed and _localFieldCount tells the superclass how many
   * observed-field slots to reserve; swapping two arguments of the same type, such as two of the
   * four Guidelines or the three MaterialButtons, would compile but bind the wrong view.
   */
  protected BottomSheetEditVagueTermBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btAdjust, MaterialButton btChangeCategory,
      MaterialButton btDelete, ConstraintLayout clCategory, Guideline guidelineBottomMargin,
      Guideline guidelineLeftMargin, Guideline guidelineRightMargin, Guideline guidelineTopMargin,
      ImageView ivClose, TextInputEditText tietEditVagueTerm, TextInputLayout tilEditVagueTerm,
      TextView tvCategory, TextView tvCurrentCategory, TextView tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAdjust = btAdjust;
    this.btChangeCategory = btChangeCategory;
    this.btDelete = btDelete;
    this.clCategory = clCategory;
    this.guidelineBottomMargin = guidelineBottomMargin;
    this.guidelineLeftMargin = guidelineLeftMargin;
    this.guidelineRightMargin = guidelineRightMargin;
    this.guidelineTopMargin = guidelineTopMargin;
    this.ivClose = ivClose;
    this.tietEditVagueTerm = tietEditVagueTerm;
    this.tilEditVagueTerm = tilEditVagueTerm;
    this.tvCategory = tvCategory;
    this.tvCurrentCategory = tvCurrentCategory;
    this.tvHeader = tvHeader;
  }

  /**
   * Implemented by the subclass; the Impl setters above store the field, mark a dirty bit, notify
   * the property change and request a rebind.
   */
  public abstract void setBottomSheetViewModel(@Nullable EditVagueTermBottomSheetViewModel bottomSheetViewModel);

  @Nullable
  public EditVagueTermBottomSheetViewModel getBottomSheetViewModel() {
    return mBottomSheetViewModel;
  }

  @NonNull
  public static BottomSheetEditVagueTermBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default binding component, then to the overload with no parent and
    // attachToRoot false, so the returned root view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomSheetEditVagueTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetEditVagueTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, a given root only
    // supplies layout parameters.
    return ViewDataBinding.<BottomSheetEditVagueTermBinding>inflateInternal(inflater, R.layout.bottom_sheet_edit_vague_term, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BottomSheetEditVagueTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetEditVagueTermBinding>inflateInternal(inflater, R.layout.bottom_sheet_edit_vague_term, null, false, component);
  }

  /**
   * Meant for a view already inflated from bottom_sheet_edit_vague_term; uses the default binding
   * component.
   */
  public static BottomSheetEditVagueTermBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetEditVagueTermBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID selects the binding for this layout, and the result is cast to this type.
    return (BottomSheetEditVagueTermBinding)bind(component, view, R.layout.bottom_sheet_edit_vague_term);
  }
}
