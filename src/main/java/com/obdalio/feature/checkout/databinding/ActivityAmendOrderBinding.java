/*
 * Wraps the inflated activity_amend_order layout for typed access and exposes only its root view.
 * Both inflate overloads end in bind, which wraps whatever root it is given.
 */
package com.obdalio.feature.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdalio.feature.checkout.R;

public final class ActivityAmendOrderBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private ActivityAmendOrderBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAmendOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAmendOrderBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can take layout params from it, but attaching
        // happens separately below, so when attachToParent is true parent must be non-null.
        View root = inflater.inflate(R.layout.activity_amend_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAmendOrderBinding bind(@NonNull View rootView) {
        // @NonNull is not checked at runtime, so a null root is caught here rather than later.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivityAmendOrderBinding(rootView);
    }
}
