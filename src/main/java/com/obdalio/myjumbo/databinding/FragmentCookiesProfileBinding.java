/*
 * Binds the fragment_cookies_profile layout, whose root is a ConstraintLayout, to typed fields.
 * inflate creates the tree and calls bind. bind treats the root view itself as clRoot and looks up
 * the edit button and two text views by id. Each lookup failure throws with the name of the first
 * missing view.
 */
package com.obdalio.myjumbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obdalio.myjumbo.R;

public final class FragmentCookiesProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root instead of
   * searching children.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final MaterialButton ivEditCookieSettings;

  @NonNull
  public final TextView tvCookiesDescription;

  @NonNull
  public final TextView tvCookiesTitle;

  private FragmentCookiesProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull MaterialButton ivEditCookieSettings,
      @NonNull TextView tvCookiesDescription, @NonNull TextView tvCookiesTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivEditCookieSettings = ivEditCookieSettings;
    this.tvCookiesDescription = tvCookiesDescription;
    this.tvCookiesTitle = tvCookiesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCookiesProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view without a parent, so it is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCookiesProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params while
    // attachment is left to the explicit addView, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cookies_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCookiesProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup or null check is needed here: the root is cast directly, so a root that is not a
      // ConstraintLayout fails with ClassCastException before any id is checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // From this point id tracks the current lookup so the error path can report it.
      id = R.id.iv_edit_cookie_settings;
      MaterialButton ivEditCookieSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivEditCookieSettings == null) {
        break missingId;
      }

      id = R.id.tv_cookies_description;
      TextView tvCookiesDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCookiesDescription == null) {
        break missingId;
      }

      id = R.id.tv_cookies_title;
      TextView tvCookiesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCookiesTitle == null) {
        break missingId;
      }

      // The root is cast twice, once as clRoot and once as rootView, giving both fields the same
      // reference.
      return new FragmentCookiesProfileBinding((ConstraintLayout) rootView, clRoot,
          ivEditCookieSettings, tvCookiesDescription, tvCookiesTitle);
    }
    // Reports the first unresolved id by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
