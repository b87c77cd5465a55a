/*
 * Binds a ScrollView-rooted form with one validating input field, an error text and a lookup
 * button. The static inflate methods inflate the layout and route the root into bind. bind checks
 * the three children in declaration order. If any is absent, it throws a NullPointerException
 * carrying the resource name of the first one not found, so a binding object always has all fields
 * set.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.ui.views.edittextview.JumboValidationEditText;
import com.obdalio.legacy.ui.R;

public final class B2bRegisterKvkLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The generic lookup casts without checking, so a view with this id but a different class fails
   * with ClassCastException when it is assigned in bind.
   */
  @NonNull
  public final JumboValidationEditText inputKvk;

  @NonNull
  public final TypefaceTextView kvkLookupError;

  @NonNull
  public final TypefaceButton registerB2bKvkLookupButton;

  private B2bRegisterKvkLayoutBinding(@NonNull ScrollView rootView,
      @NonNull JumboValidationEditText inputKvk, @NonNull TypefaceTextView kvkLookupError,
      @NonNull TypefaceButton registerB2bKvkLookupButton) {
    this.rootView = rootView;
    this.inputKvk = inputKvk;
    this.kvkLookupError = kvkLookupError;
    this.registerB2bKvkLookupButton = registerB2bKvkLookupButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static B2bRegisterKvkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static B2bRegisterKvkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only after inflation; inflating with false still applies the
    // parent's layout params. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.b2b_register_kvk_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static B2bRegisterKvkLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.input_kvk;
      JumboValidationEditText inputKvk = ViewBindings.findChildViewById(rootView, id);
      if (inputKvk == null) {
        break missingId;
      }

      id = R.id.kvk_lookup_error;
      TypefaceTextView kvkLookupError = ViewBindings.findChildViewById(rootView, id);
      if (kvkLookupError == null) {
        break missingId;
      }

      id = R.id.register_b2b_kvk_lookup_button;
      TypefaceButton registerB2bKvkLookupButton = ViewBindings.findChildViewById(rootView, id);
      if (registerB2bKvkLookupButton == null) {
        break missingId;
      }

      return new B2bRegisterKvkLayoutBinding((ScrollView) rootView, inputKvk, kvkLookupError,
          registerB2bKvkLookupButton);
    }
    // id still holds the value set just before the failing lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
