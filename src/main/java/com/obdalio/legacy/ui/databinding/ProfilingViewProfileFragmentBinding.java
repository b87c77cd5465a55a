/*
 * Holds typed references to the views of a profile settings section: a switch, a privacy text, a
 * content-state view, a container and two progress views. bind checks six ids in turn under a root
 * that must be a LinearLayout. It builds the binding only when all six views are present and
 * otherwise throws with the name of the first missing id.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.ui.views.contentstate.ContentStateView;
import com.obdalio.legacy.ui.R;

public final class ProfilingViewProfileFragmentBinding implements ViewBinding {

  public final TypefaceTextView myjumboProfilingPrivacy;

  public final LinearLayout profilingContainer;

  public final ContentStateView profilingContentState;

  public final ProgressBar profilingProgressBar;

  public final Switch profilingSwitch;

  public final LinearLayout setProfilingProgressbar;

  private final LinearLayout rootView;

  private ProfilingViewProfileFragmentBinding(LinearLayout rootView,
      TypefaceTextView myjumboProfilingPrivacy, LinearLayout profilingContainer,
      ContentStateView profilingContentState, ProgressBar profilingProgressBar,
      Switch profilingSwitch, LinearLayout setProfilingProgressbar) {
    this.rootView = rootView;
    this.myjumboProfilingPrivacy = myjumboProfilingPrivacy;
    this.profilingContainer = profilingContainer;
    this.profilingContentState = profilingContentState;
    this.profilingProgressBar = profilingProgressBar;
    this.profilingSwitch = profilingSwitch;
    this.setProfilingProgressbar = setProfilingProgressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }


  @NonNull
  public static ProfilingViewProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilingViewProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false uses the parent only for layout params; attaching, when
    // requested, is done through addView.
    View root = inflater.inflate(R.layout.profiling_view_profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilingViewProfileFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception below.
    int id;
    // The order of lookups decides which id is reported: if both the switch and the progress
    // container are missing, the switch's id is named because it is checked first.
    missingId: {
      id = R.id.myjumboProfilingPrivacy;
      // findViewById searches the root and all its descendants, so a matching view anywhere in the
      // tree passes the check.
      TypefaceTextView myjumboProfilingPrivacy = rootView.findViewById(id);
      if (myjumboProfilingPrivacy == null) {
        break missingId;
      }

      id = R.id.profiling_container;
      LinearLayout profilingContainer = rootView.findViewById(id);
      if (profilingContainer == null) {
        break missingId;
      }

      id = R.id.profilingContentState;
      ContentStateView profilingContentState = rootView.findViewById(id);
      if (profilingContentState == null) {
        break missingId;
      }

      id = R.id.profiling_progress_bar;
      ProgressBar profilingProgressBar = rootView.findViewById(id);
      if (profilingProgressBar == null) {
        break missingId;
      }

      id = R.id.profilingSwitch;
      Switch profilingSwitch = rootView.findViewById(id);
      if (profilingSwitch == null) {
        break missingId;
      }

      id = R.id.set_profiling_progressbar;
      LinearLayout setProfilingProgressbar = rootView.findViewById(id);
      if (setProfilingProgressbar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout,
      // and that failure does not go through the missing-id path.
      return new ProfilingViewProfileFragmentBinding((LinearLayout) rootView, myjumboProfilingPrivacy, profilingContainer, profilingContentState, profilingProgressBar, profilingSwitch, setProfilingProgressbar);
    }
    // Reached only by a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
