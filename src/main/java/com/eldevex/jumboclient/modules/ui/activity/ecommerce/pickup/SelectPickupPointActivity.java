/*
 * Lets the user choose a pickup point from a PickupPointsFragment list, with a search field in the
 * toolbar. The search button animates the title out and the search box in, and a submitted query
 * is kept in searchQuery and loaded as a new fragment instance. Fragment callbacks fill a header
 * that shows the query in bold. Choosing a point returns the Store with RESULT_OK and finishes.
 * The query survives recreation through saved state, and a result from
 * REQUEST_CODE_START_SELECT_DATE is either passed on or reloads the list.
 */
package com.eldevex.jumboclient.modules.ui.activity.ecommerce.pickup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.tabnavigation.activity.BaseToolbarActivity;
import com.eldevex.jumboclient.modules.ui.fragment.ecommerce.PickupPointsFragment;
import com.eldevex.jumboclient.modules.ui.view.autosuggest.SearchTypefaceEditText;
import com.eldevex.jumboclient.modules.utils.StyleSpannableStringBuilder;
import com.obdalio.analytics.AnalyticsModule;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.obdalio.basketlegacy.domain.data.storefinder.Store;
import com.obdalio.legacy.ui.R;

import java.util.ArrayList;
import java.util.List;

public class SelectPickupPointActivity extends BaseToolbarActivity implements PickupPointsFragment.PickupPointsListener {

    /**
     * Request code that onActivityResult checks to recognise results from the date selection
     * screen.
     */
    public static final int REQUEST_CODE_START_SELECT_DATE = 501;
    private static final String BUNDLE_SEARCH_QUERY = "bundle_search_query";
    /**
     * Duration in milliseconds of each animation step in showSearchBox.
     */
    private static final long ANIMATION_DURATION = 200;
    private static final String FRAGMENT_TAG = "pick_up_point_fragment";
    private View searchViewContainer;
    private TypefaceTextView title;
    private View toolbarCustomViewContainer;
    private LinearLayout searchHeader;
    private TypefaceTextView searchHeaderText;
    private View searchButton;
    private SearchTypefaceEditText searchBox;
    /**
     * Last submitted query; null means no search, which selects the page name and the fragment
     * argument in addReplaceFragment.
     */
    private String searchQuery;


