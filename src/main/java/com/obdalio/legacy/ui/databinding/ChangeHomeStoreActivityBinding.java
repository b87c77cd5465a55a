/*
 * Wraps the change_home_store_activity layout, a LinearLayout root holding a toolbar, a
 * FrameLayout container and a SearchTypefaceEditText. The inflate methods build the tree and pass
 * it to bind, which resolves the three views by id in a fixed order. It throws a
 * NullPointerException naming the first missing id, so a binding object always has all three
 * references set.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.eldevex.jumboclient.modules.ui.view.autosuggest.SearchTypefaceEditText;
import com.obdalio.legacy.ui.R;

public final class ChangeHomeStoreActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar appToolbar;

  @NonNull
  public final FrameLayout myJumboSelectHomeStoreFragmentContainer;

  @NonNull
  public final SearchTypefaceEditText searchBox;

  /**
   * Private, so all three fields are non-null whenever a binding exists.
   */
  private ChangeHomeStoreActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar appToolbar, @NonNull FrameLayout myJumboSelectHomeStoreFragmentContainer,
      @NonNull SearchTypefaceEditText searchBox) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.myJumboSelectHomeStoreFragmentContainer = myJumboSelectHomeStoreFragmentContainer;
    this.searchBox = searchBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeHomeStoreActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller must attach getRoot() itself, for example as a content
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeHomeStoreActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false and handled by the addView below, so bind always gets the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.change_home_store_activity, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeHomeStoreActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Order is toolbar, container, search box; if the toolbar is missing, the later views are not
    // checked and are not named.
    missingId: {
      id = R.id.app_toolbar;
      Toolbar appToolbar = rootView.findViewById(id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.my_jumbo_select_home_store_fragment_container;
      FrameLayout myJumboSelectHomeStoreFragmentContainer = rootView.findViewById(id);
      if (myJumboSelectHomeStoreFragmentContainer == null) {
        break missingId;
      }

      id = R.id.search_box;
      SearchTypefaceEditText searchBox = rootView.findViewById(id);
      if (searchBox == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException after all lookups succeed.
      return new ChangeHomeStoreActivityBinding((LinearLayout) rootView, appToolbar,
          myJumboSelectHomeStoreFragmentContainer, searchBox);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
