/*
 * Declares the typed view holder for the alternatives screen layout. It holds the app bar, the
 * finish button, three dividers, the embedded product item binding, the count label, the results
 * list and the toolbar, along with the bound AlternativesViewModel. A subclass implements
 * setViewModel and the binding logic. The static inflate and bind helpers resolve
 * R.layout.fragment_alternatives through ViewDataBinding and cast the result to this type. Callers
 * inflate or bind first and then set the view model so the views can be filled.
 */
package com.obdalio.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.obdalio.product.databinding.ListitemProductBinding;
import com.obdalio.search.R;
import com.obdalio.search.alternatives.AlternativesViewModel;

public abstract class FragmentAlternativesBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton btnFinished;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  /**
   * Nested binding for the included product list item, so its data is set through that binding's
   * own view model rather than through raw views.
   */
  @NonNull
  public final ListitemProductBinding product;

  @NonNull
  public final TextView productCount;

  @NonNull
  public final RecyclerView rvResults;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected AlternativesViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observed slots (LiveData or nested bindings)
   * the subclass tracks; each view argument is stored once in a final field.
   */
  protected FragmentAlternativesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, MaterialButton btnFinished, View divider, View divider2, View divider3,
      ListitemProductBinding product, TextView productCount, RecyclerView rvResults, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btnFinished = btnFinished;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.product = product;
    this.productCount = productCount;
    this.rvResults = rvResults;
    this.toolbar = toolbar;
  }

  /**
   * The shown subclass stores the model, marks it dirty and schedules a rebind; passing null
   * clears the bound data on the next pass.
   */
  public abstract void setViewModel(@Nullable AlternativesViewModel viewModel);

  @Nullable
  public AlternativesViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; when attachToRoot is false, the parent only supplies
   * layout params to the root view.
   */
  @NonNull
  public static FragmentAlternativesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlternativesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, and the cast relies on that
    // layout being tied to this binding class.
    return ViewDataBinding.<FragmentAlternativesBinding>inflateInternal(inflater, R.layout.fragment_alternatives, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAlternativesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlternativesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAlternativesBinding>inflateInternal(inflater, R.layout.fragment_alternatives, null, false, component);
  }

  /**
   * Expects a view that was already inflated from the fragment_alternatives layout, and uses the
   * default component.
   */
  public static FragmentAlternativesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAlternativesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAlternativesBinding)bind(component, view, R.layout.fragment_alternatives);
  }
}
