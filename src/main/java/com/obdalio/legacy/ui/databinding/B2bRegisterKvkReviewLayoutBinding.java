/*
 * Binds a ScrollView-rooted review screen with ten child views: an image button, eight text fields
 * and a next button. inflate creates the view tree from the layout and passes its root to bind.
 * bind checks each child in a fixed order and constructs the binding only after all ten lookups
 * succeed. On the first failure it stops, so later ids are not checked and the exception names
 * just that one id. Callers read the public fields directly; they are final and set once by the
 * private constructor.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

public final class B2bRegisterKvkReviewLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * An ImageButton, the only child here that is not one of the typeface classes.
   */
  @NonNull
  public final ImageButton editKvkButton;

  @NonNull
  public final TypefaceTextView kvkCity;

  @NonNull
  public final TypefaceTextView kvkCompanyName;

  @NonNull
  public final TypefaceTextView kvkCountryName;

  @NonNull
  public final TypefaceTextView kvkHouseNumber;

  @NonNull
  public final TypefaceTextView kvkHouseNumberAddition;

  @NonNull
  public final TypefaceTextView kvkNumber;

  @NonNull
  public final TypefaceTextView kvkPostalCode;

  @NonNull
  public final TypefaceTextView kvkStreetName;

  @NonNull
  public final TypefaceButton registerB2bKvkNextButton;

  /**
   * Takes the views in the same order bind looks them up, which is alphabetical by field name.
   * Swapping two TypefaceTextView arguments would still compile, so the order matters.
   */
  private B2bRegisterKvkReviewLayoutBinding(@NonNull ScrollView rootView,
      @NonNull ImageButton editKvkButton, @NonNull TypefaceTextView kvkCity,
      @NonNull TypefaceTextView kvkCompanyName, @NonNull TypefaceTextView kvkCountryName,
      @NonNull TypefaceTextView kvkHouseNumber, @NonNull TypefaceTextView kvkHouseNumberAddition,
      @NonNull TypefaceTextView kvkNumber, @NonNull TypefaceTextView kvkPostalCode,
      @NonNull TypefaceTextView kvkStreetName, @NonNull TypefaceButton registerB2bKvkNextButton) {
    this.rootView = rootView;
    this.editKvkButton = editKvkButton;
    this.kvkCity = kvkCity;
    this.kvkCompanyName = kvkCompanyName;
    this.kvkCountryName = kvkCountryName;
    this.kvkHouseNumber = kvkHouseNumber;
    this.kvkHouseNumberAddition = kvkHouseNumberAddition;
    this.kvkNumber = kvkNumber;
    this.kvkPostalCode = kvkPostalCode;
    this.kvkStreetName = kvkStreetName;
    this.registerB2bKvkNextButton = registerB2bKvkNextButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static B2bRegisterKvkReviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static B2bRegisterKvkReviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the returned view is the layout root that bind expects. The
    // flag is then applied by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.b2b_register_kvk_review_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static B2bRegisterKvkReviewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order. For example, if kvk_postal_code is absent, id is left at that
    // value, kvk_street_name and the next button are never searched, and control jumps past the
    // return to the throw.
    missingId: {
      id = R.id.edit_kvk_button;
      ImageButton editKvkButton = ViewBindings.findChildViewById(rootView, id);
      if (editKvkButton == null) {
        break missingId;
      }

      id = R.id.kvk_city;
      TypefaceTextView kvkCity = ViewBindings.findChildViewById(rootView, id);
      if (kvkCity == null) {
        break missingId;
      }

      id = R.id.kvk_company_name;
      TypefaceTextView kvkCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (kvkCompanyName == null) {
        break missingId;
      }

      id = R.id.kvk_country_name;
      TypefaceTextView kvkCountryName = ViewBindings.findChildViewById(rootView, id);
      if (kvkCountryName == null) {
        break missingId;
      }

      id = R.id.kvk_house_number;
      TypefaceTextView kvkHouseNumber = ViewBindings.findChildViewById(rootView, id);
      if (kvkHouseNumber == null) {
        break missingId;
      }

      id = R.id.kvk_house_number_addition;
      TypefaceTextView kvkHouseNumberAddition = ViewBindings.findChildViewById(rootView, id);
      if (kvkHouseNumberAddition == null) {
        break missingId;
      }

      id = R.id.kvk_number;
      TypefaceTextView kvkNumber = ViewBindings.findChildViewById(rootView, id);
      if (kvkNumber == null) {
        break missingId;
      }

      id = R.id.kvk_postal_code;
      TypefaceTextView kvkPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (kvkPostalCode == null) {
        break missingId;
      }

      id = R.id.kvk_street_name;
      TypefaceTextView kvkStreetName = ViewBindings.findChildViewById(rootView, id);
      if (kvkStreetName == null) {
        break missingId;
      }

      id = R.id.register_b2b_kvk_next_button;
      TypefaceButton registerB2bKvkNextButton = ViewBindings.findChildViewById(rootView, id);
      if (registerB2bKvkNextButton == null) {
        break missingId;
      }

      // The cast to ScrollView throws ClassCastException if the layout's top view is of another
      // type.
      return new B2bRegisterKvkReviewLayoutBinding((ScrollView) rootView, editKvkButton, kvkCity,
          kvkCompanyName, kvkCountryName, kvkHouseNumber, kvkHouseNumberAddition, kvkNumber,
          kvkPostalCode, kvkStreetName, registerB2bKvkNextButton);
    }
    // getResourceName gives the full name for id; an id that matches no resource would throw
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