    public static Intent getStartIntent(Context context) {

        Intent intent = new Intent(context, SelectPickupPointActivity.class);
        // With CLEAR_TOP, an instance already in the task is brought forward and the activities
        // above it are cleared.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_pickup_point_activity);
        // The query is restored first because the focus listener and addReplaceFragment read it.
        if (savedInstanceState != null) {
            searchQuery = savedInstanceState.getString(BUNDLE_SEARCH_QUERY);
        }
        this.toolbarCustomViewContainer = findViewById(R.id.toolbar_custom_view_container);
        // The search field is an overlay that stays hidden until showSearchBox reveals it.
        searchViewContainer = addCustomToolbarOverlayView(R.layout.toolbar_search_field);
        searchButton = addCustomToolbarView(R.layout.toolbar_search_button);
        this.title = (TypefaceTextView) findViewById(R.id.toolbar_title);
        title.setText(R.string.checkout_screenTitle_selectPickUpPoint);
        this.searchBox = (SearchTypefaceEditText) searchViewContainer.findViewById(R.id.pickuppoint_search_box);
        searchBox.setHint(R.string.checkout_label_findPickUpPoints);
        searchButton.setOnClickListener(v -> showSearchBox());
        // On focus loss the box collapses and its text goes back to the last submitted query, or
        // to empty if there is none, discarding unsubmitted edits; on focus gain the cursor moves
        // to the end and the overlay starts just below the box.
        searchBox.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                hideSearchBox();
                searchBox.hideBackgroundOverlay();
                if (searchQuery == null) {
                    searchBox.setEditTextQuery("");
                } else {
                    searchBox.setEditTextQuery(searchQuery);
                }
            } else {
                searchBox.setSelection(searchBox.getText().length());
                // Overlay offset is the container's bottom plus the box's top within it.
                searchBox.showBackgroundOverlay(searchViewContainer.getBottom() + searchBox.getTop());
            }
        });
        searchBox.setOnSearchQuery(query -> initiateSearch(query));
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Removes a space typed as the only character, so the query cannot start with one;
                // deleting it runs the watcher again with an empty text, which stops there.
                if (editable.length() == 1 && editable.charAt(0) == ' ') {
                    editable.delete(0, 1);
                }
            }
        });
        searchHeader = (LinearLayout) findViewById(R.id.search_header_container);
        searchHeaderText = searchHeader.findViewById(R.id.search_header_txt);
        // On recreation the fragment manager restores the fragment with its previous query, so it
        // is only added on first creation.
        if (savedInstanceState == null) {
            addReplaceFragment();
        }

    }

    /**
     * Tracks the page and then replaces the list; with query "Breda" the page name is the
     * search-results view string followed by "/Breda".
     */
    protected void addReplaceFragment() {


        if (searchQuery == null) {
            getTracker().trackPage(getString(R.string.ecommerce_view_selectLocation), new AnalyticsModule.Dimension(7, getString(R.string.dimension_7_ordertype_new)));

        } else {
            getTracker().trackPage(getString(R.string.ecommerce_view_selectLocation_searchResults) + "/" + searchQuery, new AnalyticsModule.Dimension(7, getString(R.string.dimension_7_ordertype_new)));
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, PickupPointsFragment.newInstance(searchQuery), FRAGMENT_TAG).commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // Back first closes the search box through the focus listener, and only leaves the screen
        // when the box is not focused.
        if (searchBox.hasFocus()) {
            searchBox.clearFocus();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing focus collapses the search box, so it is closed whenever the screen is left.
        if (searchBox.hasFocus()) {
            searchBox.clearFocus();
        }

    }

    private void initiateSearch(String query) {
        // Blank queries are ignored; "   " trims to length 0 and leaves the current list and query
        // unchanged.
        if (query.trim().length() == 0) {
            return;
        }
        searchQuery = query;
        addReplaceFragment();
    }

    /**
     * Two phases: the button and title fade out together, then the views are swapped and the box
     * fades and scales in, and it takes focus at the end.
     */
    private void showSearchBox() {
        List<Animator> titleAndSearchIconFadeOutAnimators = new ArrayList<>();
        titleAndSearchIconFadeOutAnimators.add(ObjectAnimator.ofFloat(searchButton, "alpha", 1.0f, 0.0f).setDuration(ANIMATION_DURATION));
        titleAndSearchIconFadeOutAnimators.add(ObjectAnimator.ofFloat(title, "alpha", 1.0f, 0.0f).setDuration(ANIMATION_DURATION));
        final AnimatorSet titleAndSearchIconFadeOutAnimatorSet = new AnimatorSet();
        titleAndSearchIconFadeOutAnimatorSet.playTogether(titleAndSearchIconFadeOutAnimators);
        titleAndSearchIconFadeOutAnimatorSet.start();
        // Added right after start(); the animation ends on a later frame, so this listener still
        // receives onAnimationEnd.
        titleAndSearchIconFadeOutAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                toolbarCustomViewContainer.setVisibility(View.GONE);
                searchViewContainer.setVisibility(View.VISIBLE);
                title.setVisibility(View.GONE);
                searchBox.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Runs once: the listener removes itself, and returning false cancels this
                        // draw, so the next frame starts from the animated alpha and scale.
                        searchBox.getViewTreeObserver().removeOnPreDrawListener(this);
                        // Pivot at the right edge makes the box grow from the right, next to where
                        // the search button was.
                        searchBox.setPivotX(searchBox.getWidth());
                        ObjectAnimator searchBoxFadeInAnimator = ObjectAnimator.ofFloat(searchBox, "alpha", 0.0f, 1.0f).setDuration(ANIMATION_DURATION);
                        ObjectAnimator searchBoxScaleXAnimator = ObjectAnimator.ofFloat(searchBox, "scaleX", 0.0f, 1.0f).setDuration(ANIMATION_DURATION);
                        List<Animator> searchFadeInTitleFadeOutScaleXAnimators = new ArrayList<Animator>();
                        searchFadeInTitleFadeOutScaleXAnimators.add(searchBoxFadeInAnimator);
                        searchFadeInTitleFadeOutScaleXAnimators.add(searchBoxScaleXAnimator);
                        AnimatorSet searchFadeInTitleFadeOutAnimatorSet = new AnimatorSet();
                        searchFadeInTitleFadeOutAnimatorSet.playTogether(searchFadeInTitleFadeOutScaleXAnimators);
                        searchFadeInTitleFadeOutAnimatorSet.start();
                        searchFadeInTitleFadeOutAnimatorSet.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                searchBox.requestFocus();
                            }
                        });
                        searchBoxScaleXAnimator.start();
                        return false;
                    }
                });
            }
        });
    }

    /**
     * The fade-out left the button and title at alpha 0, so both are reset to fully opaque here.
     */
    private void hideSearchBox() {
        toolbarCustomViewContainer.setVisibility(View.VISIBLE);
        searchViewContainer.setVisibility(View.GONE);
        searchButton.setAlpha(1.0f);
        title.setVisibility(View.VISIBLE);
        title.setAlpha(1.0f);
    }

    @Override
    public void onStartFetchPickupPoints(String query) {
        // Builds "searching" header text with the query in bold, split into text before, the
        // query, and text after; if the formatted string were "Results for Breda", indexA would be
        // 12 and the parts "Results for ", "Breda" and "".
        if (!TextUtils.isEmpty(query)) {
            searchHeader.setVisibility(View.VISIBLE);
            String searchHeaderString = getString(R.string.checkout_label_SearchingPickUpPoint_format, query);
            int indexA = searchHeaderString.indexOf(query);
            // If the localized string does not contain the query verbatim, the header is already
            // visible and keeps its previous text.
            if (indexA == -1) {
                return;
            }
            StyleSpannableStringBuilder spsb = new StyleSpannableStringBuilder(this);
            spsb.append(searchHeaderString.substring(0, indexA), R.style.select_pickup_point_activity_search_header_text_normal);
            spsb.append(searchHeaderString.substring(indexA, indexA + query.length()), R.style.select_pickup_point_activity_search_header_text_bold);
            spsb.append(searchHeaderString.substring(indexA + query.length()), R.style.select_pickup_point_activity_search_header_text_normal);
            searchHeaderText.setText(spsb.buildSpannable());
        } else {
            searchHeader.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFetchPickupPointsSuccess(String query) {
        // Same bold-query header with the results string; an empty query leaves the header as it
        // was.
        if (!TextUtils.isEmpty(query)) {
            searchHeader.setVisibility(View.VISIBLE);
            String searchHeaderString = getString(R.string.checkout_label_ShowingPickUpPointResults_format, query);
            int indexA = searchHeaderString.indexOf(query);
            if (indexA == -1) {
                return;
            }
            StyleSpannableStringBuilder spsb = new StyleSpannableStringBuilder(this);
            spsb.append(searchHeaderString.substring(0, indexA), R.style.select_pickup_point_activity_search_header_text_normal);
            spsb.append(searchHeaderString.substring(indexA, indexA + query.length()), R.style.select_pickup_point_activity_search_header_text_bold);
            spsb.append(searchHeaderString.substring(indexA + query.length()), R.style.select_pickup_point_activity_search_header_text_normal);
            searchHeaderText.setText(spsb.buildSpannable());
        }
    }

    @Override
    public void onFetchPickupPointsFailed() {
        searchHeader.setVisibility(View.GONE);
    }

    @Override
    public void onFetchPickupPointsEmptyResult() {
        searchHeader.setVisibility(View.GONE);
    }


    @Override
    public void onPickupPointSelected(Store store) {
        analytics.trackEvent("ecommerce", store.getName(), "kies pick-up");
        getTracker().trackEvent(new AnalyticsEvent(
                getString(R.string.ecommerce_category_ecommerce),
                getString(R.string.ecommerce_action_selectPickupPoint),
                store.getName(), 0, new AnalyticsModule.Dimension(7, getString(R.string.dimension_7_ordertype_new))));
        getTracker().setDimension(6, store.getName());
        Intent intentData = new Intent();
        intentData.putExtra("EXTRA_STORE", store);
        setResult(Activity.RESULT_OK, intentData);
        finish();
        overridePendingTransition(0, 0);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // From the date screen, RESULT_OK passes its data on to this screen's caller and finishes;
        // RESULT_CANCELED reloads the list with the current query and tracks the page again. Other
        // codes are ignored.
        switch (requestCode) {
            case REQUEST_CODE_START_SELECT_DATE:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        setResult(resultCode, data);
                        finish();
                        overridePendingTransition(0, 0);
                        break;
                    case Activity.RESULT_CANCELED:
                        addReplaceFragment();
                        break;
                }
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // May store null; onCreate then restores null, meaning no search.
        outState.putString(BUNDLE_SEARCH_QUERY, searchQuery);
    }

    @Override
    public void onResume() {
        super.onResume();
        analytics.trackScreen(this, "checkout", "kies een pick up point", "pick-up");
    }
}
