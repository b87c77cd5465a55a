/*
 * Content-service module that installs a content class factory into
 * PythiaContentServiceClassWiring and offers content in three forms: fragments for a content type,
 * a fetch that unwraps the server result for callers, and view intents for feedback and FAQ pages.
 * Fragments are tagged by content type, so showing the same type again reuses the existing
 * fragment instead of adding a second one.
 */
package com.eldevex.jumboclient.modules.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.modulestructure.ModuleProvider;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.jumboclient.modules.PythiaContentServiceModule;
import com.eldevex.jumboclient.modules.domain.dao.pythiacontent.result.ContentInfoResult;
import com.eldevex.jumboclient.modules.domain.data.content.ContentInfo;
import com.eldevex.jumboclient.modules.factory.pythiacontent.impl.DefaultContentClassFactory;
import com.eldevex.jumboclient.modules.ui.classwiring.pythiacontent.PythiaContentServiceClassWiring;
import com.eldevex.jumboclient.modules.ui.fragment.pythiacontent.PythiaContentFragment;
import com.obdalio.legacy.ui.R;

public class PythiaContentServiceModuleImpl extends PythiaContentServiceModule {

    private static final String FRAGMENT_PREFIX_TAG = "content_fragment_tag";

    public PythiaContentServiceModuleImpl(Context context, ModuleProvider moduleProvider) {
        this(context, moduleProvider, new DefaultContentClassFactory(context));
    }

    public PythiaContentServiceModuleImpl(Context context, ModuleProvider moduleProvider,
                                          DefaultContentClassFactory mPcsClassFactory) {
        super(context, moduleProvider);
        // The factory is stored in a static field, so the last constructed module's factory
        // replaces any earlier one.
        PythiaContentServiceClassWiring.contentClassFactory = mPcsClassFactory;
    }

    @Override
    public void onInitialize() {
        super.onInitialize();
    }

    @Override
    public Fragment getContentInfoFragment(String contentType, int layoutResid) {

        return PythiaContentFragment.newInstance(contentType, layoutResid);
    }

    @Override
    public Fragment getContentInfoFragment(String contentType) {

        // Without a layout id, the fragment uses the shared content_info_fragment layout.
        return PythiaContentFragment.newInstance(contentType, R.layout.content_info_fragment);
    }

    @Override
    public void showContentInfoFragment(FragmentActivity fragmentActivity, int containerId, String type) {
        // -1 marks "no layout id", which the four-argument overload resolves to the default
        // layout.
        showContentInfoFragment(fragmentActivity, containerId, type, -1);
    }

    @Override
    public void showContentInfoFragment(FragmentActivity fragmentActivity, int containerId, String contentType,
                                        int layoutResid) {
        Fragment fragment;
        String tag = getFragmentTag(contentType);
        FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // A fragment already registered under the tag is reused; a new one is created only when
        // none exists, with -1 choosing the default layout.
        fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            if (layoutResid == -1) {
                fragment = getContentInfoFragment(contentType);
            } else {
                fragment = getContentInfoFragment(contentType, layoutResid);
            }
        }

        // A reused fragment is already added, and FragmentManager rejects adding a fragment twice,
        // so it is added only when new.
        if (!fragment.isAdded()) {
            transaction.add(containerId, fragment, tag);
        }

        transaction.show(fragment);
        transaction.commit();
        // Executing pending transactions right away means the fragment is attached and shown when
        // this method returns.
        fragmentManager.executePendingTransactions();
    }

    @Override
    public String getFragmentTag(String type) {
        // No separator is inserted: the type faq yields content_fragment_tagfaq.
        return FRAGMENT_PREFIX_TAG + type;
    }

    @Override
    public void getContentInfo(final String contentType, final ThreadingManager.CafTaskResultHandler<ContentInfo> resultHandler) {
        PythiaContentServiceClassWiring.getContentManager()
                .getContentInfo(contentType, new ThreadingManager.CafTaskResultHandler<ContentInfoResult>() {

            @Override
            public void onTaskSuccess(ContentInfoResult result) {
                // A missing result or missing content is reported as success with null, so callers
                // must handle null data rather than expect a failure.
                if (result == null || result.getContent() == null) {
                    resultHandler.onTaskSuccess(null);
                } else {
                    resultHandler.onTaskSuccess(result.getContent().getData());
                }
            }

            @Override
            public void onTaskFailed(CafException exception) {
                // Failures are passed through unchanged.
                resultHandler.onTaskFailed(exception);
            }
        });
    }

    @Override
    public Intent getIntentForFeedbackScreen() {
        Uri.Builder builder = new Uri.Builder();
        // Builds an https URI for the v14 redirect/feedback path on the mobile API host and wraps
        // it in a view intent, which the system hands to an app that can open web links, such as a
        // browser.
        builder.scheme("https")
                .encodedAuthority("mobileapi.shop.example")
                .appendPath("v14")
                .appendPath("redirect")
                .appendPath("feedback");
        Uri uri = builder.build();
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString()));
    }

    @Override
    public Intent getIntentForFAQScreen() {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("https")
                .authority("mobileapi.shop.example")
                .appendPath("v14")
                .appendPath("redirect")
                .appendPath("FAQ");
        Uri uri = builder.build();
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString()));
    }

    @Override
    public void onUpgrade(int oldVersion, int newVersion) {
    }

    @Override
    public void start(Activity next) {

    }

    @Override
    public void stop() {

    }

    @Override
    public String getName() {
        return "PythiaContentServiceModule";
    }
}
