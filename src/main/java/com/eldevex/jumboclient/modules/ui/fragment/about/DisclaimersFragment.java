/*
 * Lists disclaimer and info entries whose set and order come from the about_disclaimers_list
 * resource array. onViewCreated builds the entries into an adapter; on a tap it opens the entry's
 * intent and then calls its analytics hook. Every entry opens ContentInfoModuleActivity with a
 * screen-title resource and a content-type string, so the entries differ only in those two values.
 * Each entry tracks a page view rather than an action event.
 */
package com.eldevex.jumboclient.modules.ui.fragment.about;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.eldevex.jumboclient.R;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.obdalio.more.about.AboutItem;
import com.eldevex.jumboclient.modules.ui.activity.about.ContentInfoModuleActivity;
import com.obdalio.more.about.AboutAdapter;

import java.util.ArrayList;
import java.util.List;

public class DisclaimersFragment extends BaseAnalyticsFragment {

    /**
     * Public no-argument constructor; the fragment takes no arguments.
     */
    public DisclaimersFragment() {
        super();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.about_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final AboutAdapter adapter = new AboutAdapter(getActivity());
        adapter.add(createDisclaimersItems());
        final ListView listView = (ListView) view.findViewById(R.id.list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Subtracts the header count to turn a list position into an adapter index. No
                // header is added here, so the position and the index are equal.
                AboutItem item = (AboutItem) adapter.getItem(position - listView.getHeaderViewsCount());
                // Analytics run after startActivity, so a failed start leaves the tap untracked.
                startActivity(item.getIntent());
                item.trackAnalytics();
            }
        });
        listView.setAdapter(adapter);
    }

    /**
     * Entries follow the array order. Unknown ids and non-resource slots (read as 0) are skipped,
     * and a repeated id yields a repeated entry.
     */
    private List<AboutItem> createDisclaimersItems() {
        ArrayList<AboutItem> disclaimerItems = new ArrayList<>();
        TypedArray items = getResources().obtainTypedArray(R.array.about_disclaimers_list);
        for (int i = 0; i<items.length(); i++) {
            int id = items.getResourceId(i, 0);
            if (id == R.id.about_item_price_disclaimer) {
                disclaimerItems.add(createPriceDisclaimer());
            } else if (id == R.id.about_item_promotion_disclaimer) {
                disclaimerItems.add(createPromotionsDisclaimer());
            } else if (id == R.id.about_item_nix18) {
                disclaimerItems.add(createNixInfo());
            } else if (id == R.id.about_item_noshippingFee) {
                disclaimerItems.add(createNoShippingFeeInfo());
            }
        }
        // Releases the TypedArray after all ids are read; it must not be used after this.
        items.recycle();
        return disclaimerItems;
    }

    private AboutItem createPriceDisclaimer() {
        AboutItem item = new AboutItem() {
            @Override
            public void trackAnalytics() {
                // Tracks a page view named by a service_view string.
                getTracker().trackPage(getString(R.string.service_view_priceDisclaimer));
            }
        };
        item.setTitle(getString(R.string.service_label_priceDisclaimer));
        // The screen title goes in as a resource id and the content type as a string resolved
        // here; both decide what the opened screen shows.
        item.setIntent(ContentInfoModuleActivity.getStartIntent(getActivity(), R.string.service_screenTitle_priceDisclaimer,
                getString(R.string.content_type_price_disclaimer)));
        item.setIconId(R.drawable.core_chevron_right);
        return item;
    }

    private AboutItem createPromotionsDisclaimer() {
        AboutItem item = new AboutItem() {
            @Override
            public void trackAnalytics() {
                getTracker().trackPage(getString(R.string.service_view_promotionDisclaimer));

            }
        };
        item.setTitle(getString(R.string.service_label_promotionDisclaimer));
        item.setIntent(ContentInfoModuleActivity.getStartIntent(getActivity(), R.string.service_screenTitle_promotionDisclaimer,
                getString(R.string.content_type_promotion_disclaimer)));
        item.setIconId(R.drawable.core_chevron_right);
        return item;
    }

    private AboutItem createNixInfo() {
        AboutItem item = new AboutItem() {
            @Override
            public void trackAnalytics() {
                getTracker().trackPage(getString(R.string.service_view_aboutNix));
            }
        };
        item.setTitle(getString(R.string.service_label_aboutNix));
        item.setIntent(ContentInfoModuleActivity.getStartIntent(getActivity(), R.string.service_screenTitle_aboutNix,
                getString(R.string.content_type_nixinfo)));
        item.setIconId(R.drawable.core_chevron_right);
        return item;
    }

    private AboutItem createNoShippingFeeInfo() {
        AboutItem item = new AboutItem() {
            @Override
            public void trackAnalytics() {
                // Passes the view name as a resource id rather than as a resolved string, unlike
                // the other three entries.
                getTracker().trackPage(R.string.service_view_noShippingFee);
            }
        };
        item.setTitle(getString(R.string.service_label_noShippingFeeDisclaimer));
        item.setIntent(ContentInfoModuleActivity.getStartIntent(getActivity(), R.string.service_screenTitle_noShippingFeeDisclaimer,
                getString(R.string.content_type_shippingfeeinfo)));
        item.setIconId(R.drawable.core_chevron_right);
        return item;
    }
}
