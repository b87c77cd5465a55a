/*
 * Binds the new_product_zoom_fragment layout, whose root is a relative layout holding two linear
 * layouts and a carousel pager. inflate builds the tree and passes its root to bind. bind looks up
 * the three ids in order and either returns a binding with every field set or throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldevex.jumboclient.modules.ui.view.navigation.CarouselViewPager;
import com.obdalio.legacy.ui.R;

public final class NewProductZoomFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottombarLayout;

  @NonNull
  public final CarouselViewPager newProductViewpager;

  @NonNull
  public final LinearLayout thumbnailLayout;

  private NewProductZoomFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottombarLayout, @NonNull CarouselViewPager newProductViewpager,
      @NonNull LinearLayout thumbnailLayout) {
    this.rootView = rootView;
    this.bottombarLayout = bottombarLayout;
    this.newProductViewpager = newProductViewpager;
    this.thumbnailLayout = thumbnailLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewProductZoomFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewProductZoomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can produce matching layout params; with false, the
    // call returns the layout root rather than the parent, and attaching happens on the next
    // lines.
    View root = inflater.inflate(R.layout.new_product_zoom_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewProductZoomFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottombar_layout;
      LinearLayout bottombarLayout = rootView.findViewById(id);
      if (bottombarLayout == null) {
        break missingId;
      }

      // The same id name is used in new_product_fragment, but the lookup searches only this root's
      // subtree, so it finds the pager inside this layout.
      id = R.id.new_product_viewpager;
      CarouselViewPager newProductViewpager = rootView.findViewById(id);
      if (newProductViewpager == null) {
        break missingId;
      }

      id = R.id.thumbnail_layout;
      LinearLayout thumbnailLayout = rootView.findViewById(id);
      if (thumbnailLayout == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root of the wrong type
      // throws ClassCastException rather than the missing-id error.
      return new NewProductZoomFragmentBinding((RelativeLayout) rootView, bottombarLayout,
          newProductViewpager, thumbnailLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
