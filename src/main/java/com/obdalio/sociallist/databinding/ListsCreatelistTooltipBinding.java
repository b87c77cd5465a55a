/*
 * Holds typed references to the views of the lists_createlist_tooltip layout so callers avoid
 * repeated lookups. The inflate overloads inflate the layout and pass its root to bind. bind looks
 * up each required child by id and fails with that id's resource name when one is absent.
 * Otherwise it builds the immutable instance through the private constructor. The layout root
 * itself serves as the tooltip view.
 */
package com.obdalio.sociallist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.obdalio.sociallist.R;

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
    // Inflates without a parent, so the root's XML layout params are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListsCreatelistTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout root itself, which is
    // then attached by hand. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.lists_createlist_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListsCreatelistTooltipBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so breaking out of this labeled block leaves id
    // naming the first missing view.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bt_create_list;
      MaterialButton btCreateList = rootView.findViewById(id);
      if (btCreateList == null) {
        break missingId;
      }

      id = R.id.create_list_popup;
      RelativeLayout createListPopup = rootView.findViewById(id);
      if (createListPopup == null) {
        break missingId;
      }

      id = R.id.list_tabs;
      TabLayout listTabs = rootView.findViewById(id);
      if (listTabs == null) {
        break missingId;
      }

      id = R.id.ll_create_list;
      LinearLayout llCreateList = rootView.findViewById(id);
      if (llCreateList == null) {
        break missingId;
      }

      // The layout root is the tooltip view itself, so it is cast instead of looked up. A root of
      // any other type fails with ClassCastException.
      RelativeLayout slTooltipView = (RelativeLayout) rootView;

      id = R.id.triangle_view;
      RelativeLayout triangleView = rootView.findViewById(id);
      if (triangleView == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new ListsCreatelistTooltipBinding((RelativeLayout) rootView, appbar, btCreateList,
          createListPopup, listTabs, llCreateList, slTooltipView, triangleView);
    }
    // For example, a layout without list_tabs yields an exception naming that resource in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
