/*
 * Binds the container_hd_store_selection layout. Its root is itself a FragmentContainerView, so
 * the root and hdStoreSelectionContainer point at the same view. The inflate overloads inflate the
 * layout and hand its root to bind, which checks, casts and wraps it.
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

public final class ContainerHdStoreSelectionBinding implements ViewBinding {
    @NonNull
    private final FragmentContainerView rootView;

    @NonNull
    public final FragmentContainerView hdStoreSelectionContainer;

    private ContainerHdStoreSelectionBinding(@NonNull FragmentContainerView rootView,
            @NonNull FragmentContainerView hdStoreSelectionContainer) {
        this.rootView = rootView;
        this.hdStoreSelectionContainer = hdStoreSelectionContainer;
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ContainerHdStoreSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContainerHdStoreSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only, and adding to it is done below on request. A
        // true attachToParent with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.container_hd_store_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContainerHdStoreSelectionBinding bind(@NonNull View rootView) {
        // A runtime check, because @NonNull is only an annotation.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // This throws ClassCastException if the view given to bind is not a FragmentContainerView.
        FragmentContainerView hdStoreSelectionContainer = (FragmentContainerView) rootView;

        return new ContainerHdStoreSelectionBinding((FragmentContainerView) rootView, hdStoreSelectionContainer);
    }
}
