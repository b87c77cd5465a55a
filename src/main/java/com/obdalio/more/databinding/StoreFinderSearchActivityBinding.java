/*
 * Binds the store_finder_search_activity layout, a LinearLayout root, to typed references for a
 * back chevron image, a SearchTypefaceEditText, an instructions text view and a FrameLayout for
 * results. inflate builds the root and passes it to bind, which finds the four children by ID in
 * that order. bind throws a NullPointerException naming the first one absent, so a binding is
 * returned only when all four are present.
 */
package com.obdalio.more.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.modules.ui.view.autosuggest.SearchTypefaceEditText;
import com.obdalio.more.R;

public final class StoreFinderSearchActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView searchChevronBack;

  @NonNull
  public final SearchTypefaceEditText searchEdtItemName;

  @NonNull
  public final TypefaceTextView searchInstructions;

  @NonNull
  public final FrameLayout searchResults;

  private StoreFinderSearchActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView searchChevronBack, @NonNull SearchTypefaceEditText searchEdtItemName,
      @NonNull TypefaceTextView searchInstructions, @NonNull FrameLayout searchResults) {
    this.rootView = rootView;
    this.searchChevronBack = searchChevronBack;
    this.searchEdtItemName = searchEdtItemName;
    this.searchInstructions = searchInstructions;
    this.searchResults = searchResults;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreFinderSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the root with no parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreFinderSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, the root is appended to
    // parent with addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.store_finder_search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFinderSearchActivityBinding bind(@NonNull View rootView) {
    // Resolves each required child view; the first missing one is reported by its ID.
    int id;
    // For example, with search_instructions absent, the chevron and edit text are found and id
    // stays at R.id.search_instructions. The break then skips the results lookup, and the message
    // names search_instructions.
    missingId: {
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

      id = R.id.search_instructions;
      TypefaceTextView searchInstructions = ViewBindings.findChildViewById(rootView, id);
      if (searchInstructions == null) {
        break missingId;
      }

      id = R.id.search_results;
      FrameLayout searchResults = ViewBindings.findChildViewById(rootView, id);
      if (searchResults == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds. A non-LinearLayout root that has all
      // four children therefore fails with ClassCastException rather than the missing-ID
      // exception.
      return new StoreFinderSearchActivityBinding((LinearLayout) rootView, searchChevronBack,
          searchEdtItemName, searchInstructions, searchResults);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
