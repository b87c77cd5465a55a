/*
 * Shows a sort menu with four options, each drawn as a pair of checked and empty icons where only
 * one of the pair is visible. The last chosen ordering comes in as a string argument and marks its
 * row when the view is created. Tapping a row re-marks the icons and reports a numeric code to the
 * hosting activity through SortMenuListener. Touching the backdrop or the close button reports 0
 * instead. The activity must be attached, and cast to the listener, before any of these callbacks
 * run.
 */
package com.eldevex.jumboclient.modules.ui.fragment.products;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.obdalio.legacy.ui.R;

public class ProductsSortMenuFragment extends BaseAnalyticsFragment {

    /**
     * Argument key for the ordering string; its values are the names compared in
     * setViewByLastSortingChoice, such as "priceAsc".
     */
    private static final String ARG_LAST_SORTING_CHOICE = "lastSortingChoice";
    private ImageView popularityCheckedIcon;
    private ImageView popularityEmptyIcon;

    private ImageView priceAscCheckedIcon;
    private ImageView priceAscEmptyIcon;

    private ImageView priceDescCheckedIcon;
    private ImageView priceDescEmptyIcon;

    private ImageView priceUnitAscCheckedIcon;
    private ImageView priceUnitAscEmptyIcon;

    /**
     * Set in onAttach from the hosting activity; every close path wired in onViewCreated calls it.
     */
    private SortMenuListener sortMenuListener;

    /**
     * Passing null is allowed: the view then marks popularity, the default in
     * setViewByLastSortingChoice.
     */
    public static ProductsSortMenuFragment newInstance(String lastSelectedOrdering) {
        Bundle args = new Bundle();
        args.putString(ARG_LAST_SORTING_CHOICE, lastSelectedOrdering);

        ProductsSortMenuFragment fragment = new ProductsSortMenuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_products_sort_menu, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        popularityCheckedIcon = view.findViewById(R.id.iv_popularity_icon_checked);
        popularityEmptyIcon = view.findViewById(R.id.iv_popularity_icon_empty);

        priceAscCheckedIcon = view.findViewById(R.id.iv_price_asc_icon_checked);
        priceAscEmptyIcon = view.findViewById(R.id.iv_price_asc_icon_empty);

        priceDescCheckedIcon = view.findViewById(R.id.iv_price_desc_icon_checked);
        priceDescEmptyIcon = view.findViewById(R.id.iv_price_desc_icon_empty);

        priceUnitAscCheckedIcon = view.findViewById(R.id.iv_price_unit_asc_icon_checked);
        priceUnitAscEmptyIcon = view.findViewById(R.id.iv_price_unit_asc_icon_empty);

        // The icons must be bound above before this call, since it sets visibility on all eight of
        // them.
        setViewByLastSortingChoice(requireArguments().getString(ARG_LAST_SORTING_CHOICE));

        // The listener removes itself first so that one gesture, which can deliver several touch
        // events, reports the close result 0 only once; returning true consumes the event.
        view.findViewById(R.id.products_sort_fragment_layout).setOnTouchListener((view1, motionEvent) -> {
            view.findViewById(R.id.products_sort_fragment_layout).setOnTouchListener(null);
            sortMenuListener.onMenuClosedWithResult(0);
            return true;
        });

        // Each row marks its own option before reporting, so the icons already show the new
        // choice; the codes are 700 for popularity, 701 for price ascending, 702 for price
        // descending and 703 for unit price ascending.
        view.findViewById(R.id.ll_sort_popularity).setOnClickListener(view12 -> {
            setViewByLastSortingChoice("popularity");
            sortMenuListener.onMenuClosedWithResult(700);
        });

        view.findViewById(R.id.ll_sort_price_asc).setOnClickListener(view13 -> {
            setViewByLastSortingChoice("priceAsc");
            sortMenuListener.onMenuClosedWithResult(701);
        });

        view.findViewById(R.id.ll_sort_price_desc).setOnClickListener(view14 -> {
            setViewByLastSortingChoice("priceDesc");
            sortMenuListener.onMenuClosedWithResult(702);
        });

        view.findViewById(R.id.ll_sort_price_unit_asc).setOnClickListener(view15 -> {
            setViewByLastSortingChoice("priceUnitAsc");
            sortMenuListener.onMenuClosedWithResult(703);
        });

        view.findViewById(R.id.ll_sort_menu_close).setOnClickListener(view16 -> sortMenuListener.onMenuClosedWithResult(0));

    }

    /**
     * Shows the checked icon and hides the empty one for the option whose name equals the
     * argument, and does the reverse for the other three; for "priceDesc" only
     * priceDescCheckedIcon is visible among the checked icons. A string matching none of the four
     * names leaves every row showing its empty icon.
     */
    private void setViewByLastSortingChoice(String lastSelectedOption) {
        if (lastSelectedOption == null) {
            lastSelectedOption = "popularity";
        }

        priceUnitAscCheckedIcon.setVisibility(lastSelectedOption.equals("priceUnitAsc") ? View.VISIBLE : View.GONE);
        priceUnitAscEmptyIcon.setVisibility(lastSelectedOption.equals("priceUnitAsc") ? View.GONE : View.VISIBLE);

        priceAscCheckedIcon.setVisibility(lastSelectedOption.equals("priceAsc") ? View.VISIBLE : View.GONE);
        priceAscEmptyIcon.setVisibility(lastSelectedOption.equals("priceAsc") ? View.GONE : View.VISIBLE);

        popularityCheckedIcon.setVisibility(lastSelectedOption.equals("popularity") ? View.VISIBLE : View.GONE);
        popularityEmptyIcon.setVisibility(lastSelectedOption.equals("popularity") ? View.GONE : View.VISIBLE);

        priceDescCheckedIcon.setVisibility(lastSelectedOption.equals("priceDesc") ? View.VISIBLE : View.GONE);
        priceDescEmptyIcon.setVisibility(lastSelectedOption.equals("priceDesc") ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Casts the activity, not the context; if the activity does not implement
        // SortMenuListener, the stack trace is printed and the field stays null.
        try {
            sortMenuListener = (SortMenuListener) getActivity();
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    /**
     * Implemented by the hosting activity; resultCode is 0 when the menu is dismissed, otherwise
     * 700 to 703 for the chosen option.
     */
    public interface SortMenuListener {
        void onMenuClosedWithResult(int resultCode);
    }
}
