package com.eldevex.jumboclient.application.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.jumboclient.modules.ui.fragment.promotions.MergeAdapter;
import com.obdalio.legacy.ui.R;

/**
 * Adds one trailing row after the merged items, showing either a loading view or an error view,
 * while fewer items are loaded than totalResultCount. T is only used to cast getItem results.
 */
public class MergePageListAdapter<T> extends MergeAdapter {

    /**
     * INVALID_TOTALCOUNT (-1) means the total is unknown, and then no loading row is added at all.
     */
    protected int totalResultCount = -1;

    private View.OnClickListener retryListener;

    /**
     * Starts true, so no page is requested until onPageSuccess or onPageFailed clears it.
     */
    private boolean disablePaging = true;

    private CafException error;

    private boolean pageFailed;

    private final int INVALID_TOTALCOUNT = -1;

    private final Context context;

    private PageListAdapterListener nextPageListener;

    public MergePageListAdapter(Context context) {
        super();
        this.context = context;
    }

    /**
     * An optional listener to add to this adapter that will be triggered when the final item is rendered and load more
     * data needs to be fetched
     * 
     * @param nextPageListener
     */
    public void setNextPageListener(PageListAdapterListener nextPageListener) {
        this.nextPageListener = nextPageListener;
    }

    public int getTotalResultCount() {
        return totalResultCount;
    }

    public void setTotalResultCount(int totalResultCount) {
        this.totalResultCount = totalResultCount;
    }

    /**
     * Should be called from the UI when a page has been success and the data set has changed through a notifiy call
     */
    public void onPageSuccess() {
        error = null;
        disablePaging = false;
        pageFailed = false;
    }

    /**
     * Should be called from the UI when loading a page fails
     * 
     * @param ex
     *            The exception that made loading the page fail
     */
    public void onPageFailed(CafException ex) {
        error = ex;
        pageFailed = true;
        // Paging is re-enabled here, but getView still will not request a page while pageFailed is
        // true. Only the retry button clears it.
        disablePaging = false;
    }

    @Override
    public int getCount() {
        int nCount = super.getCount();

        // Example: 20 loaded of 50 gives 21 rows, 50 of 50 gives 50, and 0 of 50 gives 0.
        if (totalResultCount != INVALID_TOTALCOUNT) {
            // Loading view should not be visible when the adapter contains the same amount or more then the total count
            // Or when empty.
            if (nCount < totalResultCount && nCount != 0) {
                nCount += 1;
            }
        }

        return nCount;
    }

    public void setRetryListener(View.OnClickListener retryListener) {
        this.retryListener = retryListener;
    }

    protected View getErrorView() {
        View view = LayoutInflater.from(this.context).inflate(R.layout.caf_page_list_error_view, null);

        final ErrorInfo errorInfo = new ErrorInfo(context, error);

        TextView textView = (TextView) view.findViewById(R.id.txt_error);
        textView.setText(errorInfo.errorMessage);

        view.findViewById(R.id.btn_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The loading view replaces the error view on refresh, and getView will not
                // request a page because disablePaging is true. Reloading the page is left to
                // retryListener.
                disablePaging = true;
                pageFailed = false;
                notifyDataSetChanged();
                retryListener.onClick(view);
            }
        });

        return view;
    }

    /**
     * Matches getCount: the extra row exists only when the total is known and not yet reached.
     */
    protected boolean isLoadingItemPosition(int position) {

        // If this is the last item position then assume it is the loading item
        if (position == getCount() - 1 && totalResultCount != INVALID_TOTALCOUNT) {
            // Only if the totalResults is set and the set of loaded results is less then the expected total.
            if (super.getCount() < totalResultCount) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // False to have non enabled items
        return false;
    }

    @Override
    public boolean isEnabled(int position) {

        if (isLoadingItemPosition(position)) {
            return false;
        } else {
            return super.isEnabled(position);
        }
    }

    protected View getLoadingView() {
        if (pageFailed) {
            return getErrorView();
        } else {
            return LayoutInflater.from(context).inflate(R.layout.caf_page_list_loading_view, null);
        }
    }

    /**
     * final, so subclasses cannot bypass the loading-row handling. They supply rows through the
     * merged adapters.
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        if (isLoadingItemPosition(position)) {

            // Can assume that this is the loading view
            if (!disablePaging && !pageFailed && nextPageListener != null) {
                // Make a callback to indicate a new page is required
                nextPageListener.loadNextResultPage();
            }

            // Set after the callback so redrawing the loading row, for example while scrolling,
            // does not request the same page again before onPageSuccess or onPageFailed.
            disablePaging = true;
            return getLoadingView();
        } else {
            return super.getView(position, convertView, parent);
        }
    }

    @Override
    public int getViewTypeCount() {
        // total different kinds of view + one view for the loading item
        return super.getViewTypeCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The loading row uses index super.getViewTypeCount(), the one extra type added by
        // getViewTypeCount.
        return isLoadingItemPosition(position) ? super.getViewTypeCount() : super.getItemViewType(position);
    }

    @Override
    public T getItem(int position) {
        // The loading row has no item (null) and id -1.
        return (isLoadingItemPosition(position)) ? null : (T) super.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return (isLoadingItemPosition(position)) ? -1 : super.getItemId(position);
    }

    public interface PageListAdapterListener {
        /**
         * Called if more results need to be fetched for this adapter
         */
        public void loadNextResultPage();
    }

}
