/*
 * Binds the plain tab menu item layout, a LinearLayout root with an image and a label. Calls go
 * through inflate or bind, and the instance exists only when both children are found.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdalio.legacy.ui.R;

public final class TabMenuitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView menuItemImageView;

  @NonNull
  public final TextView menuItemTextview;

  private TabMenuitemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView menuItemImageView, @NonNull TextView menuItemTextview) {
    this.rootView = rootView;
    this.menuItemImageView = menuItemImageView;
    this.menuItemTextview = menuItemTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabMenuitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation; attaching happens only through the explicit
   * addView, which needs parent non-null.
   */
  @NonNull
  public static TabMenuitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_menuitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabMenuitemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id set to that view's id; for example, a missing label
    // leaves id equal to R.id.menu_item_textview.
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

      // The root must be a LinearLayout; a view inflated from the badge variant, whose root is a
      // RelativeLayout, fails this cast.
      return new TabMenuitemBinding((LinearLayout) rootView, menuItemImageView, menuItemTextview);
    }
    // Converts the failed id into its resource name so the NullPointerException names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
