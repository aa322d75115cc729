/*
 * Turns a SwipeRefreshLayout refresh into a call on one Listener, passing only the source id fixed
 * at construction, so one listener can serve several refresh sources.
 */
package com.gardefen.smile.generated.callback;

public final class OnRefreshListener implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener {
    final Listener mListener;
    final int mSourceId;
    public OnRefreshListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onRefresh() {
        mListener._internalCallbackOnRefresh(mSourceId );
    }
    // callback method
    public interface Listener {
        void _internalCallbackOnRefresh(int sourceId );
    }
}
