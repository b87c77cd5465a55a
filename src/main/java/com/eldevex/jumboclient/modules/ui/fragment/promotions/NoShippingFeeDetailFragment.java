/*
 * Shows the no-shipping-fee promotion periods in one list. Each period gets a non-clickable title
 * row followed by its promotions, all combined in a single MergeAdapter, beneath a disclaimer
 * header whose "read more" link can be tapped. Data comes from a restartable loader that asks the
 * promotions DAO for the periods and switches the content-state view between busy, empty, error
 * and content. The fragment registers with the e-commerce manager and the account DAO in onAttach
 * and unregisters in onDetach; pickup-point changes, login and logout rerun the loader. Promotion
 * and disclaimer clicks are forwarded to the host activity, which must implement
 * PromotionSelectedListener.
 */
package com.eldevex.jumboclient.modules.ui.fragment.promotions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.eldevex.framework.logger.Log;
import com.eldevex.jumboclient.R;
import com.eldevex.jumboclient.application.classwiring.JumboClassWiring;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.tabnavigation.fragment.DetailToolbarProvider;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoader;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoaderResultHandler;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateInterface;
import com.eldevex.jumboclient.modules.domain.dao.account.listener.AccountDaoListener;
import com.eldevex.jumboclient.modules.domain.dao.promotions.result.Section;
import com.eldevex.jumboclient.modules.domain.data.promotions.Promotion;
import com.eldevex.jumboclient.modules.domain.data.promotions.PromotionPeriod;
import com.eldevex.jumboclient.modules.domain.data.storefinder.Store;
import com.eldevex.jumboclient.modules.ui.activity.ecommerce.EComManagerListener;
import com.eldevex.jumboclient.modules.ui.classwiring.ecommerce.EComClassWiring;
import com.eldevex.jumboclient.modules.ui.classwiring.promotions.PromotionsClassWiring;

import java.util.List;

