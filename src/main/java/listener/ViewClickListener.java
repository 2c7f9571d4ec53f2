/*
 * The click callback that data binding generates for a layout's listener bindings: it hands each
 * click to the binding, with the id of the binding expression that the listener stands for.
 */
package listener;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
    final ViewClickHandler mListener;
    final int mSourceId;

    public ViewClickListener(ViewClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onClick(mSourceId, callbackArg_0);
    }

    public interface ViewClickHandler {
        void onClick(int sourceId, View callbackArg_0);
    }
}
