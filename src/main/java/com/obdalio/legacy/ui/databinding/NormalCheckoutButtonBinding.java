/*
 * Wraps the checkout-button layout, whose LinearLayout root holds a location text and a title, and
 * exposes those views as final fields. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up each child by id and throws on the first one it cannot find, so a
 * constructed instance never holds a null view.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

public final class NormalCheckoutButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns the root itself here instead of
   * searching for a child.
   */
  @NonNull
  public final LinearLayout regularCheckoutButton;

  @NonNull
  public final TypefaceTextView regularCheckoutLocationText;

  @NonNull
  public final TypefaceTextView regularCheckoutTitle;

  private NormalCheckoutButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout regularCheckoutButton,
      @NonNull TypefaceTextView regularCheckoutLocationText,
      @NonNull TypefaceTextView regularCheckoutTitle) {
    this.rootView = rootView;
    this.regularCheckoutButton = regularCheckoutButton;
    this.regularCheckoutLocationText = regularCheckoutLocationText;
    this.regularCheckoutTitle = regularCheckoutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalCheckoutButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalCheckoutButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit that parent, while false
    // makes the call return the layout's own root rather than the parent; attaching, when asked
    // for, is done separately on the next line.
    View root = inflater.inflate(R.layout.normal_checkout_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalCheckoutButtonBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing child view for the error message.
    int id;
    missingId: {
      // The cast throws ClassCastException if the given root is not a LinearLayout, before any
      // child lookup runs.
      LinearLayout regularCheckoutButton = (LinearLayout) rootView;

      id = R.id.regular_checkout_location_text;
      TypefaceTextView regularCheckoutLocationText = ViewBindings.findChildViewById(rootView, id);
      if (regularCheckoutLocationText == null) {
        // Leaving the labeled block skips the constructor and reaches the throw with id still
        // naming this text view.
        break missingId;
      }

      id = R.id.regular_checkout_title;
      TypefaceTextView regularCheckoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (regularCheckoutTitle == null) {
        break missingId;
      }

      // The root is cast a second time for the constructor; the earlier cast already proved it is
      // a LinearLayout.
      return new NormalCheckoutButtonBinding((LinearLayout) rootView, regularCheckoutButton,
          regularCheckoutLocationText, regularCheckoutTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
