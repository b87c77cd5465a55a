/*
 * Wraps the container_timeslot_selection layout, whose single view is a FragmentContainerView.
 * bind casts the root once and exposes it both as the root and as timeslotSelectionContainer. The
 * inflate overloads differ only in whether a parent is supplied and the view added to it.
 */
package com.obdalio.feature.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.obdalio.feature.checkout.R;

public final class ContainerTimeslotSelectionBinding implements ViewBinding {
    @NonNull
    private final FragmentContainerView rootView;

    @NonNull
    public final FragmentContainerView timeslotSelectionContainer;

    private ContainerTimeslotSelectionBinding(@NonNull FragmentContainerView rootView,
            @NonNull FragmentContainerView timeslotSelectionContainer) {
        this.rootView = rootView;
        this.timeslotSelectionContainer = timeslotSelectionContainer;
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ContainerTimeslotSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContainerTimeslotSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params while attaching is left to the branch below. When
        // attachToParent is true, a null parent makes addView throw.
        View root = inflater.inflate(R.layout.container_timeslot_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContainerTimeslotSelectionBinding bind(@NonNull View rootView) {
        // The annotation is not enforced at runtime, so null is rejected explicitly.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // This throws ClassCastException if the root is any other view type.
        FragmentContainerView timeslotSelectionContainer = (FragmentContainerView) rootView;

        return new ContainerTimeslotSelectionBinding((FragmentContainerView) rootView, timeslotSelectionContainer);
    }
}
