/*
 * Builds the About screen: a list of navigation entries whose set and order come from a resource
 * array, plus contact details fetched from the content service. onCreateView inflates the layout,
 * the list header and footer, and wires the retry action. onViewCreated fills the list, caches the
 * detail views and starts the load. fetchData runs one loader under LOADER_ABOUT that shows a busy
 * state and requests contact content. On success it reveals the email, link, extra text and
 * telephone views only for values the reply holds. Each list entry carries its own intent and
 * analytics hook, and a tap runs both.
 */
package com.eldevex.jumboclient.modules.ui.fragment.about;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.jumboclient.R;
import com.eldevex.framework.classwiring.CafClassWiring;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoader;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoaderResultHandler;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateInterface;
import com.eldevex.jumboclient.modules.ECommerceModule;
import com.eldevex.jumboclient.modules.PythiaContentServiceModule;
import com.obdalio.more.about.AboutItem;
import com.eldevex.jumboclient.modules.domain.data.content.ContentInfo;
import com.eldevex.jumboclient.modules.ui.activity.about.AboutLegalPrivacyActivity;
import com.eldevex.jumboclient.modules.ui.activity.about.DisclaimersActivity;
import com.eldevex.jumboclient.modules.ui.activity.about.SevenCertaintiesActivity;
import com.obdalio.more.about.AboutAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment to display main About list
 */
public class AboutMainFragment  extends BaseAnalyticsFragment {

    /**
     * Creates the fragment with no arguments; nothing in this class reads getArguments.
     */
    public static AboutMainFragment newInstance() {
        return new AboutMainFragment();
    }

