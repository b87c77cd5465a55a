/*
 * Holds a typed reference to the lifestyle item layout's root and its image view. Both inflate
 * overloads inflate R.layout.lifestyle_recycler_item without attaching and then go through bind.
 * bind looks the image up by ID and builds the holder, or throws when the view is absent.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.jumboclient.application.ui.component.image.JumboAsyncImageView;
import com.obdalio.legacy.ui.R;

public final class LifestyleRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JumboAsyncImageView lifestyleImageTopLeft;

  private LifestyleRecyclerItemBinding(@NonNull LinearLayout rootView,
      @NonNull JumboAsyncImageView lifestyleImageTopLeft) {
    this.rootView = rootView;
    this.lifestyleImageTopLeft = lifestyleImageTopLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LifestyleRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LifestyleRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout parameters; attaching
    // is done by hand below, so attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.lifestyle_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LifestyleRecyclerItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID so it can be reported by name.
    int id;
    missingId: {
      id = R.id.lifestyle_image_top_left;
      JumboAsyncImageView lifestyleImageTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (lifestyleImageTopLeft == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LifestyleRecyclerItemBinding((LinearLayout) rootView, lifestyleImageTopLeft);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message shows
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
