package com.eldevex.jumboclient.application.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.obdalio.legacy_uicomponent.R;

import java.util.List;

/**
 * Shows one extra trailing row while fewer items than totalResultCount are loaded. Rendering that
 * row requests the next page, or shows an error row after a failed page.
 */
public abstract class AbstractPageListAdapter<T> extends ListAdapter<T> {

    public static final int INVALID_TOTALCOUNT = -1;
    private final Context context;
    private PageListAdapterListener nextPageListener;
    private int totalResultCount = INVALID_TOTALCOUNT;
    /** prevents requesting the next page again until new data or a page result arrives */
    private boolean disablePaging = true;

    private boolean pageFailed;

    private CafException error;

    private View.OnClickListener retryListener;

    public AbstractPageListAdapter(Context context) {
        this.context = context;
    }

    public void setNextPageListener(PageListAdapterListener nextPageListener) {
        this.nextPageListener = nextPageListener;
    }

    public int getTotalResultCount() {
        return totalResultCount;
    }


    public void setTotalResultCount(int totalResultCount) {
        this.totalResultCount = totalResultCount;
    }

    @Override
    public void setList(List<T> list) {
        // re-enable paging so the next page request will go through
        disablePaging = false;
        super.setList(list);
    }

    @Override
    public void add(List<T> list) {
        disablePaging = false;
        super.add(list);
    }

    public void addToList(T item) {
        disablePaging = false;
        getList().add(item);
    }

    public void onPageSuccess() {
        error = null;
        disablePaging = false;
        pageFailed = false;
    }

    /**
     * Paging is re-enabled, but pageFailed still blocks the request in getView until retry clears
     * it.
     */
    public void onPageFailed(CafException e) {
        error = e;
        pageFailed = true;
        disablePaging = false;
    }

    /**
     * returns extra item for the pageLoading view
     * if the total result count is not set,
     * there should not be an extra item
     */
    @Override
    public int getCount() {
        int count = super.getCount();

        //must not return extra view if there are no elements in the adapter
        if (totalResultCount != INVALID_TOTALCOUNT && count < totalResultCount && count != 0) {
            count++;
        }

        return count;
    }

    public void setRetryListener(View.OnClickListener l) {
        retryListener = l;
    }

    /**
     * returns the error view and binds its retry listener to retry
     */
    protected View getErrorView() {

        View v = LayoutInflater.from(context).inflate(R.layout.caf_page_list_error_view, null);

        ErrorInfo info = new ErrorInfo(context, error);

        TextView txt = (TextView) v.findViewById(R.id.txt_error);

        txt.setText(info.errorMessage);

        v.findViewById(R.id.btn_retry).setOnClickListener(retryButton -> {
            // Blocks paging so the redraw shows the loading row without firing a second request.
            // retryListener must be set before this is tapped.
            disablePaging = true;
            pageFailed = false;
            notifyDataSetChanged();

            retryListener.onClick(retryButton);
        });
        return v;
    }

    protected boolean isLoadingItemPosition(int position) {
        //the loading item should be last item
        return position == (getCount() - 1) && (totalResultCount != INVALID_TOTALCOUNT && super.getCount() < totalResultCount);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        if (isLoadingItemPosition(position)) {
            return false;
        }
        return super.isEnabled(position);
    }

    protected View getLoadingView() {
        if (pageFailed) {
            return getErrorView();
        } else {
            return LayoutInflater.from(context).inflate(R.layout.caf_page_list_loading_view, null);
        }
    }

    /**
     * Final, so subclasses supply normal rows through getRowView only.
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (isLoadingItemPosition(position)) {
            // Fires at most once per enable. Repeated getView calls for the same row during layout
            // only show the loading view until new data, a page result or clear re-enables paging.
            if (!disablePaging && !pageFailed && nextPageListener != null) {
                nextPageListener.loadNextResultPage();
            }
            disablePaging = true;
            return getLoadingView();
        } else {
            return getRowView(position, convertView, parent);
        }
    }

    @Override
    public int getViewTypeCount() {
        // must return 1 after super return since we have 1 more views now
        return super.getViewTypeCount() + 1;
    }


    @Override
    public int getItemViewType(int position) {
        // The loading row gets the one extra type. If super has types 0 and 1, the loading row
        // uses 2.
        return isLoadingItemPosition(position) ? super.getViewTypeCount() : super.getItemViewType(position);
    }


    /**
     * returns the row view, the view that normally
     * would be returned from getView
     */
    protected abstract View getRowView(int position, View convertView, ViewGroup parent);

    @Override
    public T getItem(int position) {
        if (isLoadingItemPosition(position)) {
            return null;
        }
        return super.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        if (isLoadingItemPosition(position)) {
            return -1;
        }
        return super.getItemId(position);
    }

    @Override
    public void clear() {
        super.clear();
        // No loading row is shown until a new total is set.
        totalResultCount = INVALID_TOTALCOUNT;
        disablePaging = false;
        pageFailed = false;
        error = null;
    }

    /**
     * returns the original result count.
     * Calling this method while paging,
     * will not include the page view
     */
    public int getResultCount() {
        return super.getCount();
    }

    public interface PageListAdapterListener {

        void loadNextResultPage();

    }

}
