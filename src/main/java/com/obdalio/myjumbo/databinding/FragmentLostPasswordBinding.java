/*
 * Abstract data binding for the fragment_lost_password layout, holding final references to its app
 * bar, toolbar, header text view, validation edit text and submit button. Its static factories
 * either inflate that layout or bind an existing root view. Each short overload forwards
 * DataBindingUtil's default component to a deprecated overload, and that overload hands the layout
 * id to ViewDataBinding. The class declares no bindable variables, so callers work only with the
 * view fields.
 */
package com.obdalio.myjumbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.ui.views.edittextview.JumboValidationStateEditText;
import com.obdalio.myjumbo.R;

public abstract class FragmentLostPasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final JumboValidationStateEditText lostPasswordEdittext;

  @NonNull
  public final TypefaceTextView lostPasswordHeaderTxt;

  @NonNull
  public final TypefaceButton lostPasswordSubmit;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Subclasses pass in views they have already located, and each one is stored once in a final
   * field, so the fields always point at the views of the single layout instance this binding was
   * built for.
   */
  protected FragmentLostPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, JumboValidationStateEditText lostPasswordEdittext,
      TypefaceTextView lostPasswordHeaderTxt, TypefaceButton lostPasswordSubmit,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.lostPasswordEdittext = lostPasswordEdittext;
    this.lostPasswordHeaderTxt = lostPasswordHeaderTxt;
    this.lostPasswordSubmit = lostPasswordSubmit;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentLostPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing DataBindingUtil's default component keeps callers off the deprecated overload; with
    // attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLostPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLostPasswordBinding>inflateInternal(inflater, R.layout.fragment_lost_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLostPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLostPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the root's layout params are not resolved until the
    // caller adds the view to a container.
    return ViewDataBinding.<FragmentLostPasswordBinding>inflateInternal(inflater, R.layout.fragment_lost_password, null, false, component);
  }

  @NonNull
  public static FragmentLostPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLostPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a fragment_lost_password layout; the result is cast to this
    // type.
    return (FragmentLostPasswordBinding)bind(component, view, R.layout.fragment_lost_password);
  }
}
