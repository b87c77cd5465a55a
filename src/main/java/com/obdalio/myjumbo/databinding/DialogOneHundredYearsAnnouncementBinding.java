/*
 * Abstract binding for the hundred-years announcement dialog layout. It holds the seven views
 * found in that layout, two bindable variables (the view model and the bottom sheet dialog), and
 * static inflate and bind factories. The setters are abstract, so the concrete subclass decides
 * how a new value marks the binding for a rebind; the getters return the last value set, or null.
 * Each factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.dialog_one_hundred_years_announcement and uses the default binding component unless one
 * is passed in.
 */
package com.obdalio.myjumbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.obdalio.myjumbo.R;
import com.obdalio.myjumbo.onboarding.OneHundredYearsAnnouncementViewModel;

public abstract class DialogOneHundredYearsAnnouncementBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btMakeListPublic;

  @NonNull
  public final Guideline guidelineStartMargin;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHundredYears;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel.
   */
  @Bindable
  protected OneHundredYearsAnnouncementViewModel mViewModel;

  /**
   * Written by the subclass's setDialog; the subclass reads it when a click happens.
   */
  @Bindable
  protected BottomSheetDialog mDialog;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the views arrive
   * already found and cast.
   */
  protected DialogOneHundredYearsAnnouncementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btMakeListPublic, Guideline guidelineStartMargin,
      ImageView ivClose, ImageView ivHundredYears, TextView tvMessage, TextView tvTitle1,
      TextView tvTitle2) {
    // The superclass keeps the root and component, so the view fields are assigned after it
    // returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.btMakeListPublic = btMakeListPublic;
    this.guidelineStartMargin = guidelineStartMargin;
    this.ivClose = ivClose;
    this.ivHundredYears = ivHundredYears;
    this.tvMessage = tvMessage;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  public abstract void setViewModel(@Nullable OneHundredYearsAnnouncementViewModel viewModel);

  @Nullable
  public OneHundredYearsAnnouncementViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setDialog(@Nullable BottomSheetDialog dialog);

  @Nullable
  public BottomSheetDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogOneHundredYearsAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true the inflated layout is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOneHundredYearsAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogOneHundredYearsAnnouncementBinding>inflateInternal(inflater, R.layout.dialog_one_hundred_years_announcement, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOneHundredYearsAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOneHundredYearsAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must place the returned root
    // view.
    return ViewDataBinding.<DialogOneHundredYearsAnnouncementBinding>inflateInternal(inflater, R.layout.dialog_one_hundred_years_announcement, null, false, component);
  }

  @NonNull
  public static DialogOneHundredYearsAnnouncementBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOneHundredYearsAnnouncementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view's layout is dialog_one_hundred_years_announcement.
    return (DialogOneHundredYearsAnnouncementBinding)bind(component, view, R.layout.dialog_one_hundred_years_announcement);
  }
}
