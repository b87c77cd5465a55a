/*
 * Gives typed access to the home-store layout's button and three text views without the
 * data-binding runtime. The factories inflate R.layout.home_store_view_profile_fragment and then
 * call bind, which looks up each child by id under the root. bind fails with a
 * NullPointerException naming the first required id it cannot find.
 */
package com.obdalio.myjumbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.myjumbo.R;

public final class HomeStoreViewProfileFragmentBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts the given view to LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton changeHomeStore;

  @NonNull
  public final TypefaceTextView textHomeStore;

  @NonNull
  public final TypefaceTextView textHomeStoreAddress;

  @NonNull
  public final TypefaceTextView textHomeStoreCity;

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
    // Inflates without a parent and leaves the root detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeStoreViewProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params; attaching is
    // then done explicitly below, and the returned binding always wraps the inflated root.
    View root = inflater.inflate(R.layout.home_store_view_profile_fragment, parent, false);
    if (attachToParent) {
      // Adds the inflated root to parent only when attachToParent is true; this line calls a
      // method on parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeStoreViewProfileFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    // Lookups run in order, and id is updated before each one, so a break leaves it holding
    // exactly the id that failed, e.g. text_home_store_address when the first two are found.
    missingId: {
      id = R.id.change_home_store;
      MaterialButton changeHomeStore = ViewBindings.findChildViewById(rootView, id);
      if (changeHomeStore == null) {
        break missingId;
      }

      id = R.id.text_home_store;
      TypefaceTextView textHomeStore = ViewBindings.findChildViewById(rootView, id);
      if (textHomeStore == null) {
        break missingId;
      }

      id = R.id.text_home_store_address;
      TypefaceTextView textHomeStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (textHomeStoreAddress == null) {
        break missingId;
      }

      id = R.id.text_home_store_city;
      TypefaceTextView textHomeStoreCity = ViewBindings.findChildViewById(rootView, id);
      if (textHomeStoreCity == null) {
        break missingId;
      }

      return new HomeStoreViewProfileFragmentBinding((LinearLayout) rootView, changeHomeStore,
          textHomeStore, textHomeStoreAddress, textHomeStoreCity);
    }
    // Turns the numeric id into its resource name so the exception message says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
