/*
 * Wraps the container_order_timeslot_warning layout, which is a single FragmentContainerView used
 * as both the root and orderTimeslotWarningContainer. bind takes the root, casts it and stores
 * that one object in both fields. The inflate overloads only produce that root first.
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

public final class ContainerOrderTimeslotWarningBinding implements ViewBinding {
    @NonNull
    private final FragmentContainerView rootView;

    @NonNull
    public final FragmentContainerView orderTimeslotWarningContainer;

    private ContainerOrderTimeslotWarningBinding(@NonNull FragmentContainerView rootView,
            @NonNull FragmentContainerView orderTimeslotWarningContainer) {
        this.rootView = rootView;
        this.orderTimeslotWarningContainer = orderTimeslotWarningContainer;
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ContainerOrderTimeslotWarningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContainerOrderTimeslotWarningBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater just resolves layout params against parent. The
        // view is added below only when asked, and then parent must not be null.
        View root = inflater.inflate(R.layout.container_order_timeslot_warning, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContainerOrderTimeslotWarningBinding bind(@NonNull View rootView) {
        // A null root fails here with the message "rootView", since the annotation alone enforces
        // nothing at runtime.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        FragmentContainerView orderTimeslotWarningContainer = (FragmentContainerView) rootView;

        return new ContainerOrderTimeslotWarningBinding((FragmentContainerView) rootView, orderTimeslotWarningContainer);
    }
}
