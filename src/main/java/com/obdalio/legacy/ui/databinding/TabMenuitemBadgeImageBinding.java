/*
 * Binds a tab menu item layout that has an image and a label under a RelativeLayout root. It uses
 * the same two child ids as the plain tab menu item binding but a different root type, so each
 * binding works only with its own layout.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdalio.legacy.ui.R;

public final class TabMenuitemBadgeImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView menuItemImageView;

  @NonNull
  public final TextView menuItemTextview;

  private TabMenuitemBadgeImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView menuItemImageView, @NonNull TextView menuItemTextview) {
    this.rootView = rootView;
    this.menuItemImageView = menuItemImageView;
    this.menuItemTextview = menuItemTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabMenuitemBadgeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding for a freshly inflated view, added to parent only when attachToParent is
   * true.
   */
  @NonNull
  public static TabMenuitemBadgeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_menuitem_badge_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabMenuitemBadgeImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The image is checked before the text, so a layout missing both reports menu_item_image_view.
    missingId: {
      id = R.id.menu_item_image_view;
      ImageView menuItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (menuItemImageView == null) {
        break missingId;
      }

      id = R.id.menu_item_textview;
      TextView menuItemTextview = ViewBindings.findChildViewById(rootView, id);
      if (menuItemTextview == null) {
        break missingId;
      }

      // The RelativeLayout cast is what separates this from the LinearLayout-rooted tab item
      // binding; a view from the other layout throws a ClassCastException here.
      return new TabMenuitemBadgeImageBinding((RelativeLayout) rootView, menuItemImageView,
          menuItemTextview);
    }
    // id keeps the last value assigned before the failed lookup, which is then used for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
