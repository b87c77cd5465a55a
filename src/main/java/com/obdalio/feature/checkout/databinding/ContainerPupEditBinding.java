/*
 * Gives typed access to the container_pup_edit layout, a lone FragmentContainerView returned both
 * from getRoot and as pupEditContainer. Each inflate overload inflates the layout and passes its
 * root through bind.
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

public final class ContainerPupEditBinding implements ViewBinding {
    @NonNull
    private final FragmentContainerView rootView;

    @NonNull
    public final FragmentContainerView pupEditContainer;

    private ContainerPupEditBinding(@NonNull FragmentContainerView rootView,
            @NonNull FragmentContainerView pupEditContainer) {
        this.rootView = rootView;
        this.pupEditContainer = pupEditContainer;
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ContainerPupEditBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContainerPupEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false stops the inflater from adding the view. Adding happens below only on
        // request, and then parent must not be null.
        View root = inflater.inflate(R.layout.container_pup_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContainerPupEditBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root that is not a FragmentContainerView fails this cast with ClassCastException.
        FragmentContainerView pupEditContainer = (FragmentContainerView) rootView;

        return new ContainerPupEditBinding((FragmentContainerView) rootView, pupEditContainer);
    }
}
