/*
 * Binds the view_basket_badge layout: a root FrameLayout holding one count text view. inflate
 * creates the view without attaching it, adds it to the parent when asked, then hands it to bind.
 * bind looks up the text view and throws at once if the layout lacks it.
 */
package com.obdalio.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obdalio.uicomponent.R;

public final class ViewBasketBadgeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView tvBasketCount;

  private ViewBasketBadgeBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView tvBasketCount) {
    this.rootView = rootView;
    this.tvBasketCount = tvBasketCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBasketBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBasketBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding by hand keeps the inflated root, not the parent, as what
    // bind sees; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_basket_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBasketBadgeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup skip the constructor and fall through to the error
    // path; id sits outside it so the message can name the missing view.
    missingId: {
      id = R.id.tv_basket_count;
      MaterialTextView tvBasketCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBasketCount == null) {
        break missingId;
      }

      return new ViewBasketBadgeBinding((FrameLayout) rootView, tvBasketCount);
    }
    // getResourceName returns the full package:id/name form, so the exception identifies the
    // absent view; a root that is not a FrameLayout fails the cast instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
