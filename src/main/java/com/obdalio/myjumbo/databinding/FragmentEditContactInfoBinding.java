/*
 * Holds typed references to the five views of the edit-contact layout and offers static factories
 * that either inflate that layout or wrap a view already inflated from it. The overloads without a
 * component argument pass DataBindingUtil's default component on to the deprecated overloads.
 * Those overloads name R.layout.fragment_edit_contact_info and call
 * ViewDataBinding.inflateInternal or bind. The layout declares no variables, so the public fields
 * are the only way callers reach the contact input, phone input, title, button and toolbar.
 */
package com.obdalio.myjumbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.myjumbo.R;

/**
 * Edit form for name, gender and phone number.
 */
public abstract class FragmentEditContactInfoBinding extends ViewDataBinding {
  @NonNull
  public final com.eldevex.jumboclient.application.ui.views.registrationview.JumboContactInputView contactInput;

  @NonNull
  public final android.widget.TextView editContactTitle;

  @NonNull
  public final com.eldevex.jumboclient.application.ui.views.registrationview.JumboPhoneInputView phoneInput;

  @NonNull
  public final com.google.android.material.button.MaterialButton registerNameButton;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Takes views that the subclass has already cast. _localFieldCount is the number of observable
   * fields the base class tracks, and the subclass shown passes 0.
   */
  protected FragmentEditContactInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, com.eldevex.jumboclient.application.ui.views.registrationview.JumboContactInputView contactInput, android.widget.TextView editContactTitle, com.eldevex.jumboclient.application.ui.views.registrationview.JumboPhoneInputView phoneInput, com.google.android.material.button.MaterialButton registerNameButton, androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactInput = contactInput;
    this.editContactTitle = editContactTitle;
    this.phoneInput = phoneInput;
    this.registerNameButton = registerNameButton;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentEditContactInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so the layout id is named only in the
    // component-taking overloads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditContactInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters; with true the inflated
    // tree is also added to it.
    return ViewDataBinding.<FragmentEditContactInfoBinding>inflateInternal(inflater, R.layout.fragment_edit_contact_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditContactInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the returned root detached, with no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentEditContactInfoBinding>inflateInternal(inflater, R.layout.fragment_edit_contact_info, null, false, component);
  }

  public static FragmentEditContactInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditContactInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build; the cast holds only for a view
    // inflated from this layout.
    return (FragmentEditContactInfoBinding)bind(component, view, R.layout.fragment_edit_contact_info);
  }
}
