/*
 * Builds and keeps current a tab screen of account entry points that each open another activity:
 * the inbox, invoices, profile, order history, favourite products and recipes, news, seasonal
 * content, a no-shipping-fee banner, a themes banner and company details. initViews binds every
 * cell from the account, configuration and inbox DAOs, and runs again whenever the account
 * observer reports a login, home store change or profile edit. Configuration and inbox callbacks
 * refresh only their own sections through the set* and display* helpers. onResume reloads the user
 * profile through a loader to fill in the company spending limit. Observers are registered in
 * onAttach and removed in onDetach, so callbacks can arrive while no view exists, which is why
 * most helpers first check getView().
 */
package com.eldevex.jumboclient.modules.ui.fragment.myjumbo;

import com.obdalio.configuration.classwiring.ConfigurationClassWiring;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldevex.framework.image.data.AsyncImageView;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.R;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.eldevex.jumboclient.application.classwiring.JumboClassWiring;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.jumboclient.application.spannabletext.StyleSpannableStringBuilder;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoader;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoaderResultHandler;
import com.eldevex.jumboclient.modules.domain.dao.account.AccountDao;
import com.eldevex.jumboclient.modules.domain.dao.account.listener.AccountDaoListener;
import com.eldevex.jumboclient.modules.domain.dao.configuration.listener.JumboConfigurationListener;
import com.eldevex.jumboclient.modules.domain.dao.inbox.listener.JumboInboxListener;
import com.eldevex.jumboclient.modules.domain.data.account.PaymentMethod;
import com.eldevex.jumboclient.modules.domain.data.configuration.JumboClientConfiguration;
import com.eldevex.jumboclient.modules.domain.data.myjumbo.UserProfile;
import com.eldevex.jumboclient.modules.domain.data.products.Price;
import com.eldevex.jumboclient.modules.domain.data.storefinder.Store;
import com.eldevex.jumboclient.modules.manager.OrderPageInfo;
import com.eldevex.jumboclient.modules.ui.activity.ecommerce.OrderActivity;
import com.eldevex.jumboclient.modules.ui.activity.myjumbo.InboxNotificationActivity;
import com.eldevex.jumboclient.modules.ui.activity.myjumbo.InvoicesActivity;
import com.eldevex.jumboclient.modules.ui.activity.myjumbo.MyJumboProfileActivity;
import com.eldevex.jumboclient.modules.ui.activity.myjumbo.NewsCommunicationActivity;
import com.eldevex.jumboclient.modules.ui.activity.myjumbo.SeasonalCommunicationActivity;
import com.eldevex.jumboclient.modules.ui.activity.myjumbo.ThemesActivity;
import com.eldevex.jumboclient.modules.ui.activity.products.FavoriteProductsActivity;
import com.eldevex.jumboclient.modules.ui.activity.promotions.NoShippingFeeActivity;
import com.eldevex.jumboclient.modules.ui.activity.recipes.FavoriteRecipesActivity;

import java.util.Currency;

/**
 * MyJumbo Fragment for MyJumbo tab. It has a hard coded list of possible functions.
 */
