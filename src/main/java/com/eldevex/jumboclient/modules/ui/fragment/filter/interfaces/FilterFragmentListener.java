package com.eldevex.jumboclient.modules.ui.fragment.filter.interfaces;

import com.eldevex.jumboclient.modules.ui.fragment.filter.FilterHeaderTextProvider;
import com.obdalio.basketlegacy.ui.views.filter.FilterGroupItem;

import java.util.List;

/**
 * This interface gets implemented in several fragments which can display a listView
 */
public interface FilterFragmentListener {
    /**
     * Called when a fetch is started to notify the fragment that is should display a loading state
     */
    void onStartFetchData();
    /**
     * Called when a fetch data doesn't have a result
     * @param filters the filters that are selcted
     * @param currentPage the currentpage
     */
    void onFetchDataEmptyResult(List<FilterGroupItem> filters, int currentPage);
    /**
     * Called when a fetchData returned with success
     * @param currentPage the current page to fetch data from
     * @param productItemAdapterItemList The list of products
     * @param total the total of products
     * @param filterHeaderInterface and interface to fill the header of the listview with (using this method the implementing class can decide what to do with the F& B data
     */
    void onFetchDataSuccess(int currentPage, List<FilterGroupItem> productItemAdapterItemList, int total, FilterHeaderTextProvider filterHeaderInterface);
    /**
     * Called when a fetchData failed
     */
    void onFetchDataFailed();

}
