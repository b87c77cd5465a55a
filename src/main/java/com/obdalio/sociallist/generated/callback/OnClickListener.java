/*
 * Forwards an Android click to one shared callback. Each instance keeps a fixed source id and
 * passes it along with the clicked view, so a single Listener can serve many views and tell them
 * apart.
 */
package com.obdalio.sociallist.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {

    final com.obdalio.sociallist.generated.callback.OnClickListener.Listener mListener;

    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId , callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