    //view holders
    private TextView contentText;
    /**
     * The detail views below are looked up in onViewCreated before fetchData runs, so the loader
     * callbacks can write to them. A layout without one of these ids leaves that field null, and
     * the success handler checks for that on the email, extra-text, link and telephone views.
     */
    private TextView extraText;
    private TextView appVersion;
    private TypefaceButton emailButton;
    private TypefaceButton urlButton;
    private View telephoneButton;
    private TextView telephoneButtonText;
    private TextView telephoneText;
    /**
     * Assigned in onCreateView, before any load starts, because onStartLoading and both result
     * callbacks switch it between busy, content, empty and error states.
     */
    private JumboContentStateInterface contentStateView;
    /**
     * Loader id shared by fetchData and the retry path; destroying this id is what lets the next
     * initLoader build a fresh loader.
     */
    public static final int LOADER_ABOUT = 0;
    /**
     * Inflated in onCreateView and attached to the list in onViewCreated; while a header is
     * present, click positions are shifted by the header count.
     */
    private View footer = null;
    private View header = null;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.about_fragment, container, false);
        // Inflated with no parent, so the root layout attributes of these layouts are not applied
        // here; the ListView attaches them in onViewCreated.
        header = inflater.inflate(R.layout.about_main_fragment_header, null);
        footer = inflater.inflate(R.layout.about_main_fragment_footer, null);
        this.contentStateView = (JumboContentStateInterface) view.findViewById(R.id.about_content_state);
        // Retry has to destroy the loader first, because initLoader with an existing id keeps that
        // loader instead of creating one, and no new request would start.
        this.contentStateView.setContentListener(new JumboContentStateInterface.ContentStateListener() {
            @Override
            public void onRetry() {
                getLoaderManager().destroyLoader(LOADER_ABOUT);
                fetchData();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //add list item
        final AboutAdapter adapter = new AboutAdapter(getActivity());
        // Entries come from createAboutItems, in the order of the resource array.
        adapter.add(createAboutItems());
        final ListView listView = (ListView) view.findViewById(R.id.list);
        if (header != null) {
            // Added as non-selectable with no data object, but the header still occupies list
            // positions, so the click handler subtracts getHeaderViewsCount.
            listView.addHeaderView(header, null, false);
        }
        if (footer != null) {
            listView.addFooterView(footer);
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions include header rows: with one header, position 1 maps to adapter
                // index 0. Positions inside the header range are ignored.
                if (position >= listView.getHeaderViewsCount()) {
                    AboutItem item = (AboutItem) adapter.getItem(position - listView.getHeaderViewsCount());
                    // The activity starts before analytics are tracked, so if startActivity
                    // throws, the tap is not tracked.
                    startActivity(item.getIntent());
                    item.trackAnalytics();
                }
            }
        });
        listView.setAdapter(adapter);

        this.contentText = (TextView) view.findViewById(R.id.text_content);
        this.extraText = (TextView) view.findViewById(R.id.extra_content);
        this.appVersion = (TextView) view.findViewById(R.id.app_version_text);
        this.emailButton = (TypefaceButton) view.findViewById(R.id.email_content);
        this.urlButton = (TypefaceButton) view.findViewById(R.id.url_content);
        this.telephoneButton = view.findViewById(R.id.telephone_content);
        this.telephoneButtonText = (TextView) view.findViewById(R.id.telephone_content_button_text);
        this.telephoneText = (TextView) view.findViewById(R.id.telephone_content_text);

        //get data
        fetchData();

    }

    /**
     * Shared entry point for the first load and for retry. initLoader builds a new loader only
     * when none exists under LOADER_ABOUT; otherwise it keeps the existing one and this handler
     * receives its results.
     */
    public void fetchData() {
        getLoaderManager().initLoader(LOADER_ABOUT, null, new JumboBaseLoaderResultHandler<ContentInfo>() {
            @Override
            public JumboBaseLoader<ContentInfo> onCreateBaseLoader() {
                return new JumboBaseLoader<ContentInfo>(getActivity()) {
                    @Override
                    protected void onStartLoading(final ThreadingManager.CafTaskResultHandler<ContentInfo> loaderCallback) {
                        // Set each time loading starts, so the retry or error view is replaced
                        // until a result callback sets another state.
                        contentStateView.setBusyState();
                        // The module is looked up by name from the wiring provider. The loader
                        // itself is passed as the result handler, and the content type comes from
                        // the content_type_contact string.
                        PythiaContentServiceModule contentService =
                                (PythiaContentServiceModule) CafClassWiring.getModuleProvider().
                                getModule("PythiaContentServiceModule");
                        contentService.getContentInfo(getString(R.string.content_type_contact), this);
                    }
                };
            }

            @Override
            public void onLoaderTaskSuccess(ContentInfo contentInfo) {
                // A null reply is not treated as a failure: it shows the empty state with the
                // generic error text. Only onLoaderTaskFailed shows the error state.
                if (contentInfo != null) {
                    contentStateView.setContentState();
                        contentText.setText(contentInfo.getText());
                        contentText.setMovementMethod(LinkMovementMethod.getInstance());
                        // The version label is filled from the app_version string resource, and
                        // only after a successful load.
                        appVersion.setText(getString(R.string.service_label_version_format, getString(R.string.app_version)));
                    // Each optional view is made visible and filled only when both its value and
                    // its view exist; an absent value leaves the view as the layout defines it.
                    if (contentInfo.getAdditional() != null) {
                        if (contentInfo.getAdditional().getEmail() != null && emailButton != null) {
                            emailButton.setVisibility(View.VISIBLE);
                            emailButton.setText(contentInfo.getAdditional().getEmail());
                        }
                        if (contentInfo.getAdditional().getExtraText() != null && extraText != null) {
                            extraText.setVisibility(View.VISIBLE);
                            extraText.setText(contentInfo.getAdditional().getExtraText());
                        }
                        if (contentInfo.getAdditional().getLink() != null && urlButton != null) {
                            urlButton.setVisibility(View.VISIBLE);
                            urlButton.setText(contentInfo.getAdditional().getLink());
                            urlButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + urlButton.getText())));
                                    trackEvent(getString(R.string.pageActions_category_pageActions),
                                            getString(R.string.pageActions_action_visitWebsite), null, 0);
                                }});
                        }
                        if (contentInfo.getAdditional().getTelephone() != null && telephoneButton != null) {
                            // On devices with no voice radio, the number appears as plain text
                            // instead of a dial button; the two views are toggled so that only one
                            // shows.
                            if (isTelephonyEnabled()) {
                                telephoneButton.setVisibility(View.VISIBLE);
                                telephoneText.setVisibility(View.GONE);
                                telephoneButtonText.setText(contentInfo.getAdditional().getTelephone());
                                telephoneButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            // Spaces are removed before the tel: URI is built, so
                                            // a shown number 12 34 56 dials tel:123456.
                                            // ACTION_DIAL opens the dialer with the number filled
                                            // in rather than placing the call.
                                            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" +
                                                    telephoneButtonText.getText().toString().replace(" ", ""))));
                                            //also track the phone intent
                                            trackEvent(getString(R.string.pageActions_category_pageActions),
                                                    getString(R.string.pageActions_action_call), null, 0);
                                        } catch (ActivityNotFoundException e) {
                                            // If no app handles the dial intent, the exception is
                                            // printed and the tap goes untracked, because
                                            // trackEvent follows startActivity in the try block.
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } else {
                                telephoneText.setText(contentInfo.getAdditional().getTelephone());
                                telephoneText.setVisibility(View.VISIBLE);
                                telephoneButton.setVisibility(View.GONE);
                            }
                        }


                    }
                } else {
                    contentStateView.setEmptyState(getString(R.string.core_dialog_errorGenericText));
                }
            }

            @Override
            public void onLoaderTaskFailed(CafException exception) {
                // The exception goes to the content-state view, whose retry listener restarts the
                // load through fetchData.
                contentStateView.setErrorState(exception);
            }
        });
    }

    /**
     * Returns false when the telephony service is unavailable or the phone type is
     * PHONE_TYPE_NONE, as on devices without a voice radio.
     */
    private boolean isTelephonyEnabled(){
        TelephonyManager telephonyManager =
                ((TelephonyManager)getActivity().getSystemService(Context.TELEPHONY_SERVICE));
        return telephonyManager!=null && telephonyManager.getPhoneType()
                != TelephonyManager.PHONE_TYPE_NONE;
    }

    /**
     * Builds entries in the order of the about_item_list array by matching each id to a factory
     * method. Ids with no match, and slots that are not resources (read as 0), are skipped. A
     * repeated id yields a repeated entry.
     */
    private List<AboutItem> createAboutItems() {
        ArrayList<AboutItem> aboutItems = new ArrayList<>();
        TypedArray items = getResources().obtainTypedArray(R.array.about_item_list);
        for (int i = 0; i<items.length(); i++) {
            int id = items.getResourceId(i, 0);
            if (id == R.id.about_item_feedback) {
                aboutItems.add(createFeedbackItem());
            } else if (id == R.id.about_item_faq) {
                aboutItems.add(createFaqItem());
            } else if (id == R.id.about_item_sl_tutorial) {
                aboutItems.add(createShoppingListTutorial());
            } else if (id == R.id.about_item_legal_privacy) {
                aboutItems.add(createLegalAndPrivacy());
            } else if (id == R.id.about_item_disclaimers) {
                aboutItems.add(createDisclaimersItem());
            } else if (id == R.id.about_item_certainties) {
                aboutItems.add(createCertaintiesItem());
            }
        }
        // Releases the TypedArray once all ids have been read; it must not be used after this.
        items.recycle();
        return  aboutItems;
    }

    /**
     * The FAQ and feedback entries take their intents from the content-service module and set no
     * icon. The other entries get the chevron icon.
     */
    private AboutItem createFaqItem() {
        AboutItem item = new AboutItem() {
            @Override
            public void trackAnalytics() {
                trackEvent(getString(R.string.pageActions_category_pageActions), getString(R.string.pageActions_action_faq), null, 0);
            }
        };
        item.setTitle(getString(R.string.service_label_FAQ));
        PythiaContentServiceModule contentService = (PythiaContentServiceModule) CafClassWiring.getModuleProvider().getModule("PythiaContentServiceModule");
        item.setIntent(contentService.getIntentForFAQScreen());
        return item;
    }

    private AboutItem createFeedbackItem() {
        AboutItem item = new AboutItem() {
            @Override
            public void trackAnalytics() {
                trackEvent(getString(R.string.pageActions_category_pageActions), getString(R.string.pageActions_action_sendFeedback), null, 0);
            }
        };
        item.setTitle(getString(R.string.service_label_feedback));
        PythiaContentServiceModule contentService = (PythiaContentServiceModule) CafClassWiring.getModuleProvider().getModule("PythiaContentServiceModule");
        item.setIntent(contentService.getIntentForFeedbackScreen());
        return item;
    }

    /**
     * The legal, disclaimers, certainties and tutorial entries have empty trackAnalytics bodies,
     * so tapping them starts the activity with no analytics event.
     */
    private AboutItem createLegalAndPrivacy() {
        AboutItem item = new AboutItem() {
            @Override
            public void trackAnalytics() {
                //currently we are not tracking these screens
            }
        };
        item.setTitle(getString(R.string.service_label_termsAndPrivacy));
        item.setIntent(AboutLegalPrivacyActivity.getIntentToStartActivity(getActivity()));
        item.setIconId(R.drawable.core_icon_chevronright_normal);
        return item;
    }

    private AboutItem createDisclaimersItem() {
        AboutItem item = new AboutItem() {
            @Override
            public void trackAnalytics() {
                //currently we are not tracking these screens
            }
        };
        item.setTitle(getString(R.string.service_label_disclaimers));
        item.setIntent(DisclaimersActivity.getIntentToStartActivity(getActivity()));
        item.setIconId(R.drawable.core_icon_chevronright_normal);
        return item;
    }

    private AboutItem createCertaintiesItem() {
        AboutItem item = new AboutItem() {
            @Override
            public void trackAnalytics() {
                //currently we are not tracking these screens
            }
        };
        item.setTitle(getString(R.string.service_label_certainties));
        item.setIntent(SevenCertaintiesActivity.getIntentToStartActivity(getActivity()));
        item.setIconId(R.drawable.core_icon_chevronright_normal);
        return item;
    }

    private AboutItem createShoppingListTutorial() {
        AboutItem item = new AboutItem() {
            @Override
            public void trackAnalytics() {
                //currently we are not tracking these screens
            }
        };
        item.setTitle(getString(R.string.service_label_listTutorial));
        // The tutorial intent comes from the module registered as ecommerce, a different key from
        // the content service.
        ECommerceModule ecommerceModule =
                (ECommerceModule) CafClassWiring.getModuleProvider()
                        .getModule("ecommerce");
        item.setIntent(ecommerceModule.getIntentToStartSLOnBoardingAboutActivity(getActivity()));
        item.setIconId(R.drawable.core_icon_chevronright_normal);
        return item;
    }

}
