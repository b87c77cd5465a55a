/*
 * Shows a grid of the collections that contain one product, loaded page by page. The product id
 * travels in the fragment arguments from newInstance to onCreate. onViewCreated builds the grid,
 * its adapter and the content state, and onActivityCreated starts the first fetch. Each later page
 * is requested by the adapter through loadNextResultPage, which reuses fetchData with the shared
 * offset field. A tapped collection is handed to the hosting activity, which onAttach requires to
 * implement ICollectionOverview, and getToolBarContent supplies the screen title.
 */
package com.eldevex.jumboclient.modules.ui.fragment.products;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.tabnavigation.fragment.DetailToolbarProvider;
import com.eldevex.jumboclient.application.ui.adapter.AbstractPageListAdapter;
import com.eldevex.jumboclient.application.ui.component.image.JumboAsyncImageView;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateInterface;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStatePageListAdapter;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboPagingAdapterContentState;
import com.obdalio.base.data.ImageInfoItem;
import com.obdalio.base.data.ImageInfoListExtensionsKt;
import com.obdalio.basketlegacy.classwiring.products.ProductClassWiring;
import com.obdalio.basketlegacy.domain.data.products.Collection;
import com.obdalio.legacy.ui.R;
import com.obdalio.product.dao.result.CollectionsOverviewResult;

import java.util.List;

