/*
 * Hosts the product filter fragment as a popup and returns the updated search option to the caller
 * once the user adds, removes or clears a filter. The caller's search option and filter groups
 * travel in as intent extras, are read back in startFilterListFragment, and are handed to a single
 * fragment kept under a fixed tag. Each filter change shows a centered confirmation toast. About
 * 700 ms later the toast is cancelled and the activity finishes with RESULT_OK and the option,
 * with its offset reset. The search option and list result fields survive recreation through the
 * saved instance state.
 */
package com.eldevex.jumboclient.modules.ui.activity.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.eldevex.jumboclient.modules.ui.fragment.filter.ProductFilterListFragment;
import com.obdalio.basketlegacy.domain.data.products.ProductSearchOption;
import com.obdalio.basketlegacy.ui.views.filter.FilterGroupItem;
import com.obdalio.legacy.ui.R;
import com.obdalio.product.dao.result.ProductListResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity to handle the filter options for productlists
 */
public class ProductFilterListActivity extends BaseFilterListActivity implements ProductFilterListFragment.ProductFilterListFragmentListener {

    private static final String OUTSTATE_SEARCH_OPTION = "outstate_search_option";
    private static final String OUTSTATE_LIST_RESULT = "outstate_list_result";

    private ProductSearchOption searchOption;
    private ProductListResult listResult;

    /**
     * Both casts are checked at runtime, so the search option must implement Parcelable and the
     * list must be an ArrayList, otherwise a ClassCastException is thrown here.
     */
    public static Intent getStartIntent(Context context, ProductSearchOption searchOption,
                                        List<FilterGroupItem> filterGroupItems) {
        Intent intent = new Intent(context, ProductFilterListActivity.class);
        intent.putExtra("bundle_search_option", (Parcelable) searchOption);
        intent.putParcelableArrayListExtra("bundle_filter_group_items", (ArrayList<? extends Parcelable>) filterGroupItems);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            searchOption = savedInstanceState.getParcelable(OUTSTATE_SEARCH_OPTION);
            listResult = savedInstanceState.getParcelable(OUTSTATE_LIST_RESULT);
        }
    }

    @Override
    protected void startFilterListFragment(Bundle bundle) {
        // Reads the same keys that getStartIntent writes, so renaming one key means renaming the
        // other.
        ProductSearchOption searchOption = (ProductSearchOption) bundle.get("bundle_search_option");
        ArrayList<FilterGroupItem> filterGroupItems = bundle.getParcelableArrayList("bundle_filter_group_items");

        ProductFilterListFragment fragment;
        // When the fragment manager has restored the tagged fragment after recreation, that
        // instance is reused instead of adding a second one.
        if (getSupportFragmentManager().findFragmentByTag("filter_list_fragment_tag") == null) {
            fragment = ProductFilterListFragment.newInstance(
                    searchOption, filterGroupItems);
            FragmentManager manager = getSupportFragmentManager();
            manager.beginTransaction().add(R.id.filter_fragment_container, fragment,
                    "filter_list_fragment_tag").commit();
        } else {
            fragment = (ProductFilterListFragment) getSupportFragmentManager()
                    .findFragmentByTag("filter_list_fragment_tag");
        }
        // The listener is set on both paths, so a restored fragment also reports to this activity
        // instance.
        fragment.setListener(this);
    }

    @Override
    public void onFilterAdded(final ProductSearchOption updatedSearchOption) {
        showToastMessage(updatedSearchOption, getString(R.string.core_label_filterAdded));
    }

    @Override
    public void onFilterRemoved(final ProductSearchOption updatedSearchOption) {
        showToastMessage(updatedSearchOption, getString(R.string.core_label_filterRemoved));
    }

    @Override
    public void onFiltersCleared(final ProductSearchOption updatedSearchOption) {
        showToastMessage(updatedSearchOption, getString(R.string.core_label_allFiltersRemoved));
    }

    private void filterSelectedSuccessfully(ProductSearchOption searchOption) {
        // Resetting the offset to 0 makes the returned option start from the first result; for
        // example, an option previously paged to offset 40 starts again at 0.
        searchOption.setOffset(0);

        Intent i = new Intent();
        // The option is returned under the same key it arrived with.
        i.putExtra("bundle_search_option", (Parcelable) searchOption);
        setResult(RESULT_OK, i);
        finishPopupActivity();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(OUTSTATE_SEARCH_OPTION, searchOption);
        outState.putParcelable(OUTSTATE_LIST_RESULT, listResult);
    }

    private void showToastMessage(ProductSearchOption updatedSearchOption, String message) {
        LayoutInflater inflater = getLayoutInflater();
        View toast = inflater.inflate(R.layout.caf_toast_success, null);
        TextView txtToast = (TextView) toast.findViewById(R.id.txt_toast);
        txtToast.setText(message);
        Toast toastMsg = new Toast(this);
        toastMsg.setGravity(Gravity.CENTER, 0, 0);
        toastMsg.setView(toast);
        toastMsg.show();

        // A Handler created without a looper binds to the current thread's looper, here the main
        // thread, so the delayed task runs on the UI thread.
        Handler handler = new Handler();
        // The toast stays up for 700 ms, then it is cancelled and the result is returned, so the
        // activity closes shortly after every filter change.
        handler.postDelayed(() -> {
            toastMsg.cancel();
            filterSelectedSuccessfully(updatedSearchOption);
        }, 700L);
    }
}
