/*
 * Binds a layout whose root is itself a FragmentContainerView. That single view is exposed both as
 * the root and as remindMeContainer. Both inflate overloads end in bind, which only checks for
 * null and casts.
 */
package com.obdalio.feature.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.obdalio.feature.checkout.R;

public final class ContainerRemindMeBinding implements ViewBinding {
    private final FragmentContainerView rootView;

    public final FragmentContainerView remindMeContainer;

    private ContainerRemindMeBinding(FragmentContainerView rootView, FragmentContainerView remindMeContainer) {
        this.rootView = rootView;
        this.remindMeContainer = remindMeContainer;
    }

    @Override
    public FragmentContainerView getRoot() {
        return rootView;
    }

    
    public static ContainerRemindMeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    
    public static ContainerRemindMeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the view can be added by hand. When attachToParent is
        // true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.container_remind_me, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    
    public static ContainerRemindMeBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a FragmentContainerView. No child lookup is
        // needed because the container is the root.
        FragmentContainerView view = (FragmentContainerView) rootView;

        return new ContainerRemindMeBinding((FragmentContainerView) rootView, view);
    }
}