public class NoShippingFeeDetailFragment extends BaseAnalyticsFragment implements EComManagerListener,
        DetailToolbarProvider, AccountDaoListener {

    /**
     * Assigned in onViewCreated; the retry callback and every loader callback use it to show the
     * busy, empty, error or content state.
     */
    private JumboContentStateInterface contentStateView;
    private PromotionSelectedListener promotionSelectedListener;
    /**
     * Holds the periods from the last non-empty successful load; an empty or failed load leaves
     * the previous value in place.
     */
    private List<PromotionPeriod> mPeriods;
    /**
     * The same ID is always passed to restartLoader, so each new load replaces the previous one
     * instead of running beside it.
     */
    private final int LOADER_ID = 0;

    public static NoShippingFeeDetailFragment newInstance() {
        return new NoShippingFeeDetailFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.no_shipping_fee_overview_fragment,
                container, false);
        return view;
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState ) {
        super.onViewCreated( view, savedInstanceState );

        contentStateView = (JumboContentStateInterface) view.findViewById(R.id.promo_overview_contentStateView);
        // Retry from the error state simply reruns the whole load.
        contentStateView.setContentListener( new JumboContentStateInterface.ContentStateListener() {
            @Override
            public void onRetry() {
                initLoader();
            }
        });

        initLoader();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The manager registration is what lets onPickupPointChanged trigger a reload; onDetach
        // removes it again.
        EComClassWiring.getClassFactory().getEComManager().addObserver(this);
        try {
            // The host activity must implement PromotionSelectedListener; if it does not,
            // attaching fails at once with a ClassCastException that includes the activity's
            // description.
            promotionSelectedListener = (PromotionSelectedListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement IOnProductSelectedListener");
        }
        //add as observer to listen for login ie initloader on login or logout.
        JumboClassWiring.getAccountDao().addObserver(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Removes both observers added in onAttach, so no reload can be triggered after the
        // fragment leaves its activity.
        EComClassWiring.getClassFactory().getEComManager().removeObserver(this);
        JumboClassWiring.getAccountDao().removeObserver(this);
    }

    public void initLoader() {
        // restartLoader drops any load still running under LOADER_ID, so rapid triggers such as
        // retry, login and pickup change only ever show the newest result.
        getLoaderManager().restartLoader(LOADER_ID, null, new JumboBaseLoaderResultHandler<Section>() {

            @Override
            public JumboBaseLoader<Section> onCreateBaseLoader() {
                return new JumboBaseLoader<Section>(getActivity()) {
                    @Override
                    protected void onStartLoading(ThreadingManager.CafTaskResultHandler<Section> loaderCallback) {
                        // Shows the busy state when the load starts; the DAO reports back through
                        // loaderCallback, which leads to onLoaderTaskSuccess or
                        // onLoaderTaskFailed.
                        contentStateView.setBusyState();
                        PromotionsClassWiring.getPromotionsDao().getNoShippingFeePromotionsPeriods(loaderCallback);
                    }
                };
            }

            @Override
            public void onLoaderTaskSuccess(Section result) {

                // A null result, a null period list or a list of zero periods all take the empty
                // branch and track the no-promotions page; only a list with at least one period
                // builds the adapter.
                if (result == null || result.getSections().getData() == null
                        || result.getSections().getData().size() <= 0) {
                    contentStateView.setEmptyState(getString(R.string.promotions_label_emptyState), R.drawable.promotions_view_emptystate);
                    getTracker().trackPage(R.string.promotions_view_mainNoPromotions);
                } else {
                    contentStateView.setContentState();
                    // Qualified with the outer class because this code runs inside the anonymous
                    // result handler.
                    NoShippingFeeDetailFragment.this.mPeriods = result.getSections().getData();
                    addTabs(mPeriods);
                }
            }

            @Override
            public void onLoaderTaskFailed(CafException e) {
                // Hands the exception to the error state, whose retry action calls initLoader
                // again.
                contentStateView.setErrorState(e);
            }
        });
    }

    /**
     * Rebuilds the whole list on every successful load: each period adds a one-row title adapter
     * and then its promotions adapter, in that order. For example, periods with 3 and 2 promotions
     * give the rows title0, three promotions, title1, two promotions, below the list header.
     */
    private void addTabs(List<PromotionPeriod> promoPeriods) {

        MergeAdapter mergeAdapter = new MergeAdapter();

        for( int i = 0; i < promoPeriods.size(); i ++ ) {
            PromotionPeriod period = promoPeriods.get(i);

            // The loop index is passed so the first period's title draws a dotted divider and the
            // later ones draw a solid divider.
            PromotionPeriodHeaderAdapter promotionPeriodHeaderAdapter = new PromotionPeriodHeaderAdapter(period.getTitle(), i);
            mergeAdapter.addAdapter(promotionPeriodHeaderAdapter);

            PromotionsListAdapter promotionsListAdapter = new PromotionsListAdapter(getActivity());
            promotionsListAdapter.setList((List<Promotion>) period.getPromotions().getData() );

            // The total count is the size of this period's own promotion list, so each adapter
            // reports only its own rows.
            promotionsListAdapter.setTotalResultCount(period.getPromotions().getData().size());

            // The listener captures this iteration's period, so the activity receives the clicked
            // promotion together with the period it belongs to.
            promotionsListAdapter.setOnPromotionClickListener(new PromotionsListAdapter.OnPromotionClickListener() {
                @Override
                public void onPromotionClicked(Promotion promotion) {
                    if (promotionSelectedListener != null) {
                        promotionSelectedListener.onPromotionSelected(promotion, period);
                    }
                }
            });

            mergeAdapter.addAdapter(promotionsListAdapter);

            // Writes every promotion name to the debug log with an empty tag.
            for( Promotion promotion : (List<Promotion>)period.getPromotions().getData()) {
                Log.d("", promotion.getName() + "");
            }
        }

        // Relies on the fragment view existing; addTabs only runs from a successful load, which is
        // started once the view is created.
        ListView promotionsListView = (ListView) getView().findViewById(R.id.no_shipping_fee_promotions_listview);

        //this check is used in case of refreshes this view to only add the header once.
        if (promotionsListView.getHeaderViewsCount() == 0) {
            View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.no_shipping_fee_promo_header, null);
            promotionsListView.addHeaderView(headerView);

            // The disclaimer and the read-more label are joined with a space, and the clickable
            // span covers only the label.
            final String disclaimerReadMoreText = getString(R.string.core_label_linkReadMore);
            final String disclaimerText = getString(R.string.core_label_noShippingFee_disclaimer);

            SpannableString disclaimerSpannable = new SpannableString(disclaimerText + " " + disclaimerReadMoreText);
            // The span starts where the label starts. For example, a 40-character disclaimer and a
            // 9-character label give a length of 50, so the span runs from 41 to 50.
            final int startTerms = disclaimerSpannable.length() - disclaimerReadMoreText.length();
            disclaimerSpannable.setSpan( new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    // The superclass is not called, so only the underline is applied and the link
                    // keeps the normal text color.
                    ds.setUnderlineText(true);
                }

                @Override
                public void onClick(View widget) {
                    promotionSelectedListener.onDisclaimerClicked();
                }
            }, startTerms, disclaimerSpannable.length(), 0);

            TextView readMoreDisclaimer = (TextView)headerView.findViewById(R.id.no_shipping_fee_header_disclaimer);
            readMoreDisclaimer.setText(disclaimerSpannable);
            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
            readMoreDisclaimer.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // A fresh adapter replaces the old one on each reload, while the header added above stays
        // in place.
        promotionsListView.setAdapter(mergeAdapter);
    }

    /**
     * Order changes do not affect this list, so nothing is reloaded.
     */
    @Override
    public void onOrdersChanged() {

    }

    /**
     * A pickup-point change reloads the periods from the DAO.
     */
    @Override
    public void onPickupPointChanged() {
        initLoader();
    }

    @Override
    public void onLoggedIn() {
        //on sign in or sign out reinit this
        initLoader();
    }

    @Override
    public void onLoggedOut() {
        //on sign in or sign out reinit this
        initLoader();
    }

    /**
     * Home-store and profile changes are ignored here; only login, logout and pickup changes
     * reload.
     */
    @Override
    public void onHomeStoreChanged(Store store) {

    }

    @Override
    public void onProfileEdited() {

    }

    @Override
    public View getToolBarContent(Context context, ViewGroup containerView, View currContentView) {
        // Inflated with the container for layout parameters but not attached, because the caller
        // places the returned view.
        ViewGroup toolbarTitle = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.detail_navigation_toolbar_title, containerView, false);
        ((TextView) toolbarTitle.findViewById(R.id.toolbar_title)).setText(context.getString(R.string.core_screenTitle_noShippingFee));
        return toolbarTitle;
    }

    /**
     * Implemented by the host activity. It receives a clicked promotion together with its period,
     * and taps on the disclaimer's read-more link.
     */
    public interface PromotionSelectedListener {
        public void onPromotionSelected(Promotion promotion, PromotionPeriod period);

        public void onDisclaimerClicked();
    }

    /**
     * Provides exactly one disabled row holding a period's title, so the title cannot be selected
     * or clicked within the merged list.
     */
    private class PromotionPeriodHeaderAdapter extends BaseAdapter {

        /**
         * Index of the period in the loaded list, not a row position; inside getView it is hidden
         * by the parameter of the same name, so it is read through this.
         */
        private int position;
        private String headerText;

        private PromotionPeriodHeaderAdapter(String headerText, int position) {
            super();
            this.headerText = headerText;
            this.position = position;
        }

        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean areAllItemsEnabled() {
            // With every row disabled, the ListView treats this header as non-selectable.
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            return false;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A recycled view is reused as it is, so the divider visibility below is set on every
            // bind to undo the state left by another period.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.no_shipping_fee_date_header, null);
            }
            // dotted divider for the first period, solid divider for the others
            if (this.position == 0) {
                convertView.findViewById(R.id.promotion_date_dotted_divider).setVisibility(View.VISIBLE);
                convertView.findViewById(R.id.promotion_date_solid_divider).setVisibility(View.GONE);
            } else {
                convertView.findViewById(R.id.promotion_date_dotted_divider).setVisibility(View.GONE);
                convertView.findViewById(R.id.promotion_date_solid_divider).setVisibility(View.VISIBLE);
            }

             //set up the header
            TextView textView = (TextView) convertView.findViewById(R.id.no_shipping_fee_header_text);
            textView.setText(headerText);
            return convertView;
        }

    }
}
