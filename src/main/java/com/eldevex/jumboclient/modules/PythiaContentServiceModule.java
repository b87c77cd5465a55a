package com.eldevex.jumboclient.modules;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.eldevex.framework.caf.modulestructure.BaseModule;
import com.eldevex.framework.caf.modulestructure.ModuleProvider;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.jumboclient.modules.domain.data.content.ContentInfo;

/**
 * The content service module: content blocks of the content service by type, the fragments that
 * show them, and the intents of the FAQ and feedback screens.
 */
public abstract class PythiaContentServiceModule extends BaseModule {

    public PythiaContentServiceModule(Context context, ModuleProvider moduleProvider) {
        super(context, moduleProvider);
    }

    /**
     * @return a fragment showing the content of the type in the given layout
     */
    public abstract Fragment getContentInfoFragment(String contentType, int layoutResid);

    /**
     * @return a fragment showing the content of the type in the default layout
     */
    public abstract Fragment getContentInfoFragment(String contentType);

    public abstract void showContentInfoFragment(FragmentActivity fragmentActivity, int containerId, String type);

    public abstract void showContentInfoFragment(FragmentActivity fragmentActivity, int containerId, String contentType,
                                                 int layoutResid);

    /**
     * @return the tag of the fragment that shows the content type
     */
    public abstract String getFragmentTag(String type);

    /**
     * Loads the content of the type; the handler receives null when there is none.
     */
    public abstract void getContentInfo(String contentType, ThreadingManager.CafTaskResultHandler<ContentInfo> resultHandler);

    public abstract Intent getIntentForFeedbackScreen();

    public abstract Intent getIntentForFAQScreen();
}
