/*
 * Binds the express_checkout_button layout, in which the root LinearLayout doubles as
 * oneClickMenuContainer. Three TypefaceTextViews are looked up beneath the root by id. Both
 * inflate methods end in bind, which checks those three in field order and throws a
 * NullPointerException naming the first one it cannot find.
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

public final class ExpressCheckoutButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView oneClickLocation;

  @NonNull
  public final LinearLayout oneClickMenuContainer;

  @NonNull
  public final TypefaceTextView oneClickTimeslot;

  @NonNull
  public final TypefaceTextView oneClickTitleText;

  private ExpressCheckoutButtonBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView oneClickLocation, @NonNull LinearLayout oneClickMenuContainer,
      @NonNull TypefaceTextView oneClickTimeslot, @NonNull TypefaceTextView oneClickTitleText) {
    this.rootView = rootView;
    this.oneClickLocation = oneClickLocation;
    this.oneClickMenuContainer = oneClickMenuContainer;
    this.oneClickTimeslot = oneClickTimeslot;
    this.oneClickTitleText = oneClickTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpressCheckoutButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params; attaching is a separate addView. attachToParent true
   * with a null parent throws a NullPointerException.
   */
  @NonNull
  public static ExpressCheckoutButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.express_checkout_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpressCheckoutButtonBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below, which reports its id.
    int id;
    // Example: with one_click_location present but one_click_timeslot absent, the break leaves id
    // at R.id.one_click_timeslot. The message names that id, and one_click_title_text is not
    // checked.
    missingId: {
      id = R.id.one_click_location;
      TypefaceTextView oneClickLocation = ViewBindings.findChildViewById(rootView, id);
      if (oneClickLocation == null) {
        break missingId;
      }

      // The container is the root itself, so it needs no id check, and this field and getRoot
      // return the same object. The cast runs before the last two lookups, so a non-LinearLayout
      // root throws ClassCastException even when those views are also missing.
      LinearLayout oneClickMenuContainer = (LinearLayout) rootView;

      id = R.id.one_click_timeslot;
      TypefaceTextView oneClickTimeslot = ViewBindings.findChildViewById(rootView, id);
      if (oneClickTimeslot == null) {
        break missingId;
      }

      id = R.id.one_click_title_text;
      TypefaceTextView oneClickTitleText = ViewBindings.findChildViewById(rootView, id);
      if (oneClickTitleText == null) {
        break missingId;
      }

      return new ExpressCheckoutButtonBinding((LinearLayout) rootView, oneClickLocation,
          oneClickMenuContainer, oneClickTimeslot, oneClickTitleText);
    }
    // The message carries the resource name, not the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
