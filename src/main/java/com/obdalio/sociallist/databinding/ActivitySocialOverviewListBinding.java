/*
 * Wraps the root of activity_social_overview_list in a view binding that has no child view fields,
 * so getRoot is its only accessor.
 */
package com.obdalio.sociallist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.obdalio.sociallist.R;

public final class ActivitySocialOverviewListBinding implements ViewBinding {
    private final View rootView;

    private ActivitySocialOverviewListBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    public static ActivitySocialOverviewListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySocialOverviewListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the root to parent only when attachToParent is true; parent
        // must be non-null in that case.
        View root = inflater.inflate(R.layout.activity_social_overview_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySocialOverviewListBinding bind(View rootView) {
        // A null view is rejected with a NullPointerException naming the argument, and no binding
        // is created.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ActivitySocialOverviewListBinding(rootView);
    }
}
