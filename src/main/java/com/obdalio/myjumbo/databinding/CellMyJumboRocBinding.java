/*
 * Declares the typed view handles and the view-model slot for the cell_my_jumbo_roc layout, plus
 * the static entry points that inflate or attach to that layout through the data binding library.
 * The inflate and bind overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated twins, which leave creation of the
 * concrete binding to ViewDataBinding. The constructor fixes every view field, so mViewModel is
 * the only state that changes afterwards. setViewModel is left to the subclass so it can record
 * its own pending work.
 */
package com.obdalio.myjumbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.obdalio.myjumbo.R;
import com.obdalio.myjumbo.cells.relevantordercell.MyJumboRelevantOrderCellViewModel;
import com.obdalio.uicomponent.databinding.LoadingLayoutBinding;

public abstract class CellMyJumboRocBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnRocPrimary;

  @NonNull
  public final MaterialButton btnRocSecondary;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final Guideline guidelineLeftMargin;

  @NonNull
  public final Guideline guidelineRightMargin;

  @NonNull
  public final Guideline guidelineTopMargin;

  @NonNull
  public final ImageView ivRocIcon;

  /**
   * This is the binding object of the included loading layout, not a View; code that needs its
   * view goes through layoutLoader.getRoot().
   */
  @NonNull
  public final LoadingLayoutBinding layoutLoader;

  @NonNull
  public final MaterialCardView rocContainer;

  @NonNull
  public final TextView tvRocBannerText;

  @NonNull
  public final TextView tvRocHeader;

  @NonNull
  public final TextView tvRocSubtitle;

  @NonNull
  public final TextView tvRocTitle;

  @Bindable
  protected MyJumboRelevantOrderCellViewModel mViewModel;

  /**
   * Receives every view already located by the subclass; _localFieldCount sizes the table of
   * observed objects kept by the base class.
   */
  protected CellMyJumboRocBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnRocPrimary, MaterialButton btnRocSecondary, FrameLayout buttonContainer,
      Guideline guidelineLeftMargin, Guideline guidelineRightMargin, Guideline guidelineTopMargin,
      ImageView ivRocIcon, LoadingLayoutBinding layoutLoader, MaterialCardView rocContainer,
      TextView tvRocBannerText, TextView tvRocHeader, TextView tvRocSubtitle, TextView tvRocTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRocPrimary = btnRocPrimary;
    this.btnRocSecondary = btnRocSecondary;
    this.buttonContainer = buttonContainer;
    this.guidelineLeftMargin = guidelineLeftMargin;
    this.guidelineRightMargin = guidelineRightMargin;
    this.guidelineTopMargin = guidelineTopMargin;
    this.ivRocIcon = ivRocIcon;
    this.layoutLoader = layoutLoader;
    this.rocContainer = rocContainer;
    this.tvRocBannerText = tvRocBannerText;
    this.tvRocHeader = tvRocHeader;
    this.tvRocSubtitle = tvRocSubtitle;
    this.tvRocTitle = tvRocTitle;
  }

  public abstract void setViewModel(@Nullable MyJumboRelevantOrderCellViewModel viewModel);

  @Nullable
  public MyJumboRelevantOrderCellViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CellMyJumboRocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout params for the new view and
    // does not receive it as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellMyJumboRocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellMyJumboRocBinding>inflateInternal(inflater, R.layout.cell_my_jumbo_roc, root, attachToRoot, component);
  }

  @NonNull
  public static CellMyJumboRocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellMyJumboRocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent there is no container to resolve the root element's layout params against,
    // and the view is returned unattached.
    return ViewDataBinding.<CellMyJumboRocBinding>inflateInternal(inflater, R.layout.cell_my_jumbo_roc, null, false, component);
  }

  @NonNull
  public static CellMyJumboRocBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellMyJumboRocBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an already inflated cell_my_jumbo_roc layout; the base bind result
    // is cast to this type.
    return (CellMyJumboRocBinding)bind(component, view, R.layout.cell_my_jumbo_roc);
  }
}
