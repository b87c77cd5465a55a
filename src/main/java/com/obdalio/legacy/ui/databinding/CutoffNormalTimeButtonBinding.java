/*
 * Builds a typed holder for the cutoff_normal_time_button layout. The root LinearLayout is the
 * button, and it contains three text views. The inflate overloads create the tree and call bind.
 * bind reuses the root as continueNormalCutoffButton and finds the date, hour and total price
 * views in that order. A missing view ends the lookup with an exception naming it.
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

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

public final class CutoffNormalTimeButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This shares its object with rootView. No id lookup is made for it.
   */
  @NonNull
  public final LinearLayout continueNormalCutoffButton;

  @NonNull
  public final TypefaceTextView continueNormalCutoffButtonDate;

  @NonNull
  public final TypefaceTextView continueNormalCutoffButtonHour;

  @NonNull
  public final TypefaceTextView continueNormalCutoffButtonTotalPrice;

  private CutoffNormalTimeButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout continueNormalCutoffButton,
      @NonNull TypefaceTextView continueNormalCutoffButtonDate,
      @NonNull TypefaceTextView continueNormalCutoffButtonHour,
      @NonNull TypefaceTextView continueNormalCutoffButtonTotalPrice) {
    this.rootView = rootView;
    this.continueNormalCutoffButton = continueNormalCutoffButton;
    this.continueNormalCutoffButtonDate = continueNormalCutoffButtonDate;
    this.continueNormalCutoffButtonHour = continueNormalCutoffButtonHour;
    this.continueNormalCutoffButtonTotalPrice = continueNormalCutoffButtonTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CutoffNormalTimeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CutoffNormalTimeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the returned view is the layout root. When
    // attachToParent is true, a non-null parent is required for the addView call.
    View root = inflater.inflate(R.layout.cutoff_normal_time_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CutoffNormalTimeButtonBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout. Any other root type makes this cast throw before the
    // children are searched.
    LinearLayout continueNormalCutoffButton = (LinearLayout) rootView;
    int id;
    missingId: {
      // Each lookup assigns id before searching. If the hour view were the first one absent, id
      // would hold continue_normal_cutoff_button_hour when control leaves the block.
      id = R.id.continue_normal_cutoff_button_date;
      TypefaceTextView continueNormalCutoffButtonDate =
          ViewBindings.findChildViewById(rootView, id);
      if (continueNormalCutoffButtonDate == null) {
        break missingId;
      }

      id = R.id.continue_normal_cutoff_button_hour;
      TypefaceTextView continueNormalCutoffButtonHour =
          ViewBindings.findChildViewById(rootView, id);
      if (continueNormalCutoffButtonHour == null) {
        break missingId;
      }

      id = R.id.continue_normal_cutoff_button_total_price;
      TypefaceTextView continueNormalCutoffButtonTotalPrice =
          ViewBindings.findChildViewById(rootView, id);
      if (continueNormalCutoffButtonTotalPrice == null) {
        break missingId;
      }

      // This is reached only after all three lookups succeed, so the returned binding has no null
      // fields.
      return new CutoffNormalTimeButtonBinding((LinearLayout) rootView,
          continueNormalCutoffButton, continueNormalCutoffButtonDate,
          continueNormalCutoffButtonHour, continueNormalCutoffButtonTotalPrice);
    }
    // The exception message uses the resource name of the first absent view, not its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
