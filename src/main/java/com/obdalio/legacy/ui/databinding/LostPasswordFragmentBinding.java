/*
 * Wraps the lost-password layout: a LinearLayout root holding a JumboValidationStateEditText
 * input, a TypefaceTextView header and a TypefaceButton submit control. Both inflate overloads
 * inflate the layout and hand it to bind. bind resolves the three children by ID and either
 * returns them as one binding or throws a NullPointerException naming the first missing one.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.ui.views.edittextview.JumboValidationStateEditText;
import com.obdalio.legacy.ui.R;

public final class LostPasswordFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JumboValidationStateEditText lostPasswordEdittext;

  @NonNull
  public final TypefaceTextView lostPasswordHeaderTxt;

  @NonNull
  public final TypefaceButton lostPasswordSubmit;

  /**
   * Private and called only from bind after all three lookups succeed, so every field is non-null
   * in any instance.
   */
  private LostPasswordFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull JumboValidationStateEditText lostPasswordEdittext,
      @NonNull TypefaceTextView lostPasswordHeaderTxt, @NonNull TypefaceButton lostPasswordSubmit) {
    this.rootView = rootView;
    this.lostPasswordEdittext = lostPasswordEdittext;
    this.lostPasswordHeaderTxt = lostPasswordHeaderTxt;
    this.lostPasswordSubmit = lostPasswordSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LostPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LostPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters because attachToRoot is false; when attachToParent is
    // true the parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.lost_password_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LostPasswordFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as lost_password_edittext, lost_password_header_txt, lost_password_submit; since
    // id is assigned before each search, a break leaves it naming the first absent view, e.g.
    // R.id.lost_password_header_txt when only the header is missing.
    missingId: {
      id = R.id.lost_password_edittext;
      JumboValidationStateEditText lostPasswordEdittext = rootView.findViewById(id);
      if (lostPasswordEdittext == null) {
        break missingId;
      }

      id = R.id.lost_password_header_txt;
      TypefaceTextView lostPasswordHeaderTxt = rootView.findViewById(id);
      if (lostPasswordHeaderTxt == null) {
        break missingId;
      }

      id = R.id.lost_password_submit;
      TypefaceButton lostPasswordSubmit = rootView.findViewById(id);
      if (lostPasswordSubmit == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout throws ClassCastException
      // after every lookup has passed.
      return new LostPasswordFragmentBinding((LinearLayout) rootView, lostPasswordEdittext,
          lostPasswordHeaderTxt, lostPasswordSubmit);
    }
    // Turns the failing ID into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
