/*
 * Declares the typed view holder for the search screen layout. It exposes the search field,
 * toolbar, app bar, filter, sort and barcode buttons, spacers, three RecyclerViews, a results
 * label and an included error layout binding, along with the bound SearchViewModel. A subclass
 * supplies setViewModel. The static inflate and bind helpers pass R.layout.fragment_search to
 * ViewDataBinding and cast the result to this type. Callers obtain the binding first and then
 * assign the view model.
 */
package com.obdalio.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.obdalio.search.R;
import com.obdalio.search.viewmodel.SearchViewModel;
import com.obdalio.uicomponent.databinding.ErrorLayoutBinding;

public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton btFilters;

  @NonNull
  public final MaterialButton btOpenBarcodeScanner;

  @NonNull
  public final MaterialButton btSort;

  @NonNull
  public final View filterBarSpacer;

  /**
   * The included error layout is exposed as its own binding, so its content is driven through that
   * binding object rather than through raw views.
   */
  @NonNull
  public final ErrorLayoutBinding layoutErrorState;

  @NonNull
  public final LinearLayout llBarcodeScan;

  @NonNull
  public final RecyclerView rvFilterbar;

  @NonNull
  public final RecyclerView rvResults;

  @NonNull
  public final RecyclerView rvSearchSuggestions;

  @NonNull
  public final View scanSpacer;

  @NonNull
  public final View searchSpacer;

  @NonNull
  public final View sortSpacer;

  @NonNull
  public final SearchView svSearch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvResults;

  @Bindable
  protected SearchViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observed slots the subclass tracks; each view
   * argument is stored once in a final field.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, MaterialButton btFilters, MaterialButton btOpenBarcodeScanner,
      MaterialButton btSort, View filterBarSpacer, ErrorLayoutBinding layoutErrorState,
      LinearLayout llBarcodeScan, RecyclerView rvFilterbar, RecyclerView rvResults,
      RecyclerView rvSearchSuggestions, View scanSpacer, View searchSpacer, View sortSpacer,
      SearchView svSearch, Toolbar toolbar, TextView tvResults) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btFilters = btFilters;
    this.btOpenBarcodeScanner = btOpenBarcodeScanner;
    this.btSort = btSort;
    this.filterBarSpacer = filterBarSpacer;
    this.layoutErrorState = layoutErrorState;
    this.llBarcodeScan = llBarcodeScan;
    this.rvFilterbar = rvFilterbar;
    this.rvResults = rvResults;
    this.rvSearchSuggestions = rvSearchSuggestions;
    this.scanSpacer = scanSpacer;
    this.searchSpacer = searchSpacer;
    this.sortSpacer = sortSpacer;
    this.svSearch = svSearch;
    this.toolbar = toolbar;
    this.tvResults = tvResults;
  }

  /**
   * Abstract here, so the concrete subclass decides how the model is stored and when views are
   * rebound.
   */
  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false, the parent only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_search and returns its binding, and the cast relies on
    // that layout being tied to this class.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  /**
   * Expects a view that was already inflated from fragment_search, and binds it with the default
   * component.
   */
  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
