/*
 * Binds the registration screen layout, a LinearLayout root holding a fragment container and two
 * TextSwitchers for header text and title. inflate builds the view tree from
 * R.layout.register_activity and passes it to bind. bind returns a binding only when all three
 * children are found, and otherwise throws a NullPointerException naming the first missing id.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdalio.legacy.ui.R;

public final class RegisterActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextSwitcher headerTextTextswitcher;

  @NonNull
  public final TextSwitcher headerTitleTextswitcher;

  private RegisterActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull TextSwitcher headerTextTextswitcher,
      @NonNull TextSwitcher headerTitleTextswitcher) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.headerTextTextswitcher = headerTextTextswitcher;
    this.headerTitleTextswitcher = headerTitleTextswitcher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's LayoutParams do not come from a container, which suits a
    // root set as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root instead of parent. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.register_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then names it in the error.
    int id;
    missingId: {
      // Checked first, so a layout lacking both the container and a switcher reports
      // fragment_container.
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.header_text_textswitcher;
      TextSwitcher headerTextTextswitcher = ViewBindings.findChildViewById(rootView, id);
      if (headerTextTextswitcher == null) {
        break missingId;
      }

      id = R.id.header_title_textswitcher;
      TextSwitcher headerTitleTextswitcher = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleTextswitcher == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all lookups, so a wrong root type fails only once every
      // child is present.
      return new RegisterActivityBinding((LinearLayout) rootView, fragmentContainer,
          headerTextTextswitcher, headerTitleTextswitcher);
    }
    // Example: with only header_title_textswitcher missing, id is R.id.header_title_textswitcher
    // and the message ends in its resource name, of the form package:id/header_title_textswitcher.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
