/*
 * Lets the user choose a pickup point by hosting PickupPointsFragment and returning the chosen
 * Store to the caller as an activity result. A toolbar search field animates in over the title,
 * and each non-blank query rebuilds the fragment for that query and logs a page view. The fragment
 * reports progress back through the PickupPointsListener callbacks, which show or hide a header
 * with the search term in bold. The field searchQuery is shared by state saving, the focus
 * handling, tracking and fragment creation.
 */
package com.eldevex.jumboclient.modules.ui.activity.ecommerce.editlocation;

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
import com.eldevex.jumboclient.modules.ui.fragment.ecommerce.PickupPointsFragment;
import com.eldevex.jumboclient.modules.ui.view.autosuggest.SearchTypefaceEditText;
import com.eldevex.jumboclient.modules.utils.StyleSpannableStringBuilder;
import com.obdalio.analytics.AnalyticsModule;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.obdalio.basketlegacy.domain.data.storefinder.Store;
import com.obdalio.legacy.ui.R;

import java.util.ArrayList;
import java.util.List;

public class EditSelectPickUpPointActivity extends BaseEditFlowActivity implements PickupPointsFragment.PickupPointsListener {

    private static final String FRAGMENT_TAG = "pick_up_point_fragment";

    private static final long ANIMATION_DURATION = 200;
    private static final String BUNDLE_SEARCH_QUERY = "bundle_search_query";
    /**
     * Results arriving with this request code are either passed up to the caller or make the list
     * reload; see onActivityResult.
     */
    public static final int REQUEST_CODE_START_SELECT_DATE = 501;

