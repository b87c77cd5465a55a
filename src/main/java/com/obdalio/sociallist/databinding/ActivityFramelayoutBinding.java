/*
 * Holds a view binding for a layout whose root is itself the fragment container, so rootView and
 * flFragmentContainer point to the same FrameLayout.
 */
package com.obdalio.sociallist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.obdalio.sociallist.R;

public final class ActivityFramelayoutBinding implements ViewBinding {
    public final FrameLayout flFragmentContainer;
    private final FrameLayout rootView;

    private ActivityFramelayoutBinding(FrameLayout rootView, FrameLayout flFragmentContainer) {
        this.rootView = rootView;
        this.flFragmentContainer = flFragmentContainer;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ActivityFramelayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFramelayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so parent only supplies layout parameters. The view is
        // added by hand only when asked, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_framelayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFramelayoutBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root is cast directly, so bind fails with a ClassCastException if the view is not a
        // FrameLayout.
        FrameLayout flFragmentContainer = (FrameLayout) rootView;
        return new ActivityFramelayoutBinding((FrameLayout) rootView, flFragmentContainer);
    }
}
