/*
 * Declares the typed view handles and the view-model slot for the cell_my_jumbo_web_app layout,
 * plus the static inflate and bind entry points. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated twins, which hand creation of the
 * concrete binding to ViewDataBinding. The constructor fixes the view fields, so mViewModel is the
 * only state that changes later, through the subclass's setViewModel.
 */
package com.obdalio.myjumbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.obdalio.myjumbo.cells.webappcell.MyJumboWebAppCellViewModel;

public abstract class CellMyJumboWebAppBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnRocPrimary;

  @NonNull
  public final Guideline guidelineBottomMargin;

  @NonNull
  public final Guideline guidelineLeftMargin;

  @NonNull
  public final Guideline guidelineRightMargin;

  @NonNull
  public final Guideline guidelineTopMargin;

  @NonNull
  public final TextView tvRocSubtitle;

  @NonNull
  public final TextView tvRocTitle;

  @NonNull
  public final MaterialCardView webappContainer;

  @Bindable
  protected MyJumboWebAppCellViewModel mViewModel;

  /**
   * The subclass passes 0 for _localFieldCount, since it observes no values.
   */
  protected CellMyJumboWebAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnRocPrimary, Guideline guidelineBottomMargin, Guideline guidelineLeftMargin,
      Guideline guidelineRightMargin, Guideline guidelineTopMargin, TextView tvRocSubtitle,
      TextView tvRocTitle, MaterialCardView webappContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRocPrimary = btnRocPrimary;
    this.guidelineBottomMargin = guidelineBottomMargin;
    this.guidelineLeftMargin = guidelineLeftMargin;
    this.guidelineRightMargin = guidelineRightMargin;
    this.guidelineTopMargin = guidelineTopMargin;
    this.tvRocSubtitle = tvRocSubtitle;
    this.tvRocTitle = tvRocTitle;
    this.webappContainer = webappContainer;
  }

  public abstract void setViewModel(@Nullable MyJumboWebAppCellViewModel viewModel);

  @Nullable
  public MyJumboWebAppCellViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CellMyJumboWebAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellMyJumboWebAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the new view and does not
    // receive it as a child.
    return ViewDataBinding.<CellMyJumboWebAppBinding>inflateInternal(inflater, R.layout.cell_my_jumbo_web_app, root, attachToRoot, component);
  }

  @NonNull
  public static CellMyJumboWebAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellMyJumboWebAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view comes back unattached and has no container to resolve layout params
    // against.
    return ViewDataBinding.<CellMyJumboWebAppBinding>inflateInternal(inflater, R.layout.cell_my_jumbo_web_app, null, false, component);
  }

  @NonNull
  public static CellMyJumboWebAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellMyJumboWebAppBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an already inflated cell_my_jumbo_web_app layout; the base bind
    // result is cast to this type.
    return (CellMyJumboWebAppBinding)bind(component, view, R.layout.cell_my_jumbo_web_app);
  }
}