public class CollectionsOverviewFragment extends BaseAnalyticsFragment
        implements AbstractPageListAdapter.PageListAdapterListener, DetailToolbarProvider {

    private static final String EXTRA_PRODUCT_ID = "extra_product_id";

    /**
     * Number of collections asked for per request; the response may hold fewer, and offset
     * advances by what actually arrived.
     */
    private final int PAGE_SIZE = 6;

    /**
     * Index of the next collection to request. It is shared by every fetchData call and only moves
     * forward after a successful, non-empty response.
     */
    private int offset = 0;
    private String productId;
    private CollectionsAdapter collectionsAdapter;
    private JumboPagingAdapterContentState contentState;

    /**
     * Set in onAttach and used by the grid click handler, so clicks rely on the fragment being
     * attached.
     */
    private ICollectionOverview mListener;

    /**
     * onCreate reads the product id from the arguments without a null check, so the fragment must
     * be created through this method.
     */
    public static CollectionsOverviewFragment newInstance(String productId) {
        CollectionsOverviewFragment fragment = new CollectionsOverviewFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_PRODUCT_ID, productId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework recreates fragments through this no-argument constructor; the arguments set in
     * newInstance are restored with it.
     */
    public CollectionsOverviewFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        productId = getArguments().getString(EXTRA_PRODUCT_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.collections_fragment,
                container,
                false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        GridView collectionsGrid = view.findViewById(R.id.collections_grid);
        collectionsAdapter = new CollectionsAdapter(getActivity());
        collectionsAdapter.setNextPageListener(this);
        collectionsGrid.setAdapter(collectionsAdapter);
        // The click position indexes the adapter directly, so the tapped row's Collection is what
        // the activity receives.
        collectionsGrid.setOnItemClickListener((adapterView, view1, position, l) -> {
            mListener.onCollectionSelected(collectionsAdapter.getItem(position));
        });

        // The content state switches the shared layout between content, empty and error. Its
        // content listener re-runs fetchData with the current offset.
        contentState = new JumboPagingAdapterContentState((JumboContentStateInterface) view.findViewById(R.id.collections_content_state), collectionsAdapter);
        contentState.setContentListener(() -> fetchData());
        //Do not send tracking notification again when orientation changed
        if (savedInstanceState == null) {
            //View fragment event
            getTracker().trackPage(R.string.collections_view_main);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first fetch starts here, after onViewCreated, because the result callback writes to
        // contentState and collectionsAdapter, which must already exist.
        fetchData();
    }

    private void fetchData() {
        // The same request serves the first and every later page: PAGE_SIZE items starting at
        // offset, answered through a success or failure callback.
        ProductClassWiring.getProductFinderDao().getCollectionsForProduct(productId, PAGE_SIZE, offset, new ThreadingManager.CafTaskResultHandler<CollectionsOverviewResult>() {
            @Override
            public void onTaskSuccess(CollectionsOverviewResult collectionsOverviewResult) {
                // A null collections object or a total of zero shows the empty state and leaves
                // offset untouched. This check applies to every page, not only the first.
                if (collectionsOverviewResult.getCollections() != null && collectionsOverviewResult.getCollections().getTotal() != 0) {
                    contentState.setContentState();
                    // The next offset comes from the server's offset plus the items received. For
                    // example, offset 6 with 4 items gives 10, so a short page does not skip
                    // anything.
                    offset = collectionsOverviewResult.getCollections().getOffset() + collectionsOverviewResult.getCollections().getData().size();
                    // The total is given to the adapter before the new items are appended.
                    collectionsAdapter.setTotalResultCount(collectionsOverviewResult.getCollections().getTotal());
                    collectionsAdapter.add(collectionsOverviewResult.getCollections().getData());
                } else {
                    contentState.setEmptyState("");
                }
            }

            @Override
            public void onTaskFailed(CafException cafException) {
                // The exception goes to the error state. offset is unchanged, so a retry asks for
                // the same page again.
                contentState.setErrorState(cafException);
            }
        });
    }


    /**
     * The adapter calls this through setNextPageListener(this) when it wants more rows.
     */
    @Override
    public void loadNextResultPage() {
        fetchData();
    }

    /**
     * Renders each Collection as a card with up to four product images, its name and its item
     * count.
     */
    private static class CollectionsAdapter extends JumboContentStatePageListAdapter<Collection> {

        private final Context context;

        public CollectionsAdapter(final Context context) {
            super(context);
            this.context = context;
        }

        @Override
        protected View getRowView(int position, View v, ViewGroup parent) {
            final Collection collection;
            final ViewHolder viewHolder;
            // A new row is inflated once and its child views are cached in a ViewHolder tag.
            // Recycled rows skip the findViewById lookups.
            if (v == null) {
                viewHolder = new ViewHolder();
                v = LayoutInflater.from(context).inflate(R.layout.collection_overview_item, null);
                viewHolder.container = (ViewGroup) v.findViewById(R.id.collection_item_container);
                viewHolder.imgProductTopLeft = (JumboAsyncImageView) v.findViewById(R.id.collection_image_top_left);
                viewHolder.imgProductTopRight = (JumboAsyncImageView) v.findViewById(R.id.collection_image_top_right);
                viewHolder.imgProductBottomLeft = (JumboAsyncImageView) v.findViewById(R.id.collection_image_bottom_left);
                viewHolder.imgProductBottomRight = (JumboAsyncImageView) v.findViewById(R.id.collection_image_bottom_right);
                viewHolder.title = (TextView) v.findViewById(R.id.collection_title);
                viewHolder.totalText = (TextView) v.findViewById(R.id.collection_total_products);
                v.setTag(viewHolder);
            } else {
                viewHolder = ((ViewHolder) v.getTag());
            }

            LinearLayout.LayoutParams lp =
                    (LinearLayout.LayoutParams) viewHolder.container.getLayoutParams();
            // Alignment alternates by position: 0 is right, 1 is left, 2 is right. It is set on
            // every bind because a recycled row keeps the layout params of its previous position.
            if (position % 2 == 0) {
                lp.gravity = Gravity.RIGHT;
            } else {
                lp.gravity = Gravity.LEFT;
            }
            viewHolder.container.setLayoutParams(lp);

            collection = this.getItem(position);
            // Picking images needs the measured height of the bottom-left view, which is not known
            // until layout. The work therefore waits for the pre-draw pass and removes its
            // listener so it runs once per bind.
            viewHolder.imgProductBottomLeft.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    viewHolder.imgProductBottomLeft.getViewTreeObserver().removeOnPreDrawListener(this);

                    // Images at least as tall as the view fill the slots in order: bottom-left,
                    // bottom-right, top-left, then top-right. The nesting stops at the first
                    // missing or null entry.
                    List<ImageInfoItem> imageInfoListWithMinimumHeight = ImageInfoListExtensionsKt.getImageListWithMinimumHeight(collection.getImageInfo().getPrimaryView(), viewHolder.imgProductBottomLeft.getHeight());
                    if (imageInfoListWithMinimumHeight.size() > 0 && imageInfoListWithMinimumHeight.get(0) != null) {
                        viewHolder.imgProductBottomLeft.setImageInfo(imageInfoListWithMinimumHeight.get(0));
                        if (imageInfoListWithMinimumHeight.size() > 1 && imageInfoListWithMinimumHeight.get(1) != null) {
                            viewHolder.imgProductBottomRight.setImageInfo(imageInfoListWithMinimumHeight.get(1));
                            if (imageInfoListWithMinimumHeight.size() > 2 && imageInfoListWithMinimumHeight.get(2) != null) {
                                viewHolder.imgProductTopLeft.setImageInfo(imageInfoListWithMinimumHeight.get(2));
                                if (imageInfoListWithMinimumHeight.size() > 3 && imageInfoListWithMinimumHeight.get(3) != null) {
                                    viewHolder.imgProductTopRight.setImageInfo(imageInfoListWithMinimumHeight.get(3));
                                }
                            }
                        }
                    }
                    // Clears the slots the list could not fill, so a recycled row does not keep
                    // images from the collection it showed before.
                    disableImagesForSize(viewHolder, imageInfoListWithMinimumHeight);
                    // Returning true lets the pending draw go ahead.
                    return true;
                }
            });

            viewHolder.title.setText(collection.getName());
            // The item count is cast to int and used both to pick the plural form and as the
            // number in the text.
            viewHolder.totalText.setText(context.getResources().getQuantityString(R.plurals.products_label_collectionProducts_format, (int) collection.getNumberOfItems(), (int) collection.getNumberOfItems()));
            return v;
        }

        private void disableImagesForSize(ViewHolder viewHolder, List<ImageInfoItem> itemInfoList) {
            // The cases fall through on purpose. Size 0 clears all four slots, 1 clears all but
            // bottom-left, 2 clears both top slots, 3 clears only top-right, and 4 or more clears
            // nothing.
            switch (itemInfoList.size()) {
                case 0:
                    viewHolder.imgProductBottomLeft.setImageDrawable(null);
                    viewHolder.imgProductBottomRight.setImageDrawable(null);
                    viewHolder.imgProductTopLeft.setImageDrawable(null);
                case 1:
                    viewHolder.imgProductBottomRight.setImageDrawable(null);
                    viewHolder.imgProductTopLeft.setImageDrawable(null);
                    // don't break
                case 2:
                    viewHolder.imgProductTopLeft.setImageDrawable(null);
                    // don't break
                case 3:
                    viewHolder.imgProductTopRight.setImageDrawable(null);
                    break;
            }
        }


        @Override
        public long getItemId(int position) {
            // Every row reports id 0; clicks are resolved by position in onViewCreated instead.
            return 0;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return true;
        }

        /**
         * Every row is clickable, which the grid's item click listener depends on.
         */
        @Override
        public boolean isEnabled(int position) {
            return true;
        }

        private static class ViewHolder {
            JumboAsyncImageView imgProductTopLeft;
            JumboAsyncImageView imgProductTopRight;
            JumboAsyncImageView imgProductBottomLeft;
            JumboAsyncImageView imgProductBottomRight;
            ViewGroup container;
            TextView totalText;
            TextView title;
        }
    }

    /**
     * The cast fails fast when the host does not implement the callback. The rethrown exception
     * names the interface it needs.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mListener = (ICollectionOverview) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement ICollectionOverview");
        }
    }

    /**
     * This screen adds no overlay to the detail toolbar.
     */
    @Override
    public View getOverlayContent(Context context, ViewGroup viewGroup, View view) {
        return null;
    }

    /**
     * Inflates the toolbar title layout into the given parent without attaching it, and sets the
     * fixed collections title.
     */
    @Override
    public View getToolBarContent(Context context, ViewGroup viewGroup, View view) {
        ViewGroup toolbarViewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.detail_navigation_toolbar_title, viewGroup, false);
        TextView title = (TextView) toolbarViewGroup.findViewById(R.id.toolbar_title);
        title.setText(context.getString(R.string.products_screenTitle_collections));
        return toolbarViewGroup;
    }

    /**
     * Implemented by the hosting activity to receive the collection tapped in the grid.
     */
    public interface ICollectionOverview {
        public void onCollectionSelected(Collection collection);
    }
}
