/*
 * Declares the typed view handles and the view-model slot for the preference-center screen, plus
 * static factories that build a binding either by inflating R.layout.fragment_preference_center or
 * by attaching to a view already inflated from it. Each factory passes that layout id to the
 * data-binding base class. The base class creates the concrete subclass, which supplies every
 * child view through the protected constructor and implements setViewModel. Because the view
 * fields are final and assigned once, each keeps pointing at the same view for the binding's whole
 * life.
 */
package com.obdalio.myjumbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.obdalio.myjumbo.R;
import com.obdalio.myjumbo.profile.my.PreferenceCenterViewModel;

public abstract class FragmentPreferenceCenterBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btExternalLink;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final Group groupContent;

  @NonNull
  public final Guideline guideMarginLeft;

  @NonNull
  public final Guideline guideMarginRight;

  @NonNull
  public final Guideline guideMarginTop;

  @NonNull
  public final ImageView ivHearth;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  /**
   * Holds the model the layout expressions read; it is null until setViewModel runs, and
   * getViewModel simply returns it, so callers must handle a null result.
   */
  @Bindable
  protected PreferenceCenterViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve for change
   * tracking; the subclass passes 1, for the view model's state field.
   */
  protected FragmentPreferenceCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btExternalLink, ConstraintLayout clMain,
      Group groupContent, Guideline guideMarginLeft, Guideline guideMarginRight,
      Guideline guideMarginTop, ImageView ivHearth, ProgressBar pb, TextView tvDescription,
      TextView tvTitle, View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btExternalLink = btExternalLink;
    this.clMain = clMain;
    this.groupContent = groupContent;
    this.guideMarginLeft = guideMarginLeft;
    this.guideMarginRight = guideMarginRight;
    this.guideMarginTop = guideMarginTop;
    this.ivHearth = ivHearth;
    this.pb = pb;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  /**
   * The shown implementation also marks the view-model bit dirty and requests a rebind, so a new
   * model is reflected on the next frame rather than immediately.
   */
  public abstract void setViewModel(@Nullable PreferenceCenterViewModel viewModel);

  @Nullable
  public PreferenceCenterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPreferenceCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the library's default binding component, so both
    // paths inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPreferenceCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is the parent for the inflated tree and attachToRoot decides whether the new view is
    // added to it; the returned binding wraps the layout's root view either way.
    return ViewDataBinding.<FragmentPreferenceCenterBinding>inflateInternal(inflater, R.layout.fragment_preference_center, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPreferenceCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPreferenceCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<FragmentPreferenceCenterBinding>inflateInternal(inflater, R.layout.fragment_preference_center, null, false, component);
  }

  @NonNull
  public static FragmentPreferenceCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPreferenceCenterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must be the root of this layout; the result is cast to this type.
    return (FragmentPreferenceCenterBinding)bind(component, view, R.layout.fragment_preference_center);
  }
}
