/*
 * Shows one promotion period as a vertical list with a validity-date header and a disclaimer
 * footer whose read-more words open the promotions disclaimer. The period comes from the arguments
 * set by newInstance, or from saved state after recreation, and onSaveInstanceState writes it back
 * under a separate key. Tapping a promotion opens its detail screen. When destroyed, the fragment
 * resets the title of the tab navigation fragment two levels up, undoing the title set when the
 * main promotions list opened it.
 */
package com.eldevex.jumboclient.modules.ui.fragment.promotions;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.eldevex.jumboclient.R;
import com.eldevex.framework.classwiring.CafClassWiring;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateView;
import com.eldevex.jumboclient.application.util.DateFormatUtil;
import com.eldevex.jumboclient.modules.AboutModule;
import com.eldevex.jumboclient.modules.domain.data.promotions.Promotion;
import com.eldevex.jumboclient.modules.domain.data.promotions.PromotionPeriod;
import com.eldevex.jumboclient.modules.ui.activity.promotions.PromotionDetailsActivity;

/**
 * Displays the promotions of a single promotion period.
 */
public class PromotionsOverviewFragment extends BaseAnalyticsFragment {

    /**
     * Key for the period in saved instance state, kept distinct from the argument key
     * PROMOTION_PERIOD.
     */
    public static final String BUNDLE_PROMOTION = "bundle_promotion";
    public static final String PROMOTION_PERIOD = "promotion_period";

    /**
     * Starts as an empty period from the constructor and is replaced in onViewCreated before it is
     * read.
     */
    private PromotionPeriod promotionPeriod;
    private PromotionsListAdapter mAdapter;

    /**
     * Inflated in onCreateView and added as the list header in onViewCreated.
     */
    protected View listHeader;
    private JumboContentStateView contentStateView;

    /**
     * Passes the period through arguments so it is still there when the system recreates the
     * fragment.
     */
    public static PromotionsOverviewFragment newInstance(PromotionPeriod promotionPeriod){
        Bundle bundle = new Bundle();
        bundle.putParcelable(PROMOTION_PERIOD, promotionPeriod);
        PromotionsOverviewFragment fragment = new PromotionsOverviewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public PromotionsOverviewFragment(){
        this.promotionPeriod = new PromotionPeriod();
    }

    @Override
    @Nullable
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        // Inflated without a parent, because the ListView supplies the header's layout params when
        // it is added.
        listHeader = inflater.inflate(R.layout.promotion_overview_fragment_header, null);
        View view = inflater.inflate(R.layout.promotions_overview_fragment, container, false);
        // Colours the parent container itself, not this fragment's own view.
        container.setBackgroundColor(Color.WHITE);

        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        final ListView mList = (ListView) view.findViewById(R.id.promotion_list);
        // The header, and the footer further down, are added before setAdapter, which older
        // ListView versions require.
        mList.addHeaderView(listHeader);

        // Saved state takes precedence over arguments, so a recreated fragment uses the period it
        // stored.
        if (savedInstanceState != null) {
            promotionPeriod = savedInstanceState.getParcelable(BUNDLE_PROMOTION);
        } else {
            promotionPeriod = getArguments().getParcelable(PROMOTION_PERIOD);
        }

        TextView disclaimerFooterView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.promotion_disclaimer, null);
        // The text starts with the read-more label, so indexOf below returns 0 and the end index,
        // the label's length, closes the span right after it; for example, a 9-character label
        // makes characters 0 to 9 clickable.
        String disclaimerText = getString(R.string.core_label_readMore) + " " + getString(R.string.promotions_label_disclaimerPromotions);
        SpannableString disclaimerSpannable = new SpannableString(disclaimerText);
        disclaimerSpannable.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {
                // Looks up the About module by name at tap time, starts its disclaimer intent,
                // then tracks the page.
                AboutModule aboutModule = ((AboutModule) CafClassWiring.getModuleProvider().getModule("About"));
                startActivity(aboutModule.getIntentToStartPromotionsDisclaimer());
                getTracker().trackPage(getString(R.string.service_view_promotionDisclaimer));
            }
        }, disclaimerText.indexOf(getString(R.string.core_label_readMore)), getString(R.string.core_label_readMore).length(), 0);
        disclaimerFooterView.setText(disclaimerSpannable);
        // Needed so the TextView passes taps to the ClickableSpan.
        disclaimerFooterView.setMovementMethod(LinkMovementMethod.getInstance());

        mAdapter = new PromotionsListAdapter(getActivity());
        contentStateView = (JumboContentStateView) view.findViewById(R.id.promotions_overview_contentStateView);
        // Nothing is loaded here because the promotions are already in the period, so the content
        // state is shown at once.
        contentStateView.setContentState();
        mList.addFooterView(disclaimerFooterView);
        mList.setAdapter(mAdapter);

        // Fills the adapter with the period's promotions; notifyDataSetChanged redraws the list
        // attached above.
        mAdapter.add(promotionPeriod.getPromotions().getData());
        mAdapter.notifyDataSetChanged();

        // The listener opens the detail screen for whichever promotion row is tapped.
        mAdapter.setOnPromotionClickListener(new PromotionsListAdapter.OnPromotionClickListener(){
            @Override
            public void onPromotionClicked(Promotion selectedPromotion) {
                Intent intent = PromotionDetailsActivity.getIntentToStartActivity(getActivity(), selectedPromotion);
                startActivity(intent);
            }
        });

        // Uses the same date rules as the section subheaders in the main list, but without the
        // explicit subheader text.
        TextView promotionValidityDate = (TextView) view.findViewById(R.id.promotion_overview_header_title);

        //Get validity text depending on the appropriate data.
        if ((promotionPeriod.getToDate() != null) && (promotionPeriod.getFromDate() != null)) {
            String dateFromString = DateFormatUtil.getDutchFormatter("EEE d MMM").format(promotionPeriod.getFromDate());
            String dateToString = DateFormatUtil.getDutchFormatter("EEE d MMM").format(promotionPeriod.getToDate());
            promotionValidityDate.setText(getString(R.string.promotions_label_validityDateSectionFromDateToDate_format, dateFromString, dateToString));
        } else if (promotionPeriod.getToDate() != null){
            String dateToString = DateFormatUtil.getDutchFormatter("EEE d MMM").format(promotionPeriod.getToDate());
            promotionValidityDate.setText(getString(R.string.promotions_label_validityDateSectionToDate_format, dateToString));
        } else if (promotionPeriod.getFromDate() != null) {
            String dateFromString = DateFormatUtil.getDutchFormatter("EEE d MMM").format(promotionPeriod.getFromDate());
            promotionValidityDate.setText(getString(R.string.promotions_label_validityDateSectionFromDate_format, dateFromString));
        } else {
            promotionValidityDate.setText(R.string.promotions_label_diverseValidityPromotionOverviewTitle);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the current period so onViewCreated can restore it after recreation.
        outState.putParcelable(BUNDLE_PROMOTION, promotionPeriod);
    }

    @Override
    public void onDestroy(){
        // After the base teardown, it walks up two parents, first the main promotions fragment and
        // then the tab navigation fragment, to restore the default promotions title; this depends
        // on that nesting.
        super.onDestroy();
        ((PromotionTabNavigationFragment)getParentFragment().getParentFragment()).setTitle(getResources().getString(R.string.promotions_screenTitle_promotions));
    }
}
