/*
 * Shows the legal and privacy screen: a list of link items built from a resource array, under a
 * header whose text is loaded as HTML content. onCreateView inflates the page and the header and
 * wires up retry. onViewCreated attaches the header, adapter and click handling, then calls
 * fetchData. The loader started there moves the content state view from busy to content, empty or
 * error. The header must be inflated before onViewCreated runs, because its text view is looked up
 * there. Tapping an item opens its intent and then records its analytics page.
 */
package com.eldevex.jumboclient.modules.ui.fragment.about;

import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.eldevex.jumboclient.R;
import com.eldevex.framework.classwiring.CafClassWiring;
import com.eldevex.jumboclient.application.classwiring.JumboClassWiring;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoader;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoaderResultHandler;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateInterface;
import com.eldevex.jumboclient.application.util.html.HtmlUtil;
import com.eldevex.jumboclient.modules.PythiaContentServiceModule;
import com.obdalio.more.about.AboutItem;
import com.eldevex.jumboclient.modules.domain.data.content.ContentInfo;
import com.eldevex.jumboclient.modules.domain.data.myjumbo.UserProfile;
import com.obdalio.more.about.AboutAdapter;

import java.util.ArrayList;
import java.util.List;

public class AboutLegalPrivacyFragment extends BaseAnalyticsFragment {

    /**
     * Loader id shared by fetchData and the retry listener, so retry destroys the same loader it
     * restarts.
     */
    public static final int LOADER_CONTENT_INFO = 0;

    private View header = null;
    private JumboContentStateInterface contentStateView;
    private TextView contentText;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.about_fragment, container, false);
        // Inflated without a parent because the ListView adopts it as a header in onViewCreated.
        header = inflater.inflate(R.layout.about_legal_privacy_header, null);
        contentStateView = (JumboContentStateInterface) view.findViewById(R.id.about_content_state);
        contentStateView.setContentListener(new JumboContentStateInterface.ContentStateListener() {
            @Override
            public void onRetry() {
                // initLoader reuses an existing loader with the same id, so it is destroyed first;
                // otherwise retry would not start a new request.
                getLoaderManager().destroyLoader(LOADER_CONTENT_INFO);
                fetchData();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final AboutAdapter adapter = new AboutAdapter(getActivity());
        adapter.add(createAboutItems());

        final ListView listView = (ListView) view.findViewById(R.id.list);

        if (header != null) {
            // Marked not selectable and added before setAdapter, which older Android releases
            // require for header views.
            listView.addHeaderView(header, null, false);
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions include header rows, so the header count is subtracted: with one
                // header, position 1 maps to adapter item 0 and position 0 is ignored.
                if (position >= listView.getHeaderViewsCount()) {
                    AboutItem aboutItem = (AboutItem) adapter.getItem(position - listView.getHeaderViewsCount());
                    startActivity(aboutItem.getIntent());
                    aboutItem.trackAnalytics();
                }
            }
        });
        listView.setAdapter(adapter);

        // The text view lives in the header, not in the fragment layout.
        contentText = (TextView) header.findViewById(R.id.text_content);

        fetchData();
    }

    public void fetchData() {

        getLoaderManager().initLoader(LOADER_CONTENT_INFO, null, new JumboBaseLoaderResultHandler<ContentInfo>() {

            @Override
            public JumboBaseLoader<ContentInfo> onCreateBaseLoader() {
                return new JumboBaseLoader<ContentInfo>(getActivity()) {
                    @Override
                    protected void onStartLoading(ThreadingManager.CafTaskResultHandler<ContentInfo> loaderCallback) {
                        // The busy state is shown before the request; the module is looked up by
                        // name and given the loader itself as the callback for the result.
                        contentStateView.setBusyState();
                        PythiaContentServiceModule pcm = (PythiaContentServiceModule) CafClassWiring.getModuleProvider().getModule("PythiaContentServiceModule");
                        pcm.getContentInfo(getString(R.string.content_type_terms_and_privacy), this);
                    }
                };
            }

            @Override
            public void onLoaderTaskSuccess(ContentInfo content) {
                // A null result is shown as the empty state with the generic error text, not as an
                // error.
                if (content != null) {
                    contentStateView.setContentState();
                    contentText.setText(HtmlUtil.getCustomSpannableFromHtml(getActivity(), content.getText()));
                    // Lets links inside the converted HTML text respond to taps.
                    contentText.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    contentStateView.setEmptyState(getString(R.string.core_dialog_errorGenericText));
                }
            }

            @Override
            public void onLoaderTaskFailed(CafException cause) {
                contentStateView.setErrorState(cause);
            }
        });

    }

    private List<AboutItem> createAboutItems() {
        List<AboutItem> aboutItems = new ArrayList<>();
        // Array order sets item order, and each entry's resource id picks a builder. Ids that
        // match none, including the default 0, add nothing, while a repeated id adds its item
        // twice.
        TypedArray arrayList = getResources().obtainTypedArray(R.array.about_legal_privacy_item_list);
        int id;

        for (int i = 0; i < arrayList.length(); i++) {
            id = arrayList.getResourceId(i, 0);
            if (id == R.id.about_item_terms_and_condition) {
                aboutItems.add(createTemsAndCondition());
            } else if (id == R.id.about_item_privacy) {
                aboutItems.add(createPrivacy());
            } else if (id == R.id.about_item_cookie_policy) {
                aboutItems.add(createCookiePolicy());
            }
        }
        // Releases the TypedArray once all entries are read; it must not be used afterwards.
        arrayList.recycle();
        return aboutItems;
    }

    private AboutItem createTemsAndCondition() {
        final AboutItem item = new AboutItem() {
            @Override
            public void trackAnalytics() {
                // The page name is resolved when the item is tapped, after its intent has been
                // started.
                getTracker().trackPage(getString(R.string.service_view_termsAndConditions));
            }
        };
        item.setTitle(getString(R.string.service_label_termsConditions));

        // B2B and B2BSUB users get the b2b terms URL, and every other user type gets the b2c one.
        // The type is read when the list is built, not when the item is tapped.
        if (JumboClassWiring.getAccountDao().getUserType() == UserProfile.UserType.B2B || JumboClassWiring.getAccountDao().getUserType() == UserProfile.UserType.B2BSUB) {
            item.setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.about_url_terms_and_conditions_b2b))));
        } else {
            item.setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.about_url_terms_and_conditions_b2c))));
        }

        return item;
    }

    private AboutItem createPrivacy() {
        final AboutItem item = new AboutItem() {
            @Override
            public void trackAnalytics() {
                getTracker().trackPage(getString(R.string.service_view_privacyPolicies));
            }
        };
        item.setTitle(getString(R.string.service_label_privacyPolicies));

        // Same user-type rule as the terms item, choosing between the b2b and b2c privacy URLs.
        if (JumboClassWiring.getAccountDao().getUserType() == UserProfile.UserType.B2B || JumboClassWiring.getAccountDao().getUserType() == UserProfile.UserType.B2BSUB) {
            item.setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.about_url_privacy_policy_b2b))));
        } else {
            item.setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.about_url_privacy_policy_b2c))));
        }

        return item;
    }

    private AboutItem createCookiePolicy() {
        final AboutItem item = new AboutItem() {
            @Override
            public void trackAnalytics() {
                getTracker().trackPage(getString(R.string.service_view_cookiePolicy));
            }
        };
        item.setTitle(getString(R.string.service_label_cookiePolicy));
        // The cookie policy uses a single URL whatever the user type.
        item.setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.about_url_cookie_policy))));
        return item;
    }
}
