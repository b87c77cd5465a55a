/*
 * Binds the time_slot_fragment_disclaimer_footer layout, exposing only its LinearLayout root and
 * looking up no child views, so bind never fails for a missing id. inflate creates the tree,
 * optionally adds it to the parent, then delegates to bind.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdalio.legacy.ui.R;

import java.util.Objects;

public final class TimeSlotFragmentDisclaimerFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TimeSlotFragmentDisclaimerFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeSlotFragmentDisclaimerFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeSlotFragmentDisclaimerFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the returned view as the footer root. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.time_slot_fragment_disclaimer_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeSlotFragmentDisclaimerFooterBinding bind(@NonNull View rootView) {
    // Rejects a null view up front with a NullPointerException whose message is "rootView", since
    // the cast below would otherwise accept null and store it.
    Objects.requireNonNull(rootView, "rootView");

    // A root that is not a LinearLayout throws ClassCastException.
    return new TimeSlotFragmentDisclaimerFooterBinding((LinearLayout) rootView);
  }
}
