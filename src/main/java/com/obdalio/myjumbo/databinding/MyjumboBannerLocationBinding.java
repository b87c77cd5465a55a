/*
 * Binds a layout whose root LinearLayout is also the buttonLocation field, together with an image
 * and a title text found by ID. The inflate overloads pass the inflated root to bind. bind casts
 * the root first, then looks up the two children in order, throwing with the first missing ID's
 * resource name.
 */
package com.obdalio.myjumbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.myjumbo.R;

public final class MyjumboBannerLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonLocation;

  @NonNull
  public final ImageView imageBannerLocation;

  @NonNull
  public final TypefaceTextView locationBannerTitle;

  private MyjumboBannerLocationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonLocation, @NonNull ImageView imageBannerLocation,
      @NonNull TypefaceTextView locationBannerTitle) {
    // rootView and buttonLocation are assigned the same object by bind, so clicks or state set on
    // either affect the same view.
    this.rootView = rootView;
    this.buttonLocation = buttonLocation;
    this.imageBannerLocation = imageBannerLocation;
    this.locationBannerTitle = locationBannerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyjumboBannerLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyjumboBannerLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached while inflating, so the value given to bind is the layout root. If
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.myjumbo_banner_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyjumboBannerLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first and involves no ID. A non-LinearLayout root fails here with
      // ClassCastException, before any lookup.
      LinearLayout buttonLocation = (LinearLayout) rootView;

      // The first ID assignment happens before the first possible break, so id is always set when
      // the error path runs.
      id = R.id.image_banner_location;
      ImageView imageBannerLocation = ViewBindings.findChildViewById(rootView, id);
      if (imageBannerLocation == null) {
        break missingId;
      }

      id = R.id.location_banner_title;
      // Example: if image_banner_location exists but location_banner_title does not, id holds the
      // title's ID when the break occurs.
      TypefaceTextView locationBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationBannerTitle == null) {
        break missingId;
      }

      return new MyjumboBannerLocationBinding((LinearLayout) rootView, buttonLocation,
          imageBannerLocation, locationBannerTitle);
    }
    // getResourceName gives the package:type/entry form of the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
