package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdalio.legacy.ui.R;

/**
 * A view binding class for the layout replace_sku_button.xml.
 * Each public field in instances of this class is an individual view from the XML.
 */
public final class ReplaceSkuButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView replaceButtonView;

  private ReplaceSkuButtonBinding(@NonNull View rootView, @NonNull ImageView replaceButtonView) {
    this.rootView = rootView;
    this.replaceButtonView = replaceButtonView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplaceSkuButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Enforced at runtime as well, because the views are inflated straight into parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Binding parent therefore
    // makes it the root, and lookups search its children.
    inflater.inflate(R.layout.replace_sku_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ReplaceSkuButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.replace_button_view;
      ImageView replaceButtonView = ViewBindings.findChildViewById(rootView, id);
      if (replaceButtonView == null) {
        break missingId;
      }

      // The root is kept as a plain View. No cast is needed, so any container works.
      return new ReplaceSkuButtonBinding(rootView, replaceButtonView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
