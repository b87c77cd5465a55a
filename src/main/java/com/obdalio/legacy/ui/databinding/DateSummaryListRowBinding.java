/*
 * Binds a date_summary_list_row tree: a LinearLayout root, a date icon, a date TypefaceTextView
 * and a RelativeLayout with the id store_finder_calendar_info. It uses three of the date picker
 * row's ids but lacks the two move arrows. It follows the same path: inflate builds the tree, bind
 * checks each id and the private constructor stores the views found.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

public final class DateSummaryListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dateIcon;

  @NonNull
  public final TypefaceTextView dateText;

  @NonNull
  public final RelativeLayout storeFinderCalendarInfo;

  private DateSummaryListRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView dateIcon,
      @NonNull TypefaceTextView dateText, @NonNull RelativeLayout storeFinderCalendarInfo) {
    this.rootView = rootView;
    this.dateIcon = dateIcon;
    this.dateText = dateText;
    this.storeFinderCalendarInfo = storeFinderCalendarInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateSummaryListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout parameters and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateSummaryListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and leaves that to addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.date_summary_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateSummaryListRowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // The order of checks decides the reported id: an empty tree fails at date_icon before
      // date_text or store_finder_calendar_info are searched.
      id = R.id.date_icon;
      ImageView dateIcon = ViewBindings.findChildViewById(rootView, id);
      if (dateIcon == null) {
        break missingId;
      }

      id = R.id.date_text;
      TypefaceTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.store_finder_calendar_info;
      RelativeLayout storeFinderCalendarInfo = ViewBindings.findChildViewById(rootView, id);
      if (storeFinderCalendarInfo == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another type throws ClassCastException at this cast.
      return new DateSummaryListRowBinding((LinearLayout) rootView, dateIcon, dateText,
          storeFinderCalendarInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
