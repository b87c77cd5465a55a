/*
 * Inflates or wraps the profiling settings layout and keeps typed references to six child views: a
 * privacy text, a container, a content state view, a progress bar, a switch and a second
 * LinearLayout. Both inflate overloads lead to bind. It resolves each id under the root in turn
 * and, on the first one absent, throws with that view's resource name, so a returned binding has
 * every field set. The root must be a LinearLayout for the cast in bind to succeed.
 */
package com.obdalio.myjumbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.ui.views.contentstate.ContentStateView;
import com.obdalio.myjumbo.R;

public final class ProfilingViewProfileFragmentBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView myjumboProfilingPrivacy;

  @NonNull
  public final LinearLayout profilingContainer;

  @NonNull
  public final ContentStateView profilingContentState;

  @NonNull
  public final ProgressBar profilingProgressBar;

  @NonNull
  public final Switch profilingSwitch;

  @NonNull
  public final LinearLayout setProfilingProgressbar;

  /**
   * Private, so instances come only from bind once all six views are found.
   */
  private ProfilingViewProfileFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView myjumboProfilingPrivacy,
      @NonNull LinearLayout profilingContainer,
      @NonNull ContentStateView profilingContentState,
      @NonNull ProgressBar profilingProgressBar, @NonNull Switch profilingSwitch,
      @NonNull LinearLayout setProfilingProgressbar) {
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

  /**
   * A null parent means no layout parameters are derived for the root from any parent.
   */
  @NonNull
  public static ProfilingViewProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, as the view is added to it directly.
   */
  @NonNull
  public static ProfilingViewProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but with attach false, inflate returns the inflated
    // root instead of the parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.profiling_view_profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first id in the order below whose view is absent is the one reported, even if later ones
   * are absent too.
   */
  @NonNull
  public static ProfilingViewProfileFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out of the block with that view's id set.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the absent view.
      id = R.id.myjumboProfilingPrivacy;
      TypefaceTextView myjumboProfilingPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (myjumboProfilingPrivacy == null) {
        break missingId;
      }

      id = R.id.profiling_container;
      LinearLayout profilingContainer = ViewBindings.findChildViewById(rootView, id);
      if (profilingContainer == null) {
        break missingId;
      }

      id = R.id.profilingContentState;
      ContentStateView profilingContentState = ViewBindings.findChildViewById(rootView, id);
      if (profilingContentState == null) {
        break missingId;
      }

      id = R.id.profiling_progress_bar;
      ProgressBar profilingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (profilingProgressBar == null) {
        break missingId;
      }

      id = R.id.profilingSwitch;
      Switch profilingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (profilingSwitch == null) {
        break missingId;
      }

      id = R.id.set_profiling_progressbar;
      LinearLayout setProfilingProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (setProfilingProgressbar == null) {
        break missingId;
      }

      // Reached only with all six views found. The cast throws ClassCastException if the layout
      // root is another kind of view.
      return new ProfilingViewProfileFragmentBinding((LinearLayout) rootView,
          myjumboProfilingPrivacy, profilingContainer, profilingContentState, profilingProgressBar,
          profilingSwitch, setProfilingProgressbar);
    }
    // getResourceName gives the id's name in package:type/entry form, so the error names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
