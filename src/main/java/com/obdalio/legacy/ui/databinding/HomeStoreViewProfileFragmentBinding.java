/*
 * Holds direct references to the home-store profile views: a change button and three text views,
 * which are looked up once by id. inflate builds the layout and passes its root to bind. bind
 * finds the four required views in a fixed order and throws on the first one that is absent,
 * naming its resource. The root must be a LinearLayout, because bind casts it to one.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

/**
 * The Binding class for the layout file home_store_view_profile_fragment.xml
 */
public final class HomeStoreViewProfileFragmentBinding implements ViewBinding {

  @NonNull
  public final MaterialButton changeHomeStore;

  @NonNull
  public final TypefaceTextView textHomeStore;

  @NonNull
  public final TypefaceTextView textHomeStoreAddress;

  @NonNull
  public final TypefaceTextView textHomeStoreCity;

  /**
   * The root is kept private and exposed through getRoot with its concrete LinearLayout type.
   */
  private final LinearLayout rootView;

  private HomeStoreViewProfileFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton changeHomeStore, @NonNull TypefaceTextView textHomeStore,
      @NonNull TypefaceTextView textHomeStoreAddress, @NonNull TypefaceTextView textHomeStoreCity) {
    this.rootView = rootView;
    this.changeHomeStore = changeHomeStore;
    this.textHomeStore = textHomeStore;
    this.textHomeStoreAddress = textHomeStoreAddress;
    this.textHomeStoreCity = textHomeStoreCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeStoreViewProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeStoreViewProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view by hand if asked. When attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.home_store_view_profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeStoreViewProfileFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so that after a break the id identifies the view that
    // was missing.
    missingId: {
      id = R.id.change_home_store;
      MaterialButton changeHomeStore = (MaterialButton) rootView.findViewById(id);
      if (changeHomeStore == null) {
        break missingId;
      }

      id = R.id.text_home_store;
      TypefaceTextView textHomeStore = (TypefaceTextView) rootView.findViewById(id);
      if (textHomeStore == null) {
        break missingId;
      }

      id = R.id.text_home_store_address;
      TypefaceTextView textHomeStoreAddress = (TypefaceTextView) rootView.findViewById(id);
      if (textHomeStoreAddress == null) {
        break missingId;
      }

      id = R.id.text_home_store_city;
      TypefaceTextView textHomeStoreCity = (TypefaceTextView) rootView.findViewById(id);
      if (textHomeStoreCity == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a LinearLayout.
      return new HomeStoreViewProfileFragmentBinding((LinearLayout) rootView, changeHomeStore,
          textHomeStore, textHomeStoreAddress, textHomeStoreCity);
    }
    // Turns the missing id into its resource name so the error message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
