/*
 * Loads the promotion sections through a loader and builds one horizontally scrolling row per
 * expanded promotion period inside a vertical container, followed by a disclaimer with a tappable
 * read-more link. fetchData runs when the view is created and again on retry. Its success handler
 * either shows the content state and calls addSections, or switches to the empty state. Each row
 * gets its own PromotionsRecyclerAdapter that reports taps back to onItemClick, which opens the
 * detail screen. A collapsed period that directly follows an expanded one becomes a button on that
 * row; tapping it swaps in a PromotionsOverviewFragment through the child fragment manager.
 */
package com.eldevex.jumboclient.modules.ui.fragment.promotions;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.jumboclient.R;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoader;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoaderResultHandler;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateInterface;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateView;
import com.eldevex.jumboclient.application.util.DateFormatUtil;
import com.eldevex.jumboclient.modules.domain.dao.promotions.result.Section;
import com.eldevex.jumboclient.modules.domain.data.promotions.Promotion;
import com.eldevex.jumboclient.modules.domain.data.promotions.PromotionPeriod;
import com.eldevex.jumboclient.modules.ui.activity.about.ContentInfoModuleActivity;
import com.eldevex.jumboclient.modules.ui.activity.promotions.PromotionDetailsActivity;
import com.eldevex.jumboclient.modules.ui.classwiring.promotions.PromotionsClassWiring;

import java.util.List;

/**
 * This fragment is used for showing up all sections presented as recycler view.
 */
public class PromotionsMainRecyclerViewFragment extends BaseAnalyticsFragment implements PromotionsRecyclerAdapter.OnItemClickListener {

    /**
     * Loader id; restartLoader with this id replaces any earlier promotions load instead of
     * running a second one beside it.
     */
    private static final int LOADER_PROMOTIONS = 0;
    /**
     * Tag given to the overview fragment when it replaces the sections view.
     */
    public static final String PROMOTION_OVERVIEW = "promotion_overview";
    /**
     * Holds the inflated section rows and, last, the disclaimer; addSections clears it before
     * refilling.
     */
    private LinearLayout allSectionsContainer;
    /**
     * Switches between busy, content, empty and error display, and is also the container that the
     * overview fragment is placed into.
     */
    private JumboContentStateView contentStateView;

    public PromotionsMainRecyclerViewFragment(){
        //Default Constructor
    }

    /**
     * Takes no arguments, because all data is loaded after the view is created.
     */
    public static PromotionsMainRecyclerViewFragment newInstance() {
        return new PromotionsMainRecyclerViewFragment();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.promotions_main_recycler_view_fragment, container, false);
        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        contentStateView = (JumboContentStateView) view.findViewById(R.id.promotions_main_recycler_content_state);
        allSectionsContainer = (LinearLayout) view.findViewById(R.id.promotions_sections_container);

        // Retry from the error state repeats the same load, so a failed fetch can recover without
        // recreating the fragment.
        contentStateView.setContentListener(new JumboContentStateInterface.ContentStateListener() {
            @Override
            public void onRetry() {
                fetchData();
            }
        });

