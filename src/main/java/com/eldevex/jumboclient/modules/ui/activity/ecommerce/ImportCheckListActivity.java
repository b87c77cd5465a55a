/*
 * Lets the user review a shopping list before it is imported into an order. It shows
 * CheckListFragment with the list from the start intent and an allow-skip flag. When the fragment
 * reports that it is finished, the edited list data is returned with RESULT_OK. Page views and
 * skip events are tracked with analytics dimension 7 set to the edit order type.
 */
package com.eldevex.jumboclient.modules.ui.activity.ecommerce;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.R;
import com.obdalio.analytics.AnalyticsModule;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.eldevex.jumboclient.application.tabnavigation.activity.AbstractActivity;
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingList;
import com.obdalio.basketlegacy.manager.impl.ShoppingListImpl;
import com.eldevex.jumboclient.modules.ui.fragment.ecommerce.CheckListFragment;

public class ImportCheckListActivity extends AbstractActivity implements CheckListFragment.CheckListListener {

    private static final String FRAGMENT_TAG = "check_list_fragment";
    /**
     * Used both for the list in the start intent and for the edited list data in the result
     * intent.
     */
    public static final String BUNDLE_SL = "bundle_sl";
    private static final String BUNDLE_ALLOW_SKIP = "bundle_allow_skip";

    public static Intent getIntentToStartActivity(Context context, ShoppingListImpl sl, boolean allowSkip) {
        final Intent intent = new Intent(context, ImportCheckListActivity.class);
        intent.putExtra(BUNDLE_SL, sl);
        intent.putExtra(BUNDLE_ALLOW_SKIP, allowSkip);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.check_list_activity);

        final TypefaceTextView toolbarTitle = (TypefaceTextView) findViewById(R.id.toolbar_title);
        toolbarTitle.setText(getString(R.string.checkout_screenTitle_checkList));

        ShoppingListImpl slToCheck = getIntent().getParcelableExtra(BUNDLE_SL);
        // A missing flag defaults to false, so skipping is not offered unless the caller asks for
        // it.
        boolean allowSkip = getIntent().getBooleanExtra(BUNDLE_ALLOW_SKIP, false);

        // The fragment and page view are only added on first creation, because the fragment
        // manager restores the fragment after recreation.
        if (savedInstanceState == null) {
            addReplaceFragment(slToCheck, allowSkip);

            // tracking
            getTracker().trackPage(getString(R.string.ecommerce_view_convertVagueTerms),
                    new AnalyticsModule.Dimension(
                            7,
                            getString(R.string.dimension_7_ordertype_edit)
                    )
            );
        }
    }

    private void addReplaceFragment(final ShoppingListImpl sl, boolean allowSkip) {
        CheckListFragment checkListFragment = CheckListFragment.newInstance(sl, allowSkip);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, checkListFragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    @Override
    public void onCheckListFinished(ShoppingList modifiedShoppingList) {
        Intent intent = new Intent();
        // Only the list's data object is returned, not the ShoppingList wrapper.
        intent.putExtra(BUNDLE_SL, modifiedShoppingList.getShoppingListData());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onTrackSkipCheckShoppingList() {
        getTracker().trackEvent(
                new AnalyticsEvent(getString(R.string.ecommerce_category_ecommerce),
                        getString(R.string.ecommerce_action_skipCheckShoppingList),
                        null,
                        0L,
                        new AnalyticsModule.Dimension(7, getString(R.string.dimension_7_ordertype_edit)))
        );
    }
}
