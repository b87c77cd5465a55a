/*
 * Inflates or wraps the search_activity layout and exposes its views as typed final fields. Both
 * inflate overloads end in bind. bind looks up the three children by ID in a fixed order, stops at
 * the first one that is absent and throws with that ID's resource name; otherwise it builds the
 * holder. searchActivityView is the root itself, so it and getRoot() return the same LinearLayout.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.jumboclient.modules.ui.view.autosuggest.SearchTypefaceEditText;
import com.obdalio.legacy.ui.R;

public final class SearchActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout barcodeScannerButton;

  @NonNull
  public final LinearLayout searchActivityView;

  @NonNull
  public final ImageView searchChevronBack;

  @NonNull
  public final SearchTypefaceEditText searchEdtItemName;

  private SearchActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout barcodeScannerButton, @NonNull LinearLayout searchActivityView,
      @NonNull ImageView searchChevronBack, @NonNull SearchTypefaceEditText searchEdtItemName) {
    this.rootView = rootView;
    this.barcodeScannerButton = barcodeScannerButton;
    this.searchActivityView = searchActivityView;
    this.searchChevronBack = searchChevronBack;
    this.searchEdtItemName = searchEdtItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is left to
    // addView, so the same call serves both flag values. A true flag with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchActivityBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names the view that was not found.
    int id;
    missingId: {
      id = R.id.barcode_scanner_button;
      LinearLayout barcodeScannerButton = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScannerButton == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only among the
      // root's descendants. A root that is not a LinearLayout throws ClassCastException here,
      // after barcode_scanner_button has been found.
      LinearLayout searchActivityView = (LinearLayout) rootView;

      id = R.id.search_chevron_back;
      ImageView searchChevronBack = ViewBindings.findChildViewById(rootView, id);
      if (searchChevronBack == null) {
        break missingId;
      }

      id = R.id.search_edt_item_name;
      SearchTypefaceEditText searchEdtItemName = ViewBindings.findChildViewById(rootView, id);
      if (searchEdtItemName == null) {
        break missingId;
      }

      return new SearchActivityBinding((LinearLayout) rootView, barcodeScannerButton,
          searchActivityView, searchChevronBack, searchEdtItemName);
    }
    // Example: if search_chevron_back is absent, id still holds R.id.search_chevron_back and the
    // message ends with its full name in package:id/search_chevron_back form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
