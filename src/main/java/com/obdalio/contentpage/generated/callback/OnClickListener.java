/*
 * Turns a View click into a call on a shared Listener, passing along the clicked view and the
 * sourceId fixed at construction, so one Listener can serve several sources.
 */
package com.obdalio.contentpage.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener{
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callerView) {
        this.mListener._internalCallbackOnClick(this.mSourceId, callerView);
    }

    public static interface Listener {
        public void _internalCallbackOnClick(int sourceId, android.view.View callerView);

    }
}
