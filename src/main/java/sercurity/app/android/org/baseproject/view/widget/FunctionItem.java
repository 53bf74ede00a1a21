/*
 * applyData fades the item in from alpha 0.2 over ANIM_MS. When the fade ends, it puts a pass or
 * fail icon at the item's right and calls the listener, so the caller learns when each result is
 * shown.
 */
package sercurity.app.android.org.baseproject.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import sercurity.app.android.org.baseproject.R;
import sercurity.app.android.org.baseproject.app.Constants;

/**
 * One check of the security scan: its label comes from the layout, its result is shown after a
 * short animation.
 */
public class FunctionItem extends TextView {
    private static final long ANIM_MS = 800;

    public FunctionItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void applyData(Constants.STATE state, AnimListener listener) {
        setAlpha(0.2f);
        animate().alpha(1f).setDuration(ANIM_MS).withEndAction(() -> {
            // Any state other than SUCCESS shows the fail icon.
            int icon = state == Constants.STATE.SUCCESS ? R.drawable.ic_pass : R.drawable.ic_fail;
            setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0);
            // The listener runs in the animation's end action on the UI thread, and it must not be
            // null.
            listener.animEnd();
        });
    }

    public interface AnimListener {
        void animEnd();
    }
}
