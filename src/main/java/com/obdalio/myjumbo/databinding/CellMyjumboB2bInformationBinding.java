/*
 * Holds final references to the B2B information cell's ProgressBar and three TextViews, plus the
 * MyJumboB2BInformationViewModel for the cell. inflate builds
 * R.layout.cell_myjumbo_b2b_information, and bind wraps an existing view built from it. Both short
 * forms forward to the deprecated overloads that take a component, passing
 * DataBindingUtil.getDefaultComponent(). The concrete subclass implements setViewModel.
 */
package com.obdalio.myjumbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.myjumbo.R;
import com.obdalio.myjumbo.cells.b2b.spendinglimit.MyJumboB2BInformationViewModel;

/**
 * Typed holder for cell_myjumbo_b2b_information: company name, spend limit, error text and a loading indicator.
 */
public abstract class CellMyjumboB2bInformationBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final TextView textCompanySpendLimit;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvErrorMessage;

  @Bindable
  protected MyJumboB2BInformationViewModel mViewModel;

  /**
   * Receives the views the subclass located, in this parameter order; swapping two TextView
   * arguments would compile but wire the wrong views to the fields.
   */
  protected CellMyjumboB2bInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loadingIndicator, TextView textCompanySpendLimit, TextView tvCompanyName, TextView tvErrorMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingIndicator = loadingIndicator;
    this.textCompanySpendLimit = textCompanySpendLimit;
    this.tvCompanyName = tvCompanyName;
    this.tvErrorMessage = tvErrorMessage;
  }

  @Nullable
  public MyJumboB2BInformationViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable MyJumboB2BInformationViewModel viewModel);

  /**
   * With attachToRoot true the view is added to root; with false, root only supplies layout
   * parameters and may be null.
   */
  @NonNull
  public static CellMyjumboB2bInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the view is not attached and gets no parent layout parameters.
   */
  @NonNull
  public static CellMyjumboB2bInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of a view built from cell_myjumbo_b2b_information.
   */
  @NonNull
  public static CellMyjumboB2bInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellMyjumboB2bInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellMyjumboB2bInformationBinding>inflateInternal(inflater, R.layout.cell_myjumbo_b2b_information, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CellMyjumboB2bInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellMyjumboB2bInformationBinding>inflateInternal(inflater, R.layout.cell_myjumbo_b2b_information, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CellMyjumboB2bInformationBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the result is cast to this class.
    return (CellMyjumboB2bInformationBinding)bind(component, view, R.layout.cell_myjumbo_b2b_information);
  }
}
