/*
 * Hosts the content-service fragment for one content type inside a detail container and supplies
 * the toolbar title. newInstance packs the title and the content type into the arguments. onCreate
 * asks the content-service module for a fragment for that type and places it in the container.
 * getToolBarContent builds the title view from the stored title.
 */
package com.eldevex.jumboclient.modules.ui.fragment.about;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldevex.jumboclient.R;
import com.eldevex.framework.classwiring.CafClassWiring;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.tabnavigation.fragment.DetailToolbarProvider;
import com.eldevex.jumboclient.modules.PythiaContentServiceModule;

/**
 * The container fragment we wrap around the content info fragment of the Pythia content service.
 * It provides the toolbar title from the activity title passed in the arguments.
 */
public class ContentInfoModuleDetailNavigationFragment extends BaseAnalyticsFragment implements DetailToolbarProvider {

    /**
     * Argument keys shared by newInstance, onCreate and getToolBarContent; being protected, they
     * can also be read by subclasses.
     */
    protected static final String CONTENT_TYPE = "content_type";
    protected static final String ACTIVITY_TITLE = "activity_title";

    /**
     * Either value may be null: a null content type makes onCreate add no child, and a null title
     * leaves the toolbar title empty.
     */
    public static ContentInfoModuleDetailNavigationFragment newInstance(String activityTitle, String contentType) {
        ContentInfoModuleDetailNavigationFragment contentInfoModuleDetailNavigationFragment =
                new ContentInfoModuleDetailNavigationFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ACTIVITY_TITLE, activityTitle);
        bundle.putString(CONTENT_TYPE, contentType);
        contentInfoModuleDetailNavigationFragment.setArguments(bundle);
        return contentInfoModuleDetailNavigationFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.detail_navigation_fragment, container, false);
    }

    /**
     * The child fragment is set up in onCreate rather than in onCreateView. Nothing is added if
     * the module lookup returns null or no content type was passed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String contentType = getArguments().getString(CONTENT_TYPE);

        PythiaContentServiceModule pythiaContentServiceModule =
                (PythiaContentServiceModule)CafClassWiring.
                        getModuleProvider().getModule("PythiaContentServiceModule");

        if (pythiaContentServiceModule != null && contentType != null) {
            pythiaContentServiceModule.getContentInfoFragment(contentType);

            // Runs only on first creation; after recreation the child fragment manager restores
            // the child. The container id comes from
            // detail_navigation_fragment.
            if (savedInstanceState == null) {
                getChildFragmentManager().beginTransaction().replace(
                        R.id.detail_navigation_fragment_container,
                        pythiaContentServiceModule.getContentInfoFragment(contentType)).commit();
            }
        }

    }

    @Override
    public View getToolBarContent(Context context, ViewGroup containerView, View currContentView) {
        // Inflated with the toolbar container for layout params but not attached to it; the caller
        // receives the view and places it.
        ViewGroup toolbarTitle = (ViewGroup) LayoutInflater.from(context).inflate(
                R.layout.about_detail_navigation_toolbar_title, containerView, false);
        ((TextView) toolbarTitle.findViewById(R.id.toolbar_title)).setText(getArguments().getString(ACTIVITY_TITLE));
        return toolbarTitle;
    }

}
