/*
 * Declares the typed view references and the view-model slot for the change-quantities layout,
 * plus static factories that inflate or bind that layout. Each factory ends in the library's
 * inflateInternal or bind call with R.layout.fragment_change_quantities. The class is abstract, so
 * the object returned there is a subclass that fills the final fields through the protected
 * constructor and implements setViewModel.
 */
package com.obdalio.sociallist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.obdalio.sociallist.R;
import com.obdalio.sociallist.view.listquantities.ChangeListQuantitiesViewModel;
import com.obdalio.uicomponent.databinding.ErrorLayoutBinding;
import com.obdalio.uicomponent.databinding.ViewDividerBinding;

public abstract class FragmentChangeQuantitiesBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton btUpdateQuantities;

  @NonNull
  public final com.obdalio.uicomponent.databinding.ViewDividerBinding divider1;

  @NonNull
  public final com.obdalio.uicomponent.databinding.ViewDividerBinding divider2;

  @NonNull
  public final com.obdalio.uicomponent.databinding.ViewDividerBinding divider3;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline glEnd;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline glStart;

  @NonNull
  public final android.widget.ImageView ivClose;

  /**
   * Included layouts are exposed as their own binding objects rather than as raw views, so their
   * variables can be set through them.
   */
  @NonNull
  public final com.obdalio.uicomponent.databinding.ErrorLayoutBinding layoutErrorState;

  @NonNull
  public final android.widget.ProgressBar loadingIndicator;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvProducts;

  @NonNull
  public final android.widget.TextView tvDescription;

  @NonNull
  public final android.widget.TextView tvHeader;

  @Bindable
  protected ChangeListQuantitiesViewModel mViewModel;

  /**
   * Only stores the references it is handed. _localFieldCount is the number of observable slots
   * the subclass tracks and goes straight to the base class.
   */
  protected FragmentChangeQuantitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btUpdateQuantities, ViewDividerBinding divider1, ViewDividerBinding divider2,
      ViewDividerBinding divider3, Guideline glEnd, Guideline glStart, ImageView ivClose,
      ErrorLayoutBinding layoutErrorState, ProgressBar loadingIndicator, RecyclerView rvProducts,
      TextView tvDescription, TextView tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btUpdateQuantities = btUpdateQuantities;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.ivClose = ivClose;
    this.layoutErrorState = layoutErrorState;
    this.loadingIndicator = loadingIndicator;
    this.rvProducts = rvProducts;
    this.tvDescription = tvDescription;
    this.tvHeader = tvHeader;
  }

  public abstract void setViewModel(@Nullable ChangeListQuantitiesViewModel viewModel);

  @Nullable
  public ChangeListQuantitiesViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. With attachToRoot false, the inflated view is not added to
   * root, which then only supplies layout parameters.
   */
  @NonNull
  public static FragmentChangeQuantitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed as Object and passed through unchanged to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static FragmentChangeQuantitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChangeQuantitiesBinding>inflateInternal(inflater, R.layout.fragment_change_quantities, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching the view anywhere.
   */
  @NonNull
  public static FragmentChangeQuantitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeQuantitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChangeQuantitiesBinding>inflateInternal(inflater, R.layout.fragment_change_quantities, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static FragmentChangeQuantitiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangeQuantitiesBinding bind(@NonNull View view, @Nullable Object component) {
    // The library call returns the base binding type, which is cast to this class.
    return (FragmentChangeQuantitiesBinding)bind(component, view, R.layout.fragment_change_quantities);
  }
}
