/*
 * Merges paged sub-adapters for order history and acts as a content-state target. Error and
 * content states map to the superclass page-failed and page-success calls, retry clicks go to a
 * ContentStateListener, and busy and empty calls do nothing. The public constants are view-type
 * values that sub-adapters can report. Each position's type comes from the sub-adapter covering
 * that position, with 0 as the fallback. The declared type count is one more than the largest
 * constant.
 */
package com.eldevex.jumboclient.application.ui.views.contentstate;

import android.content.Context;
import android.widget.Adapter;
import android.widget.BaseAdapter;

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.jumboclient.application.ui.adapter.MergePageListAdapter;

public class OrderHistoryMergePageListAdapter<T> extends MergePageListAdapter<T> implements JumboContentStateInterface {

    /**
     * The constants run from 1 to 11, leaving 0 for the no-adapter fallback in getItemViewType.
     */
    public static final int VIEW_TYPE_ONGOING = 1;
    public static final int VIEW_TYPE_OPEN = 2;
    public static final int VIEW_TYPE_READY_TO_PICKUP = 3;
    public static final int VIEW_TYPE_READY_TO_DELIVER = 4;
    public static final int VIEW_TYPE_CLOSED_CANCELLED = 5;
    public static final int VIEW_TYPE_CLOSED_COMPLETED = 6;
    public static final int VIEW_TYPE_HEADER_OPEN = 7;
    public static final int VIEW_TYPE_HEADER_ONGOING = 8;
    public static final int VIEW_TYPE_HEADER_READY_TO_PICKUP = 9;
    public static final int VIEW_TYPE_HEADER_READY_TO_DELIVER = 10;
    public static final int VIEW_TYPE_HEADER_CLOSED_CANCELLED = 11;

    public OrderHistoryMergePageListAdapter(Context context) {
        super(context);
    }

    @Override
    public void setErrorState(CafException e) {
        onPageFailed(e);
    }

    @Override
    public void setContentState() {
        onPageSuccess();
    }

    @Override
    public void setContentListener(final ContentStateListener contentStateListener) {
        // The clicked view is not used; each retry calls onRetry.
        setRetryListener(view -> contentStateListener.onRetry());
    }

    @Override
    public void addAdapter(final BaseAdapter adapter) {
        super.addAdapter(adapter);
    }

    @Override
    public int getItemViewType(int position) {
        Adapter adapter = getAdapterForPosition(position);
        // A position with no covering sub-adapter gets type 0, which no constant uses.
        if (adapter == null) {
            return 0;
        } else {
            return adapter.getItemViewType(position);
        }
    }

    @Override
    public int getViewTypeCount() {
        // 11 + 1 gives 12 types, so values 0 through 11 are valid; a new constant above 11 must be
        // reflected here.
        return VIEW_TYPE_HEADER_CLOSED_CANCELLED + 1;
    }

    /* Methods not needed for this adapter. */
    @Override
    public void setBusyState() {

    }

    @Override
    public void setEmptyState(String message) {

    }

    @Override
    public void setEmptyState(String emptyMessage, int imageId) {

    }

}
