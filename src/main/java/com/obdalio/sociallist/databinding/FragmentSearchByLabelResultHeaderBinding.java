/*
 * Declares the views and the view model variable of the search-by-label result header layout: two
 * guidelines and the author and title text views. The inflate overloads create it from
 * R.layout.fragment_search_by_label_result_header, and bind wraps a view already inflated from
 * that layout. The concrete subclass supplies setViewModel, and the constructor fills the view
 * fields once.
 */
package com.obdalio.sociallist.databinding;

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

import com.obdalio.sociallist.R;
import com.obdalio.sociallist.view.searchlistsbylabel.SearchListByResultHeaderViewModel;

public abstract class FragmentSearchByLabelResultHeaderBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected SearchListByResultHeaderViewModel mViewModel;

  /**
   * The local field count tells the base class how many observable sources the subclass will
   * register.
   */
  protected FragmentSearchByLabelResultHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideEnd, Guideline guideStart, TextView tvAuthor,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.tvAuthor = tvAuthor;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass stores the model and schedules a rebind, so the text views update on the next
   * binding pass.
   */
  public abstract void setViewModel(@Nullable SearchListByResultHeaderViewModel viewModel);

  @Nullable
  public SearchListByResultHeaderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSearchByLabelResultHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchByLabelResultHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchByLabelResultHeaderBinding>inflateInternal(inflater, R.layout.fragment_search_by_label_result_header, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchByLabelResultHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchByLabelResultHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchByLabelResultHeaderBinding>inflateInternal(inflater, R.layout.fragment_search_by_label_result_header, null, false, component);
  }

  /**
   * Expects a view inflated from this same layout, because binding depends on the tags that layout
   * defines.
   */
  public static FragmentSearchByLabelResultHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchByLabelResultHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSearchByLabelResultHeaderBinding)bind(component, view, R.layout.fragment_search_by_label_result_header);
  }
}