    /**
     * Null until the first non-blank search is submitted; it survives recreation through
     * onSaveInstanceState.
     */
    private String searchQuery;
    private View toolbarCustomViewContainer;
    private View searchViewContainer;
    private View searchButton;
    private TypefaceTextView title;
    private SearchTypefaceEditText searchBox;
    private TypefaceTextView searchHeaderText;
    private LinearLayout searchHeader;

    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, EditSelectPickUpPointActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, an instance already in the task is reused and any
        // activities above it are cleared.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_pickup_point_activity);
        // Restored before the views are wired, so the focus listener can put the last submitted
        // query back into the box.
        if (savedInstanceState != null) {
            searchQuery = savedInstanceState.getString(BUNDLE_SEARCH_QUERY);
        }
        toolbarCustomViewContainer = findViewById(R.id.toolbar_custom_view_container);
        // The overlay holding the search field stays hidden until showSearchBox swaps it in.
        searchViewContainer = addCustomToolbarOverlayView(R.layout.toolbar_search_field);
        searchButton = addCustomToolbarView(R.layout.toolbar_search_button);
        searchButton.setOnClickListener(v -> showSearchBox());
        title = findViewById(R.id.toolbar_title);
        title.setText(R.string.checkout_screenTitle_selectPickUpPoint);
        searchBox = searchViewContainer.findViewById(R.id.pickuppoint_search_box);
        searchBox.setHint(R.string.checkout_label_findPickUpPoints);
        // Losing focus collapses the search and resets the box to the last submitted query, which
        // discards unsubmitted typing. Gaining focus puts the cursor at the end and shows an
        // overlay offset by the toolbar container's top plus bottom.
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
                searchBox.showBackgroundOverlay(toolbarCustomViewContainer.getBottom()+toolbarCustomViewContainer.getTop());
            }
        });
        // The lambda parameter shadows the field; initiateSearch decides whether the field is
        // updated.
        searchBox.setOnSearchQuery(searchQuery -> initiateSearch(searchQuery));
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Don't allow the query to start with a space
                if(s.length()==1&&s.charAt(0)==' '){
                    s.delete(0, 1);
                }
            }
        });
        searchHeader = findViewById(R.id.search_header_container);
        searchHeaderText = searchHeader.findViewById(R.id.search_header_txt);
        // After recreation the fragment manager restores the existing fragment, so a new one is
        // only added on first creation.
        if (savedInstanceState == null) {
            addReplaceFragment();
        }
    }

    /**
     * Logs the page as the plain location view when there is no query, or as the results view plus
     * "/" and the query (for example ".../Utrecht"). It then swaps in a fresh fragment for that
     * query. commitAllowingStateLoss lets this run from onActivityResult even after state has been
     * saved.
     */
    protected void addReplaceFragment() {
        if (searchQuery == null) {
            getTracker().trackPage(getString(R.string.ecommerce_view_selectLocation),
                    new AnalyticsModule.Dimension(7, getString(R.string.dimension_7_ordertype_edit)));
        } else {
            getTracker().trackPage(getString(R.string.ecommerce_view_selectLocation_searchResults) + "/" + searchQuery,
                    new AnalyticsModule.Dimension(7, getString(R.string.dimension_7_ordertype_edit)));
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, PickupPointsFragment.newInstance(searchQuery), FRAGMENT_TAG)
                .commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // Back first collapses an open search through the focus listener, and only closes the
        // screen when the search is not focused.
        if (searchBox.hasFocus()) {
            searchBox.clearFocus();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing focus here makes the search collapse, so it is not still open when the user
        // returns.
        if (searchBox.hasFocus()) {
            searchBox.clearFocus();
        }
    }

    private void initiateSearch(String searchQuery) {
        // A blank query such as "   " trims to length 0 and is ignored, which keeps the current
        // query and list.
        if (searchQuery.trim().length() == 0) {
            return;
        }
        this.searchQuery = searchQuery;
        addReplaceFragment();
    }

    private void showSearchBox() {
        // First phase: the search button and the title fade out together.
        List<Animator> animatorList = new ArrayList<>();
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(searchButton, View.ALPHA, 1.0f, 0.0f).setDuration(ANIMATION_DURATION);
        animatorList.add(alphaAnim);
        ObjectAnimator titleAlphaAnim = ObjectAnimator.ofFloat(title, View.ALPHA, 1.0f, 0.0f).setDuration(ANIMATION_DURATION);
        animatorList.add(titleAlphaAnim);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorList);
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Once they have faded, the toolbar content is swapped for the search field.
                toolbarCustomViewContainer.setVisibility(View.GONE);
                searchViewContainer.setVisibility(View.VISIBLE);
                title.setVisibility(View.GONE);
                // Waits for the next layout pass so that searchBox has a real width before its
                // pivot is set.
                searchBox.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removed first so this setup runs only once.
                        searchBox.getViewTreeObserver().removeOnPreDrawListener(this);
                        // With the pivot on the right edge, the horizontal scale makes the box
                        // grow out from its right side.
                        searchBox.setPivotX(searchBox.getWidth());
                        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(searchBox, View.ALPHA, 0.0f, 1.0f).setDuration(ANIMATION_DURATION);
                        ObjectAnimator scaleAnimator = ObjectAnimator.ofFloat(searchBox, View.SCALE_X, 0.0f, 1.0f).setDuration(ANIMATION_DURATION);
                        List<Animator> animatorList = new ArrayList<>();
                        animatorList.add(alphaAnimator);
                        animatorList.add(scaleAnimator);
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.playTogether(animatorList);
                        animatorSet.start();
                        animatorSet.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                             // Focus is requested only after the box is fully shown, which
                             // triggers the focus listener's overlay.
                             searchBox.requestFocus();
                            }
                        });
                        scaleAnimator.start();
                        // Returning false cancels this draw pass, so the box is not drawn at full
                        // size before the animation starts.
                        return false;
                    }
                });

            }
        });
    }

    /**
     * Restores the alphas that showSearchBox faded to 0, otherwise the button and title would stay
     * invisible.
     */
    private void hideSearchBox() {
        toolbarCustomViewContainer.setVisibility(View.VISIBLE);
        searchViewContainer.setVisibility(View.GONE);
        searchButton.setAlpha(1.0f);
        title.setVisibility(View.VISIBLE);
        title.setAlpha(1.0f);
    }

    @Override
    public void onStartFetchPickupPoints(String searchTerm) {
        // Builds the header from the format string, then finds the term and styles the text in
        // three spans with the term in bold. For example, in "Searching Utrecht" the term starts
        // at index 10, giving "Searching " normal, "Utrecht" bold and "" normal. An empty term
        // hides the header.
        if (!TextUtils.isEmpty(searchTerm)) {
            searchHeader.setVisibility(View.VISIBLE);
            String text=getString(R.string.checkout_label_SearchingPickUpPoint_format, searchTerm);
            int bStartIndex=text.indexOf(searchTerm);
            // If the formatted text does not contain the term, the header is left visible with its
            // previous text.
            if (bStartIndex==-1) return;
            StyleSpannableStringBuilder builder=new StyleSpannableStringBuilder(this);
            builder.append(text.substring(0,bStartIndex), R.style.select_pickup_point_activity_search_header_text_normal);
            builder.append(text.substring(bStartIndex,searchTerm.length()+bStartIndex), R.style.select_pickup_point_activity_search_header_text_bold);
            builder.append(text.substring(bStartIndex+searchTerm.length()), R.style.select_pickup_point_activity_search_header_text_normal);
            searchHeaderText.setText(builder.buildSpannable());
        } else {
            searchHeader.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFetchPickupPointsSuccess(String searchTerm) {
        // Same styling with the results format; unlike onStartFetchPickupPoints, an empty term
        // leaves the header as it is.
        if (!TextUtils.isEmpty(searchTerm)) {
            searchHeader.setVisibility(View.VISIBLE);
            String text=getString(R.string.checkout_label_ShowingPickUpPointResults_format, searchTerm);
            int bStartIndex=text.indexOf(searchTerm);
            if (bStartIndex==-1) return;
            StyleSpannableStringBuilder builder=new StyleSpannableStringBuilder(this);
            builder.append(text.substring(0,bStartIndex), R.style.select_pickup_point_activity_search_header_text_normal);
            builder.append(text.substring(bStartIndex,searchTerm.length()+bStartIndex), R.style.select_pickup_point_activity_search_header_text_bold);
            builder.append(text.substring(bStartIndex+searchTerm.length()), R.style.select_pickup_point_activity_search_header_text_normal);
            searchHeaderText.setText(builder.buildSpannable());
        }
    }

    @Override
    public void onFetchPickupPointsFailed() {
        // Failure hides the search header.
        searchHeader.setVisibility(View.GONE);
    }

    @Override
    public void onFetchPickupPointsEmptyResult() {
        // An empty result hides the header too.
        searchHeader.setVisibility(View.GONE);
    }

    @Override
    public void onPickupPointSelected(Store store) {
        // The event label is the store name with value 0, and it is tagged with the same dimension
        // 7 as the page views.
        getTracker().trackEvent(
                new AnalyticsEvent(
                        getString(R.string.ecommerce_category_ecommerce),
                        getString(R.string.ecommerce_action_selectPickupPoint),
                        store.getName(),
                        0L,
                        new AnalyticsModule.Dimension(7, getString(R.string.dimension_7_ordertype_edit))));
        // Sets dimension 6 to the store name on the tracker, which then applies to later hits.
        getTracker().setDimension(6,store.getName());
        Intent intent = new Intent();
        // The caller reads the store from "extra_store"; putExtra compiles only because Store is
        // Parcelable or Serializable.
        intent.putExtra("extra_store", store);
        setResult(Activity.RESULT_OK, intent);
        finish();
        // Passing 0 and 0 turns off the exit transition animation.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code is handled. RESULT_OK passes the data up and closes the screen,
        // RESULT_CANCELED reloads the list for the current query, and any other code is ignored.
        switch (requestCode) {
            case REQUEST_CODE_START_SELECT_DATE: {
                switch (resultCode) {
                    case Activity.RESULT_OK: {
                        setResult(resultCode, data);
                        finish();
                        overridePendingTransition(0, 0);
                    }break;
                    case Activity.RESULT_CANCELED: {
                        // Rebuilding the fragment also logs the page view again.
                        addReplaceFragment();
                    }break;
                }
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores null when nothing was searched, so the restored query stays null.
        outState.putString(BUNDLE_SEARCH_QUERY,searchQuery);
    }
}
