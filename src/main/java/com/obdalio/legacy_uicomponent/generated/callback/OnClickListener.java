/*
 * Adapts a View click into a call on Listener, passing along the clicked view and the sourceId
 * fixed at construction, so one Listener can serve many views.
 */
package com.obdalio.legacy_uicomponent.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View view) {
        // Each click forwards the same mSourceId, so the listener tells views apart by that number
        // alone.
        this.mListener._internalCallbackOnClick(this.mSourceId, view);
    }

    public static interface Listener {
        public void _internalCallbackOnClick(int sourceId, android.view.View view);
    }
}
