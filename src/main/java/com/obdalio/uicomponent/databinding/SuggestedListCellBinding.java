/*
 * Declares the typed handle for a suggested-list card, exposing its image views, guideline and
 * text views, and holding the SuggestedListCellViewModel that drives them. The concrete subclass
 * implements setViewModel to store the model and schedule a rebind, and getViewModel reads the
 * stored field back. Inflate and bind overloads come in pairs: the short forms supply
 * DataBindingUtil's default component, then delegate to the deprecated forms that pass the
 * suggested_list_cell layout id.
 */
package com.obdalio.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.uicomponent.R;
import com.obdalio.uicomponent.lister.cartridges.lists.SuggestedListCellViewModel;

public abstract class SuggestedListCellBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineListDetails;

  @NonNull
  public final ImageView listThumbnail;

  @NonNull
  public final ImageView listVerified;

  @NonNull
  public final AppCompatTextView tvListAuthor;

  @NonNull
  public final AppCompatTextView tvListFollowers;

  @NonNull
  public final AppCompatTextView tvListInfoSeparator;

  @NonNull
  public final AppCompatTextView tvListTitle;

  /**
   * Starts null; until a model is set the cell binds null text and a follower count of zero.
   */
  @Bindable
  protected SuggestedListCellViewModel mViewModel;

  /**
   * Views arrive already cast from the subclass's bindings array; the guideline and separator come
   * from id-mapped slots and receive no bound values.
   */
  protected SuggestedListCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineListDetails, ImageView listThumbnail, ImageView listVerified,
      AppCompatTextView tvListAuthor, AppCompatTextView tvListFollowers,
      AppCompatTextView tvListInfoSeparator, AppCompatTextView tvListTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineListDetails = guidelineListDetails;
    this.listThumbnail = listThumbnail;
    this.listVerified = listVerified;
    this.tvListAuthor = tvListAuthor;
    this.tvListFollowers = tvListFollowers;
    this.tvListInfoSeparator = tvListInfoSeparator;
    this.tvListTitle = tvListTitle;
  }

  /**
   * Implementations store the model in mViewModel and request a rebind; the click handler reads
   * the same field, so a cell with no model ignores clicks.
   */
  public abstract void setViewModel(@Nullable SuggestedListCellViewModel viewModel);

  @Nullable
  public SuggestedListCellViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SuggestedListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SuggestedListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the card is added to root, and the binding still wraps the card
    // itself.
    return ViewDataBinding.<SuggestedListCellBinding>inflateInternal(inflater, R.layout.suggested_list_cell, root, attachToRoot, component);
  }

  @NonNull
  public static SuggestedListCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SuggestedListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SuggestedListCellBinding>inflateInternal(inflater, R.layout.suggested_list_cell, null, false, component);
  }

  @NonNull
  public static SuggestedListCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SuggestedListCellBinding bind(@NonNull View view, @Nullable Object component) {
    return (SuggestedListCellBinding)bind(component, view, R.layout.suggested_list_cell);
  }
}