        // Starts the first load only after the views it updates have been bound.
        fetchData();
    }

    public void fetchData(){
        // restartLoader drops any loader already using LOADER_PROMOTIONS and creates a new one, so
        // every call really fetches again instead of returning an earlier result.
        getLoaderManager().restartLoader(LOADER_PROMOTIONS, null, new JumboBaseLoaderResultHandler<Section>() {

            @Override
            public JumboBaseLoader<Section> onCreateBaseLoader() {
                return new JumboBaseLoader<Section>(getActivity()) {
                    @Override
                    protected void onStartLoading(ThreadingManager.CafTaskResultHandler<Section> loaderCallback) {
                        // Busy state is set before the request so it shows during the fetch; the
                        // DAO reports back through loaderCallback, which leads to the success or
                        // failure handler below.
                        contentStateView.setBusyState();
                        PromotionsClassWiring.getPromotionsDao().getPromotions(loaderCallback);
                    }
                };
            }

            @Override
            public void onLoaderTaskSuccess(final Section result) {
                // A null data list and an empty one both fall to the empty state; only a list with
                // at least one period builds rows.
                if(result.getSections().getData() != null && result.getSections().getData().size() > 0) {
                    contentStateView.setContentState();
                    addSections(result);
                } else {
                    contentStateView.setEmptyState(getString(R.string.promotions_label_emptyState), R.drawable.promotions_view_emptystate);
                    // In this fragment, page tracking after a load happens only in the empty case.
                    getTracker().trackPage(R.string.promotions_view_mainNoPromotions);
                }
            }
            @Override
            public void onLoaderTaskFailed(CafException e) {
                // The exception goes to the content state view, whose retry listener calls
                // fetchData again.
                contentStateView.setErrorState(e);
            }
        });
    }

    /**
     * Builds the rows for the loaded periods. Example with periods [A expanded, B collapsed, C
     * expanded]: at i=0 it builds A's row and, because B is collapsed, shows B's title on A's
     * button. At i=1 it skips B. At i=2 it builds C's row, which gets no button because C is last.
     */
    private void addSections(Section result){
        final List<PromotionPeriod> promotionPeriods = result.getSections().getData();
        // Clearing first keeps a reload or retry from stacking a second copy of every row and of
        // the disclaimer.
        allSectionsContainer.removeAllViews();

        for(int i=0; i<promotionPeriods.size(); i++) {
            //Don't process the item if it a collapsed item. Collapsed items are displayed while preceded by an expanded item.
            if (!promotionPeriods.get(i).isCollapsed()) {
                // A period whose promotion data is null gets no row at all, and then its collapsed
                // follower, if any, is not shown either.
                final PromotionPeriod promotionPeriod = result.getSections().getData().get(i);
                if(promotionPeriod.getPromotions().getData() != null) {
                    // Inflated without a parent, so the row root's layout attributes are not
                    // turned into layout params before addView.
                    View promotionRowContainer = getActivity().getLayoutInflater().inflate(R.layout.promotion_section_row, null);
                    allSectionsContainer.addView(promotionRowContainer);
                    RecyclerView promotionsPeriodList = (RecyclerView) promotionRowContainer.findViewById(R.id.promotions_recycler_view);
                    // Each period scrolls sideways on its own, and a layout manager can serve only
                    // one RecyclerView, so every row creates its own.
                    LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                    promotionsPeriodList.setLayoutManager(horizontalLayoutManagaer);
                    PromotionsRecyclerAdapter adapter = new PromotionsRecyclerAdapter(promotionPeriod.getPromotions().getData());
                    promotionsPeriodList.setAdapter(adapter);
                    // Each row's adapter gets this fragment as its listener, so it handles taps
                    // from every row.
                    adapter.setAmountClickListener(this);
                    // Adds the edge padding described at ItemOffsetDecoration, read from the
                    // dimension resource in pixels.
                    promotionsPeriodList.addItemDecoration(new ItemOffsetDecoration(getContext(), R.dimen.promotions_period_list_padding));
                    ((TextView) promotionRowContainer.findViewById(R.id.promotion_header_recycler_view)).setText(promotionPeriod.getTitle());

                    //Get validity text depending on the appropriate data.
                    if(promotionPeriod.getSubheader() != null) {
                        ((TextView) promotionRowContainer.findViewById(R.id.promotion_subheader_recycler_view)).setText(promotionPeriod.getSubheader());
                    } else if ((promotionPeriod.getToDate() != null) && (promotionPeriod.getFromDate() != null)) {
                        // Reached only when there is no explicit subheader; with both dates known,
                        // the from date is the first format argument and the to date the second.
                        String dateFromString = DateFormatUtil.getDutchFormatter("EEE d MMM").format(promotionPeriod.getFromDate());
                        String dateToString = DateFormatUtil.getDutchFormatter("EEE d MMM").format(promotionPeriod.getToDate());
                        ((TextView) promotionRowContainer.findViewById(R.id.promotion_subheader_recycler_view)).setText(getString(R.string.promotions_label_validityDateSectionFromDateToDate_format, dateFromString, dateToString));
                    } else if (promotionPeriod.getToDate() != null){
                        // Only the end date is known here, since the both-dates case was handled
                        // above.
                        String dateToString = DateFormatUtil.getDutchFormatter("EEE d MMM").format(promotionPeriod.getToDate());
                        ((TextView) promotionRowContainer.findViewById(R.id.promotion_subheader_recycler_view)).setText(getString(R.string.promotions_label_validityDateSectionToDate_format, dateToString));
                    } else if (promotionPeriod.getFromDate() != null) {
                        // Only the start date is known here.
                        String dateFromString = DateFormatUtil.getDutchFormatter("EEE d MMM").format(promotionPeriod.getFromDate());
                        ((TextView) promotionRowContainer.findViewById(R.id.promotion_subheader_recycler_view)).setText(getString(R.string.promotions_label_validityDateSectionFromDate_format, dateFromString));
                    } else {
                        ((TextView) promotionRowContainer.findViewById(R.id.promotion_subheader_recycler_view)).setText(R.string.promotions_label_diverseValidityPromotionOverviewTitle);
                    }

                    //If there is a collapsed item attached to this one then display it's data.
                if (i < promotionPeriods.size()-1) {
                        // Only the immediately following period is checked. With two collapsed
                        // periods in a row, only the first becomes a button, and the loop skips
                        // the second.
                        if (promotionPeriods.get(i + 1).isCollapsed()){
                            TypefaceButton nextWeekPromotions = (TypefaceButton) promotionRowContainer.findViewById(R.id.collapsed_section_button);
                        // Final copy captured by the click listener, so each button opens its own
                        // period.
                        final PromotionPeriod period = promotionPeriods.get(i + 1);
                        nextWeekPromotions.setText(period.getTitle());
                        nextWeekPromotions.setVisibility(View.VISIBLE);
                        nextWeekPromotions.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Replaces the content of the content state view with the
                                // overview, using slide animations for forward and back, and adds
                                // it to the back stack so Back returns to the sections;
                                // commitAllowingStateLoss lets the commit go ahead even after
                                // state has been saved.
                                getChildFragmentManager().beginTransaction()
                                        .setCustomAnimations(
                                                R.anim.slide_in_right, R.anim.slide_out_left,
                                                R.anim.slide_in_left, R.anim.slide_out_right)
                                        .replace(R.id.promotions_main_recycler_content_state,
                                                PromotionsOverviewFragment.newInstance(period),
                                                PROMOTION_OVERVIEW)
                                        .addToBackStack("PromotionMain")
                                        .commitAllowingStateLoss();
                                ((PromotionTabNavigationFragment) getParentFragment()).setTitle(period.getTitle());
                                // Runs the queued replace at once, before the title and tracking
                                // steps finish, instead of on a later main-thread pass.
                                getChildFragmentManager().executePendingTransactions();
                                // The page name is the special-view label and the collapsed
                                // period's title, joined by a slash.
                                getTracker().trackPage(getString(R.string.promotions_view_promotionSpecial) + "/" + period.getTitle());
                            }
                        });
                        }
                    }
                }
            }
        }
        // The disclaimer is appended after all rows, even when every period was skipped.
        View disclaimersContainer = getActivity().getLayoutInflater().inflate(R.layout.promotions_disclaimers, null);
        allSectionsContainer.addView(disclaimersContainer);
        TextView subDisclaimer = (TextView) disclaimersContainer.findViewById(R.id.promotion_subheader_recycler_view);
        // The trailing space separates the layout's disclaimer text from the appended link words.
        String disclaimerText = subDisclaimer.getText().toString() + " ";
        String disclaimerReadMore = getString(R.string.core_label_linkReadMore);
        SpannableString disclaimerSpannable = new SpannableString(disclaimerText + disclaimerReadMore);
        // The span runs from here to the end, so only the read-more words are clickable; for
        // example, with a 20-character layout text, startTerms is 21 and the span covers
        // everything after it.
        final int startTerms = disclaimerText.length();
        disclaimerSpannable.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // Overriding without the base call means only the underline is set; the default
                // link colour is not applied.
                ds.setUnderlineText(true);
            }
            @Override
            public void onClick(View widget) {
                // Opens the content screen with the promotion disclaimer title and content type.
                startActivity(ContentInfoModuleActivity.getStartIntent(getActivity(), R.string.service_screenTitle_promotionDisclaimer, getString(R.string.content_type_promotion_disclaimer)));
            }
        }, startTerms, disclaimerSpannable.length(), 0);

        subDisclaimer.setText(disclaimerSpannable);
        // Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpan.
        subDisclaimer.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onItemClick(Promotion selectedPromotion){
        // Called by every row's adapter; opens the detail screen for the tapped promotion.
        Intent intent = PromotionDetailsActivity.getIntentToStartActivity(getActivity(), selectedPromotion);
        startActivity(intent);
    }

    /**
     * Pads only the outer ends of a horizontal row: the first item gets the offset on its left,
     * the last on its right, and the others none. With an offset of 16 px and 3 items: item 0 gets
     * (16,0,0,0), item 1 gets (0,0,0,0) and item 2 gets (0,0,16,0). A single item is position 0,
     * so it gets only the left offset.
     */
    public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {
        /**
         * Offset in pixels.
         */
        private int mItemOffset;

        public ItemOffsetDecoration(int itemOffset) {
            mItemOffset = itemOffset;
        }

        public ItemOffsetDecoration(@NonNull Context context, @DimenRes int itemOffsetId) {
            // Converts the dimension to whole pixels once, at construction.
            this(context.getResources().getDimensionPixelSize(itemOffsetId));
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The base call zeroes outRect, and middle items keep those zeros.
            super.getItemOffsets(outRect, view, parent, state);
            // Without an adapter the item count is unknown, so no offsets are set.
            if(parent.getAdapter() != null) {
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.set(mItemOffset, 0, 0, 0);
                } else if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    outRect.set(0, 0, mItemOffset, 0);
                }
            }
        }
    }
}
