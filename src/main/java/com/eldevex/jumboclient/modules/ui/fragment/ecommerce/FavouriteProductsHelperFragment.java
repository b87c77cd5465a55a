/*
 * Shows a grid of products that the user can mark or unmark as favourites, then reports the chosen
 * ones to the host activity when Done is tapped. The product list arrives through the arguments
 * set by create. It is stripped of nulls and repeated ids, then handed to
 * FavouriteProductsHelperRecyclerViewAdapter together with a header view at position 0. Each add
 * or remove click saves or deletes the favourite through the favourite product DAO, updates the
 * adapter's checked list, tracks an event and refreshes the grid. Done passes the checked list to
 * FavouriteProductsHelperListener, which the host must implement.
 */
package com.eldevex.jumboclient.modules.ui.fragment.ecommerce;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.jumboclient.R;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.modules.domain.data.products.Product;
import com.eldevex.jumboclient.modules.ui.adapter.ecommerce.FavouriteProductsHelperRecyclerViewAdapter;
import com.eldevex.jumboclient.modules.ui.classwiring.products.ProductClassWiring;

import java.util.ArrayList;
import java.util.List;

public class FavouriteProductsHelperFragment extends BaseAnalyticsFragment {

    /**
     * Number of grid columns; the header takes all of them and each product takes one.
     */
    private static int SPAN_COUNT = 3;

    private static final String FAVORITABLE_LIST = "FAVORITABLE_LIST";

    private FavouriteProductsHelperListener favouriteProductsHelperListener;
    private RecyclerView favouriteProductsRecyclerView;
    private FavouriteProductsHelperRecyclerViewAdapter adapter;
    private TypefaceButton doneButton;

    public FavouriteProductsHelperFragment() {
    }

    public static FavouriteProductsHelperFragment create(List<Product> favoritableList) {
        Bundle bundle = new Bundle();
        // The cast requires the caller's list to be an ArrayList at runtime; any other List type
        // throws ClassCastException here.
        bundle.putParcelableArrayList(FAVORITABLE_LIST, (ArrayList<? extends Parcelable>) favoritableList);

        FavouriteProductsHelperFragment fragment = new FavouriteProductsHelperFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.favourite_products_helper_fragment, container, false);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Rethrows a failed cast with a message naming the activity and the interface it must
            // implement.
            favouriteProductsHelperListener = (FavouriteProductsHelperListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement " + FavouriteProductsHelperListener.class.getName());
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        favouriteProductsRecyclerView = (RecyclerView) view.findViewById(R.id.favourite_products_helper_grid);
        doneButton = (TypefaceButton) view.findViewById(R.id.favourite_products_helper_done_button);

        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), SPAN_COUNT);

        // The header spans the full row
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With SPAN_COUNT 3, position 0 fills a row of three spans and positions 1, 2 and
                // 3 share the next row, so product cells are laid out three per row below the
                // header.
                return (position == 0) ? SPAN_COUNT : 1;
            }
        });

        favouriteProductsRecyclerView.setLayoutManager(layoutManager);

        // Inflated against the RecyclerView for its layout parameters but not attached, because it
        // is given to the adapter to display.
        View header = LayoutInflater.from(getContext()).inflate(R.layout.favourite_products_helper_header, favouriteProductsRecyclerView, false);

        adapter = new FavouriteProductsHelperRecyclerViewAdapter(header, getFavoritableListWithoutDuplicates(getArguments().<Product>getParcelableArrayList(FAVORITABLE_LIST)));
        favouriteProductsRecyclerView.setAdapter(adapter);

        favouriteProductsRecyclerView.addItemDecoration(new ItemOffsetDecoration(getContext(), R.dimen.favourite_products_helper_spacing));

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (favouriteProductsHelperListener != null) {
                    favouriteProductsHelperListener.onDoneClicked(adapter.getCheckedProductList());
                }
            }
        });

        adapter.setFavouriteProductsListener(new FavouriteProductsHelperRecyclerViewAdapter.FavouriteProductsListener() {
            @Override
            public void addClicked(Product product) {
                // Saves the product as a favourite with its price cleared and records it as
                // checked so a later Done click includes it, then redraws the whole grid so the
                // item's new state shows.
                product.getPrices().setPrice(null);
                ProductClassWiring.getFavouriteProductDao().addFavourite(product);
                adapter.getCheckedProductList().add(product);
                trackEvent(getString(R.string.pageActions_category_pageActions), getString(R.string.pageActions_action_favoriteProduct), product.getId(), 0L);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void removeClicked(Product product) {
                ProductClassWiring.getFavouriteProductDao().removeFavourite(product);
                // Mirrors addClicked: the favourite is deleted and the product leaves the checked
                // list, so Done no longer reports it.
                adapter.getCheckedProductList().remove(product);
                trackEvent(getString(R.string.pageActions_category_pageActions), getString(R.string.pageActions_action_unFavoriteProduct), product.getId(), 0L);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Keeps input order, drops null entries, and keeps only the first of any products whose
     * getId() values compare equal with ==; for example ids A, null, B, A give A, B. Each check
     * scans the kept list, so the cost grows with the square of the list size.
     */
    private List<Product> getFavoritableListWithoutDuplicates(List<Product> favoritableList) {
        List<Product> favoritableListWithoutDuplicates = new ArrayList<>();
        for (Product product : favoritableList) {
            if (product != null && !isAlreadyInFavoritableList(product, favoritableListWithoutDuplicates)) {
                favoritableListWithoutDuplicates.add(product);
            }
        }
        return favoritableListWithoutDuplicates;
    }

    /**
     * Linear search of the kept products, comparing ids with ==.
     */
    private boolean isAlreadyInFavoritableList(Product product, List<Product> favoritableListWithoutDuplicates) {
        for (Product favoritableProduct : favoritableListWithoutDuplicates) {
            if (favoritableProduct.getId() == product.getId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds the same spacing around every product cell and offsets the header in the opposite
     * direction.
     */
    public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

        private int mItemOffset;

        public ItemOffsetDecoration(int itemOffset) {
            mItemOffset = itemOffset;
        }

        public ItemOffsetDecoration(@NonNull Context context, @DimenRes int itemOffsetId) {
            // Converts a dimension resource into whole pixels for the offset.
            this(context.getResources().getDimensionPixelSize(itemOffsetId));
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Position 0 is the header: with an offset of 8 px it gets -8 on left, top and right,
            // which pulls it 8 px outward on those sides, and +8 below, while every product cell
            // gets 8 px on all four sides.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.set(-mItemOffset, -mItemOffset, -mItemOffset, mItemOffset);
            } else {
                outRect.set(mItemOffset, mItemOffset, mItemOffset, mItemOffset);
            }
        }
    }

    public interface FavouriteProductsHelperListener {
        /**
         * Receives the adapter's checked list as returned by getCheckedProductList, not a copy
         * made here.
         */
        void onDoneClicked(List<Product> favouriteProducts);
    }
}