public class MyJumboFragment extends BaseAnalyticsFragment implements AccountDaoListener,
        JumboConfigurationListener, JumboInboxListener {

    /**
     * Loader id for the user profile request; restartLoader and both destroyLoader calls must use
     * the same id so they act on the same loader.
     */
    private static final int LOADER_GET_USER_PROFILE = 1;
    /**
     * Tag under which the child banner fragment is added to the child fragment manager.
     */
    private static String RELEVANT_ORDER_BANNER_FRAGMENT = "relevant_order_banner_fragment";
    /**
     * Home store last reported through onHomeStoreChanged; it is null until that callback fires.
     */
    private Store store;
    /**
     * Paging state for orders, created at offset 0; onViewCreated sets the offset back to 0 each
     * time a new view is built.
     */
    private final OrderPageInfo pageInfo = new OrderPageInfo(0, 10);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The banner child fragment is added only on a first creation. After recreation the child
        // fragment manager restores the fragment already placed in the holder, so adding it again
        // would stack a second copy.
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            RelevantOrderBannerFragment relevantOrderBannerFragment = RelevantOrderBannerFragment.newInstance();
            // The holder view is not inflated yet in onCreate. The transaction is queued and
            // carried out once the parent fragment's view exists. commitAllowingStateLoss lets the
            // commit go through even if state has already been saved.
            getChildFragmentManager().beginTransaction().replace(R.id.relevant_order_banner_fragment_holder,
                relevantOrderBannerFragment, RELEVANT_ORDER_BANNER_FRAGMENT).commitAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.myjumbo_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // getView() already returns this view during onViewCreated, so the guard at the top of
        // initViews passes on this first build.
        initViews(view);
        pageInfo.setOffset(0);
    }

    /**
     * Populates each clickable cell in my jumbo: inbox, invoices, profile, order history,
     * favorites, news, seasonal communication, banners and company info.
     */
    private void initViews(View view) {
        // When a DAO callback calls initViews(getView()) while no view exists, this guard makes
        // the whole rebuild a no-op. It also protects the later findViewById calls on the passed
        // view.
        if (getView() != null) {
            View profileView = view.findViewById(R.id.view_logged);
            View loggedInView = view.findViewById(R.id.text_logged_in_title);
            View orderHistoryWrapper = view.findViewById(R.id.order_history_wrapper);
            View orderHistoryView = view.findViewById(R.id.btn_order_history);
            View seasonalView = view.findViewById(R.id.button_seasonal_communication);
            View invoicesButton = view.findViewById(R.id.myjumbo_invoices_wrapper);
            View notificationsButton = view.findViewById(R.id.myjumbo_notifications_inbox_wrapper);

            // The inbox cell is always wired. Its analytics label records whether the unread badge
            // was showing at the moment of the tap.
            notificationsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyJumboFragment.this.startActivity(InboxNotificationActivity.getIntentToStartActivity(getActivity()));
                    // The click can arrive after the view is gone, so the badge lookup is guarded
                    // while the activity still starts.
                    if (getView() != null) {
                        TextView badgeText = (TextView) getView().findViewById(R.id.myjumbo_unread_inbox_notification);
                        getTracker().trackEvent(new AnalyticsEvent(getString(R.string.myJumbo_category_myJumbo),
                                getString(R.string.myJumbo_action_pushInbox),
                                badgeText.getVisibility() == View.VISIBLE ? getString(R.string.myJumbo_label_badge)
                                        : getString(R.string.myJumbo_label_noBadge), 0L));
                    }
                }
            });

            // Seeds the badge from the unread count held now. Later changes arrive through
            // onInboxUnreadCountChanged.
            displayInboxBadge(JumboClassWiring.getJumboInboxDao().getUnreadCount());

            // The invoices cell is made visible and clickable only for accounts the DAO reports as
            // B2B. For other accounts it keeps whatever visibility the layout or an earlier pass
            // gave it.
            if (JumboClassWiring.getAccountDao().isB2B()) {
                invoicesButton.setVisibility(View.VISIBLE);
                invoicesButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyJumboFragment.this.startActivity(InvoicesActivity.getIntentToStartActivity(getActivity()));
                        getTracker().trackEvent(new AnalyticsEvent(getString(R.string.myJumbo_category_myJumbo),
                                getString(R.string.myJumbo_action_pushInbox),
                                getString(R.string.myJumbo_label_invoice), 0L));
                    }
                });
            }

            // The profile cell is always shown and titled with the user's first name as the
            // account DAO returns it at build time. A later onProfileEdited rebuild refreshes the
            // name.
            profileView.setVisibility(View.VISIBLE);
            ((TextView) loggedInView).setText(JumboClassWiring.getAccountDao().getUserFirstName());
            profileView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyJumboFragment.this.startActivity(MyJumboProfileActivity
                            .getStartIntent(MyJumboFragment.this.getActivity()));
                }
            });

            orderHistoryView.setVisibility(View.VISIBLE);
            orderHistoryView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyJumboFragment.this.startActivity(OrderActivity
                            .getStartIntent(MyJumboFragment.this.getActivity()));
                }
            });

            // Both the order history button and its wrapper are set visible, because the button
            // cannot show inside a hidden wrapper.
            orderHistoryWrapper.setVisibility(View.VISIBLE);

            view.findViewById(R.id.btn_product_favorites).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The page view is tracked before the favourites activity starts, the same
                    // order used for recipes below.
                    getTracker().trackPage(R.string.myJumbo_view_favouriteProducts);
                    startActivity(FavoriteProductsActivity.getIntentToStartActivity(getActivity()));
                }
            });
            view.findViewById(R.id.btn_recipe_favorites).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getTracker().trackPage(R.string.myJumbo_view_favouriteRecipes);
                    startActivity(FavoriteRecipesActivity.getIntentToStartActivity(getActivity()));
                }
            });

            View newsCommunicationView = view.findViewById(R.id.button_news_communication);
            // setNewsBadge sets the visibility, title and badge of the news cell. It is called
            // here and again from onConfigurationChanged so both paths share one piece of logic.
            setNewsBadge();
            newsCommunicationView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Analytics fire only when news is enabled, and the label depends on whether
                    // the configuration flags new content. The news activity is started in every
                    // case.
                    if (ConfigurationClassWiring.getJumboConfigurationDao().getConfiguration().isNewsEnabled()) {

                        if (ConfigurationClassWiring.getJumboConfigurationDao().getConfiguration().hasNewConfiguration()) {
                            getTracker().trackEvent(new AnalyticsEvent(getString(R.string.myJumbo_category_myJumbo),
                                    getString(R.string.myJumbo_action_openNews), "Badge", 0L));
                        } else {
                            getTracker().trackEvent(new AnalyticsEvent(getString(R.string.myJumbo_category_myJumbo),
                                    getString(R.string.myJumbo_action_openNews), "Geen badge", 0L));
                        }

                    }
                    MyJumboFragment.this.startActivity(NewsCommunicationActivity
                            .getIntentToStartActivity(MyJumboFragment.this.getActivity()));
                }
            });

            seasonalView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Same pattern as news: the event is tracked only when seasonal content is
                    // enabled, with the label taken from hasNewSeasonConfiguration, and the
                    // activity always starts.
                    if (ConfigurationClassWiring.getJumboConfigurationDao().getConfiguration().isSeasonEnabled()) {

                        if (ConfigurationClassWiring.getJumboConfigurationDao().getConfiguration().hasNewSeasonConfiguration()) {
                            getTracker().trackEvent(new AnalyticsEvent(getString(R.string.myJumbo_category_myJumbo),
                                    getString(R.string.myJumbo_action_seasonalNews), "Badge", 0L));
                        } else {
                            getTracker().trackEvent(new AnalyticsEvent(getString(R.string.myJumbo_category_myJumbo),
                                    getString(R.string.myJumbo_action_seasonalNews), "Geen badge", 0L));
                        }

                    }
                    MyJumboFragment.this.startActivity(SeasonalCommunicationActivity
                            .getIntentToStartActivity(MyJumboFragment.this.getActivity()));
                }
            });

            // Visibility is set here and again inside setSeasonalBadge. Both read isSeasonEnabled,
            // so they agree. The badge is refreshed only while the cell is shown.
            if (ConfigurationClassWiring.getJumboConfigurationDao().getConfiguration().isSeasonEnabled()) {
                seasonalView.setVisibility(View.VISIBLE);
                setSeasonalBadge();
            } else {
                seasonalView.setVisibility(View.GONE);
            }

            view.findViewById(R.id.button_no_shipping_fee).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the shared trackEvent helper with a null label and a value of 0.
                    trackEvent(getString(R.string.shoppingList_category_shoppingList),
                            getString(R.string.shoppingList_action_noShippingFee_button), null, 0L);
                    MyJumboFragment.this.startActivity(NoShippingFeeActivity.getIntentToStartActivity(getActivity()));
                }
            });

            // Applies the configured visibility to the banner whose listener was just attached.
            setNoShippingFeeBanner();

            view.findViewById(R.id.button_themes).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The configuration is read at click time, so the themes activity receives the
                    // title from the newest configuration rather than from the one present when
                    // the view was built.
                    JumboClientConfiguration jumboConfiguration = ConfigurationClassWiring.getJumboConfigurationDao().getConfiguration();
                    MyJumboFragment.this.startActivity(ThemesActivity.getIntentToStartActivity(
                        MyJumboFragment.this.getActivity(), jumboConfiguration.getOnlineConfiguration().getBanners().getThemesBanner().getTitle()));
                }
            });

            // Fills in the title, subtitle and visibility of the themes banner from the current
            // configuration.
            setThemesBanner();

            View companyB2BSubView = view.findViewById(R.id.layout_b2bsub_company_info);
            View companyB2BView = view.findViewById(R.id.layout_b2b_company_info);
            // Three account cases are handled: B2B shows the company block with name and spend
            // limit row, B2BSUB shows the sub-company block with a logo, and any other account
            // hides both blocks. Each branch sets both blocks, so a rebuild after an account
            // change leaves no stale block visible.
            final AccountDao accountDao = JumboClassWiring.getAccountDao();
            if (accountDao.isB2B()) {
                companyB2BSubView.setVisibility(View.GONE);
                companyB2BView.setVisibility(View.VISIBLE);
                ((TextView) companyB2BView.findViewById(R.id.text_company_name))
                        .setText(accountDao.getCompanyName());
                // Accounts paying by PIN get no spend limit row. For any other payment method the
                // row is shown, and setSpendingLimit fills in or hides its text after the profile
                // loads.
                view.findViewById(R.id.text_company_spend_limit_view).setVisibility(
                        accountDao.getCompanyPaymentMethod() == PaymentMethod.PIN ? View.GONE
                                : View.VISIBLE);
            } else if (accountDao.isB2BSUB()) {
                companyB2BSubView.setVisibility(View.VISIBLE);
                final AsyncImageView logoView = (AsyncImageView) view
                        .findViewById(R.id.img_company_logo);
                logoView.setImageUrl(accountDao.getCompanyLogoURL());
                // The company name text acts as a fallback. Once the logo image loads, the name is
                // hidden and the logo shown; on a placeholder nothing changes, so the name stays
                // visible.
                logoView.setImageLoadedListener(new AsyncImageView.ImageLoadedListener() {
                    @Override
                    public void onImageLoaded() {
                        view.findViewById(R.id.text_b2bsub_company_name).setVisibility(View.GONE);
                        logoView.setVisibility(View.VISIBLE);
                    }
                    @Override
                    public void onPlaceHolder() {

                    }
                });

                ((TextView) view.findViewById(R.id.text_b2bsub_company_name))
                        .setText(accountDao.getCompanyName());
                companyB2BView.setVisibility(View.GONE);
            } else {
                companyB2BSubView.setVisibility(View.GONE);
                companyB2BView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        // The spending limit is refreshed on every resume, not only when the view is built, so
        // returning from another screen picks up profile changes.
        super.onResume();
        setSpendingLimit();
    }

    /**
     * Runs only for logged-in users. restartLoader discards any loader already under this id and
     * starts a new one, so each call fetches the profile again instead of reusing an earlier
     * result.
     */
    private void setSpendingLimit() {
        if (JumboClassWiring.getAccountDao().isLoggedIn()) {
            getLoaderManager().restartLoader(LOADER_GET_USER_PROFILE, null,
                    new JumboBaseLoaderResultHandler<UserProfile>() {
                        @Override
                        public JumboBaseLoader<UserProfile> onCreateBaseLoader() {
                            return new JumboBaseLoader<UserProfile>(
                                    MyJumboFragment.this.getActivity()) {
                                @Override
                                protected void onStartLoading(
                                        final ThreadingManager.CafTaskResultHandler<UserProfile> loaderCallback) {
                                    // The loader itself is passed to the account DAO as the
                                    // callback for the profile fetch. Its result then reaches
                                    // onLoaderTaskSuccess or onLoaderTaskFailed below.
                                    JumboClassWiring.getAccountDao().getUserProfile(this);
                                }
                            };
                        }

                        @Override
                        public void onLoaderTaskSuccess(UserProfile userProfile) {
                            // The loader is destroyed on both success and failure, so a finished
                            // result is not delivered again later in the lifecycle. The next
                            // resume starts a fresh load.
                            MyJumboFragment.this.getLoaderManager()
                                    .destroyLoader(LOADER_GET_USER_PROFILE);

                            // A spending limit line is written only for B2B profiles with payment
                            // data. Any other profile hides the whole spend limit row at the else
                            // branch.
                            if (userProfile.getType() == UserProfile.UserType.B2B
                                    && userProfile.getPayment() != null) {
                                String spendLimitTitle = getString(R.string.myJumbo_label_spendingLimit);
                                getView().findViewById(R.id.text_company_spend_limit)
                                        .setVisibility(View.VISIBLE);
                                if (userProfile.getSpendLimit() != null
                                        && !userProfile.getSpendLimit().isEmpty()) {
                                    Currency currency = Currency.getInstance("EUR");
                                    // The spend limit must be a decimal integer string; any other
                                    // non-empty text makes Long.parseLong throw
                                    // NumberFormatException. Null or empty values take the
                                    // not-available branch instead.
                                    long longValue = Long.parseLong(userProfile.getSpendLimit());
                                    Price price = new Price(longValue, currency);
                                    String formattedSpendLimit = price.getFormattedStringWithoutCurrencySymbol();
                                    String completeText = spendLimitTitle + " "
                                            + formattedSpendLimit;
                                    // The bold part starts where the formatted amount first
                                    // appears in the combined text. For a 17-character title and a
                                    // 6-character amount, completeText is 24 characters and
                                    // startOfBold is 18. The normal style then covers indexes 0 to
                                    // 18, including the separating space, and the bold style
                                    // covers 18 to 24.
                                    int startOfBold = completeText.indexOf(formattedSpendLimit);

                                    StyleSpannableStringBuilder builder = new StyleSpannableStringBuilder();
                                    builder.append(completeText.substring(0, startOfBold),
                                            R.style.select_pickup_point_activity_search_header_text_normal);
                                    builder.append(completeText.substring(startOfBold,
                                            formattedSpendLimit.length() + startOfBold),
                                            R.style.select_pickup_point_activity_search_header_text_bold);

                                    ((TextView) getView().findViewById(R.id.text_company_spend_limit))
                                            .setText(builder.buildSpannable(getContext()));
                                } else {
                                    // Without a spend limit value, the title and the not-available
                                    // text are joined with a space and set as plain text, with no
                                    // bold span.
                                    String spendLimitNotAvailable = getString(R.string.myJumbo_label_spendingLimitNA);
                                    String completeText = spendLimitTitle + " "
                                            + spendLimitNotAvailable;
                                    ((TextView) getView().findViewById(R.id.text_company_spend_limit))
                                            .setText(completeText);
                                }
                            } else {
                                getView().findViewById(R.id.text_company_spend_limit_view)
                                        .setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onLoaderTaskFailed(CafException jumboCafException) {
                            MyJumboFragment.this.getLoaderManager()
                                    .destroyLoader(LOADER_GET_USER_PROFILE);
                        }
                    });
        }
    }

    /**
     * Calls getView() without a null check, so it relies on its caller. setNewsBadge, its only
     * caller here, checks first.
     */
    private void displayBadge(boolean badge) {
        TextView badgeText = (TextView) getView().findViewById(R.id.myjumbo_news_available_badge);

        if (badge) {
            badgeText.setVisibility(View.VISIBLE);
        } else {
            badgeText.setVisibility(View.GONE);
        }
    }

    /**
     * Like displayBadge, this relies on its caller, setSeasonalBadge, having already checked that
     * a view exists.
     */
    private void displaySeasonalBadge(boolean badge) {
        TextView badgeText = (TextView) getView().findViewById(
                R.id.myjumbo_season_available_badge);

        if (badge) {
            badgeText.setVisibility(View.VISIBLE);
        } else {
            badgeText.setVisibility(View.GONE);
        }
    }

    private void displayInboxBadge(int unreadCount) {
        // A guard is needed because inbox callbacks can arrive while the fragment is attached but
        // has no view.
        if (getView() == null) {
            return;
        }
        TextView badgeText = (TextView) getView().findViewById(R.id.myjumbo_unread_inbox_notification);

        // For example, 3 shows "3" on the badge, while 0 or any negative count hides it.
        if (unreadCount > 0) {
            badgeText.setText(String.valueOf(unreadCount));
            badgeText.setVisibility(View.VISIBLE);
        } else {
            badgeText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Registers this fragment with the account, configuration and inbox DAOs. onDetach removes
        // the same three, so the DAOs hold a reference only while the fragment is attached.
        final AccountDao accountDao = JumboClassWiring.getAccountDao();
        accountDao.addObserver(this);
        // The return value is discarded; the call is made only for its effect on the account DAO.
        accountDao.getHomeStore();

        ConfigurationClassWiring.getJumboConfigurationDao().addObserver(this);
        JumboClassWiring.getJumboInboxDao().addObserver(this);
    }

    @Override
    public void onDetach() {
        // Each observer added in onAttach is removed here. After detach no callback reaches a
        // fragment without a context.
        super.onDetach();
        JumboClassWiring.getAccountDao().removeObserver(this);
        ConfigurationClassWiring.getJumboConfigurationDao().removeObserver(this);
        JumboClassWiring.getJumboInboxDao().removeObserver(this);
    }

    @Override
    public void onLoggedIn() {
        // Rebuilds every cell for the new login state. This does nothing if the view has not been
        // created yet.
        initViews(getView());
    }

    @Override
    public void onLoggedOut() {

    }

    @Override
    public void onHomeStoreChanged(Store store) {
        // The store is kept before the rebuild, and the rebuild still runs when no view exists, in
        // which case initViews returns at once.
        this.store = store;
        initViews(getView());
    }

    @Override
    public void onProfileEdited() {
        initViews(getView());
    }

    @Override
    public void onConfigurationChanged() {
        setNewsBadge();
        setNoShippingFeeBanner();
        setSeasonalBadge();
        setThemesBanner();
    }

    private void setNewsBadge() {
        if (getView() != null) {
            View newsCommunicationView = (View) getView().findViewById(R.id.button_news_communication);

            // When news is disabled the cell is hidden and its title and badge are left as they
            // were, since they are not visible.
            boolean enabled = ConfigurationClassWiring.getJumboConfigurationDao().getConfiguration().isNewsEnabled();
            newsCommunicationView.setVisibility(enabled ? View.VISIBLE : View.GONE);

            TextView titleSeasonLabel = (TextView) getView().findViewById(R.id.myjumbo_news_title);

            if (enabled) {
                JumboClientConfiguration jumboConfiguration = ConfigurationClassWiring.getJumboConfigurationDao().getConfiguration();
                titleSeasonLabel.setText(jumboConfiguration.getOnlineConfiguration().getCommunication()
                    .getGeneral().getTitle());
                // The badge follows hasNewConfiguration, the same flag the click handler uses to
                // choose its analytics label.
                displayBadge(jumboConfiguration.hasNewConfiguration());
            }
        }
    }

    private void setNoShippingFeeBanner() {
        if (getView() != null) {
            View noShippingFeeBanner = (View) getView().findViewById(R.id.button_no_shipping_fee);

            // Visibility alone is driven by configuration; the click listener is attached once in
            // initViews.
            boolean enabled = ConfigurationClassWiring.getJumboConfigurationDao().getConfiguration().isNoShippingFeeBannerEnabled();
            noShippingFeeBanner.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    private void setThemesBanner() {
        if (getView() != null) {
            View themesBanner = (View) getView().findViewById(R.id.button_themes);
            boolean enabled = ConfigurationClassWiring.getJumboConfigurationDao().getConfiguration().isThemesEnabled();
            themesBanner.setVisibility(enabled ? View.VISIBLE : View.GONE);

            // The visibility checked here is the one just set from isThemesEnabled, so the title
            // and subtitle are filled only when the banner is enabled.
            if (themesBanner.getVisibility() == View.VISIBLE) {
                JumboClientConfiguration jumboConfiguration = ConfigurationClassWiring.getJumboConfigurationDao().getConfiguration();
                ((TypefaceTextView) themesBanner.findViewById(R.id.themes_banner_title)).setText(
                    jumboConfiguration.getOnlineConfiguration().getBanners().getThemesBanner().getTitle());
                ((TypefaceTextView) themesBanner.findViewById(R.id.themes_banner_subtitle)).setText(
                    jumboConfiguration.getOnlineConfiguration().getBanners().getThemesBanner().getSubtitle());
            }
        }
    }

    private void setSeasonalBadge() {
        if (getView() != null) {
            View seasonalCommunicationView = (View) getView().findViewById(R.id.button_seasonal_communication);

            // Mirrors setNewsBadge for seasonal content: visibility follows isSeasonEnabled, and
            // the title and badge are updated only while enabled.
            boolean enabled = ConfigurationClassWiring.getJumboConfigurationDao().getConfiguration().isSeasonEnabled();
            seasonalCommunicationView.setVisibility(enabled ? View.VISIBLE : View.GONE);

            TextView titleSeasonLabel = (TextView) getView().findViewById(R.id.myjumbo_season_title_label);

            if (enabled) {
                JumboClientConfiguration jumboConfiguration = ConfigurationClassWiring.getJumboConfigurationDao().getConfiguration();
                // The title comes from the seasonal communication section of the online
                // configuration, while the badge uses hasNewSeasonConfiguration.
                titleSeasonLabel.setText(ConfigurationClassWiring.getJumboConfigurationDao().getConfiguration().getOnlineConfiguration()
                    .getCommunication().getSeasonal()
                    .getTitle());
                displaySeasonalBadge(jumboConfiguration.hasNewSeasonConfiguration());
            }
        }
    }

    @Override
    public void onInboxUnreadCountChanged(int unreadNotificationCount) {
        // Forwards to displayInboxBadge, which returns at once when no view exists.
        displayInboxBadge(unreadNotificationCount);
    }
}
