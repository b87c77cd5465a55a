/*
 * Holds typed references into the lists_createlist_tooltip layout, whose RelativeLayout root holds
 * an app bar, tabs, a create-list button, a popup, a LinearLayout and a triangle view. inflate
 * builds the tree and passes it to bind. bind looks up each child in a fixed order, stops at the
 * first absent one and reports its id. The root is stored twice, as rootView for getRoot and as
 * the public slTooltipView field, so both name the same object.
 */
package com.obdalio.legacy_uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.obdalio.legacy_uicomponent.R;

public final class ListsCreatelistTooltipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton btCreateList;

  @NonNull
  public final RelativeLayout createListPopup;

  @NonNull
  public final TabLayout listTabs;

  @NonNull
  public final LinearLayout llCreateList;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout slTooltipView;

  @NonNull
  public final RelativeLayout triangleView;

  private ListsCreatelistTooltipBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialButton btCreateList,
      @NonNull RelativeLayout createListPopup, @NonNull TabLayout listTabs,
      @NonNull LinearLayout llCreateList, @NonNull RelativeLayout slTooltipView,
      @NonNull RelativeLayout triangleView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btCreateList = btCreateList;
    this.createListPopup = createListPopup;
    this.listTabs = listTabs;
    this.llCreateList = llCreateList;
    this.slTooltipView = slTooltipView;
    this.triangleView = triangleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListsCreatelistTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListsCreatelistTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes layout params, and attachToParent true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.lists_createlist_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListsCreatelistTooltipBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bt_create_list;
      MaterialButton btCreateList = ViewBindings.findChildViewById(rootView, id);
      if (btCreateList == null) {
        break missingId;
      }

      id = R.id.create_list_popup;
      RelativeLayout createListPopup = ViewBindings.findChildViewById(rootView, id);
      if (createListPopup == null) {
        break missingId;
      }

      id = R.id.list_tabs;
      TabLayout listTabs = ViewBindings.findChildViewById(rootView, id);
      if (listTabs == null) {
        break missingId;
      }

      id = R.id.ll_create_list;
      LinearLayout llCreateList = ViewBindings.findChildViewById(rootView, id);
      if (llCreateList == null) {
        break missingId;
      }

      // The root is taken as slTooltipView without a search, and id is left unchanged, because the
      // next lookup sets its own id before any break.
      RelativeLayout slTooltipView = (RelativeLayout) rootView;

      id = R.id.triangle_view;
      RelativeLayout triangleView = ViewBindings.findChildViewById(rootView, id);
      if (triangleView == null) {
        break missingId;
      }

      // The root is cast a second time, but a root that is not a RelativeLayout has already thrown
      // ClassCastException at the earlier cast.
      return new ListsCreatelistTooltipBinding((RelativeLayout) rootView, appbar, btCreateList,
          createListPopup, listTabs, llCreateList, slTooltipView, triangleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
