/*
 * Holds direct references to the views of the recipe main layout, which are looked up once by id
 * so callers avoid repeated lookups. The inflate methods build the layout and hand its root to
 * bind. bind finds six required views in a fixed order and throws on the first one that is absent,
 * naming its resource. The root must be a RelativeLayout, because bind casts it to one.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.obdalio.legacy.ui.R;
import com.obdalio.uicomponent.views.LockableViewPager;

/**
 * The Binding class for the layout file fragment_recipe_main.xml
 */
public final class FragmentRecipeMainBinding implements ViewBinding {

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton btSearch;

  @NonNull
  public final AppBarLayout idToolbarContainer;

  @NonNull
  public final TabLayout resultTabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LockableViewPager viewpager;

  /**
   * The root is kept private and exposed through getRoot with its concrete RelativeLayout type.
   */
  private final RelativeLayout rootView;

  private FragmentRecipeMainBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull MaterialButton btSearch, @NonNull AppBarLayout idToolbarContainer,
      @NonNull TabLayout resultTabs, @NonNull Toolbar toolbar,
      @NonNull LockableViewPager viewpager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btSearch = btSearch;
    this.idToolbarContainer = idToolbarContainer;
    this.resultTabs = resultTabs;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecipeMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecipeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds the view by hand if asked. When attachToParent is
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_recipe_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecipeMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so that after a break the id names the view that
    // was missing.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bt_search;
      MaterialButton btSearch = (MaterialButton) rootView.findViewById(id);
      if (btSearch == null) {
        break missingId;
      }

      id = R.id.id_toolbar_container;
      AppBarLayout idToolbarContainer = (AppBarLayout) rootView.findViewById(id);
      if (idToolbarContainer == null) {
        break missingId;
      }

      id = R.id.result_tabs;
      TabLayout resultTabs = (TabLayout) rootView.findViewById(id);
      if (resultTabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      LockableViewPager viewpager = (LockableViewPager) rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the given root is not a RelativeLayout.
      return new FragmentRecipeMainBinding((RelativeLayout) rootView, appbar, btSearch,
          idToolbarContainer, resultTabs, toolbar, viewpager);
    }
    // Resolves the missing id to its resource name for the error message, for example
    // "...:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
