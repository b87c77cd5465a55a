/*
 * Wraps the root view of the activity_basket layout and keeps no references to child views.
 * inflate builds the view tree and passes it to bind. bind only rejects null and stores the view,
 * so getRoot returns exactly the view that was inflated or passed in.
 */
package com.obdalio.feature.basket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.obdalio.feature.basket.R;

public final class ActivityBasketBinding implements ViewBinding {
  private final View rootView;

  private ActivityBasketBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ActivityBasketBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBasketBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so when attachToParent is true the
    // parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_basket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBasketBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityBasketBinding((View) rootView);
  }
}
