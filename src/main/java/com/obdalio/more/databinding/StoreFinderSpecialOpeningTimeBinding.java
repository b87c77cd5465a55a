/*
 * Connects the store_finder_special_opening_time layout to typed fields. Each inflate method
 * builds the view tree from that layout and passes its root to bind, which looks up four text
 * views by id under that root and stores them with it. bind needs the root to be a LinearLayout
 * and all four ids to be present; if one is missing it throws, naming the first id it could not
 * find.
 */
package com.obdalio.more.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.more.R;

public final class StoreFinderSpecialOpeningTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView sfSpecialDate;

  @NonNull
  public final TypefaceTextView sfSpecialReason;

  @NonNull
  public final TypefaceTextView sfSpecialTime;

  @NonNull
  public final TypefaceTextView sfSpecialTxtDay;

  private StoreFinderSpecialOpeningTimeBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView sfSpecialDate, @NonNull TypefaceTextView sfSpecialReason,
      @NonNull TypefaceTextView sfSpecialTime, @NonNull TypefaceTextView sfSpecialTxtDay) {
    this.rootView = rootView;
    this.sfSpecialDate = sfSpecialDate;
    this.sfSpecialReason = sfSpecialReason;
    this.sfSpecialTime = sfSpecialTime;
    this.sfSpecialTxtDay = sfSpecialTxtDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreFinderSpecialOpeningTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreFinderSpecialOpeningTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand below, so parent
    // only supplies layout params here; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.store_finder_special_opening_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFinderSpecialOpeningTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labelled block to the one error path below; when all
    // lookups succeed, the method returns from inside and never reaches it.
    missingId: {
      id = R.id.sf_special_date;
      TypefaceTextView sfSpecialDate = ViewBindings.findChildViewById(rootView, id);
      if (sfSpecialDate == null) {
        break missingId;
      }

      id = R.id.sf_special_reason;
      TypefaceTextView sfSpecialReason = ViewBindings.findChildViewById(rootView, id);
      if (sfSpecialReason == null) {
        break missingId;
      }

      id = R.id.sf_special_time;
      TypefaceTextView sfSpecialTime = ViewBindings.findChildViewById(rootView, id);
      if (sfSpecialTime == null) {
        break missingId;
      }

      id = R.id.sf_special_txt_day;
      TypefaceTextView sfSpecialTxtDay = ViewBindings.findChildViewById(rootView, id);
      if (sfSpecialTxtDay == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException, not with the missing-view message.
      return new StoreFinderSpecialOpeningTimeBinding((LinearLayout) rootView, sfSpecialDate,
          sfSpecialReason, sfSpecialTime, sfSpecialTxtDay);
    }
    // id still holds the id of the lookup that failed, so getResourceName can turn it into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
