/*
 * Declares the typed binding for the list-detail bottom sheet, exposing its eight action buttons
 * as non-null final fields and seven nullable variables (six Boolean flags and one String label).
 * Each variable has an abstract setter and a getter that returns the stored field, and nothing in
 * this class writes those fields, so their values depend entirely on the subclass setters.
 * Instances come only from the static inflate and bind factories, which pass
 * R.layout.bottom_sheet_list_detail to ViewDataBinding.
 */
package com.obdalio.sociallist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.obdalio.sociallist.R;

public abstract class BottomSheetListDetailBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton changeQuantitiesButton;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final MaterialButton editButton;

  @NonNull
  public final MaterialButton labelButton;

  @NonNull
  public final MaterialButton makePublicButton;

  @NonNull
  public final MaterialButton reportListButton;

  @NonNull
  public final MaterialButton searchButton;

  @NonNull
  public final MaterialButton shareLinkButton;

  /**
   * The flags are Boolean rather than boolean, so each one stays null until its setter is called,
   * and callers reading them must allow for null.
   */
  @Bindable
  protected Boolean mIsListPublic;

  @Bindable
  protected Boolean mIsOwnList;

  /**
   * The only non-Boolean variable, and it is null until setListLabel runs.
   */
  @Bindable
  protected String mListLabel;

  @Bindable
  protected Boolean mShouldShowShareLink;

  @Bindable
  protected Boolean mShowListQuantities;

  @Bindable
  protected Boolean mShowReportList;

  @Bindable
  protected Boolean mShowSearch;

  /**
   * Receives buttons the subclass has already located, and _localFieldCount tells the base class
   * how many observable fields it may track.
   */
  protected BottomSheetListDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton changeQuantitiesButton, MaterialButton deleteButton,
      MaterialButton editButton, MaterialButton labelButton, MaterialButton makePublicButton,
      MaterialButton reportListButton, MaterialButton searchButton,
      MaterialButton shareLinkButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeQuantitiesButton = changeQuantitiesButton;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.labelButton = labelButton;
    this.makePublicButton = makePublicButton;
    this.reportListButton = reportListButton;
    this.searchButton = searchButton;
    this.shareLinkButton = shareLinkButton;
  }

  /**
   * Each abstract setter pairs with the getter that follows it, and the getter returns the field
   * exactly as stored.
   */
  public abstract void setIsListPublic(@Nullable Boolean isListPublic);

  @Nullable
  public Boolean getIsListPublic() {
    // Returns null when setIsListPublic has not been called or was given null.
    return mIsListPublic;
  }

  public abstract void setIsOwnList(@Nullable Boolean isOwnList);

  @Nullable
  public Boolean getIsOwnList() {
    return mIsOwnList;
  }

  public abstract void setListLabel(@Nullable String listLabel);

  @Nullable
  public String getListLabel() {
    return mListLabel;
  }

  public abstract void setShowListQuantities(@Nullable Boolean showListQuantities);

  @Nullable
  public Boolean getShowListQuantities() {
    return mShowListQuantities;
  }

  public abstract void setShouldShowShareLink(@Nullable Boolean shouldShowShareLink);

  @Nullable
  public Boolean getShouldShowShareLink() {
    return mShouldShowShareLink;
  }

  public abstract void setShowSearch(@Nullable Boolean showSearch);

  @Nullable
  public Boolean getShowSearch() {
    return mShowSearch;
  }

  public abstract void setShowReportList(@Nullable Boolean showReportList);

  @Nullable
  public Boolean getShowReportList() {
    return mShowReportList;
  }

  @NonNull
  public static BottomSheetListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is false, root only supplies layout
    // parameters and the sheet's root view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetListDetailBinding>inflateInternal(inflater, R.layout.bottom_sheet_list_detail, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view has no parent layout parameters until it is
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root with attachToRoot false, which is the same inflation as the
    // three-argument form without a parent.
    return ViewDataBinding.<BottomSheetListDetailBinding>inflateInternal(inflater, R.layout.bottom_sheet_list_detail, null, false, component);
  }

  @NonNull
  public static BottomSheetListDetailBinding bind(@NonNull View view) {
    // Meant for a view already inflated from bottom_sheet_list_detail, and uses the default
    // binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetListDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning the binding class for this layout id.
    return (BottomSheetListDetailBinding)bind(component, view, R.layout.bottom_sheet_list_detail);
  }
}
