/*
 * Binds the time_slots_view_pager_fragment_layout, whose root is a JumboContentStateView holding a
 * ListView with id timeslot_list. Both inflate overloads end in bind, which treats the root as the
 * content state view and requires the list to be present, throwing a NullPointerException naming
 * the id otherwise. rootView and contentStateView reference one object, so either reaches the same
 * view.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateView;
import com.obdalio.legacy.ui.R;

public final class TimeSlotsViewPagerFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final JumboContentStateView rootView;

  @NonNull
  public final JumboContentStateView contentStateView;

  @NonNull
  public final ListView timeslotList;

  private TimeSlotsViewPagerFragmentLayoutBinding(@NonNull JumboContentStateView rootView,
      @NonNull JumboContentStateView contentStateView, @NonNull ListView timeslotList) {
    this.rootView = rootView;
    this.contentStateView = contentStateView;
    this.timeslotList = timeslotList;
  }

  @Override
  @NonNull
  public JumboContentStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeSlotsViewPagerFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeSlotsViewPagerFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root. The parent, when given, only
    // provides layout params until the addView below.
    View root = inflater.inflate(R.layout.time_slots_view_pager_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeSlotsViewPagerFragmentLayoutBinding bind(@NonNull View rootView) {
    // Cast only, no search: the layout root is the content state view, and a root of another type
    // throws ClassCastException.
    JumboContentStateView contentStateView = (JumboContentStateView) rootView;

    int id;
    ListView timeslotList;
    id = R.id.timeslot_list;
    timeslotList = (ListView) ViewBindings.findChildViewById(rootView, id);
    // A missing list aborts binding. getResourceName turns the numeric id into its readable
    // resource name for the message.
    if (timeslotList == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new TimeSlotsViewPagerFragmentLayoutBinding((JumboContentStateView) rootView,
      contentStateView, timeslotList);
  }
}
