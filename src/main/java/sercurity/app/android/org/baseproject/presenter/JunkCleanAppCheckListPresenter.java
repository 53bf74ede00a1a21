/*
 * Presenter of the junk checklist screen; it adds nothing to BasePresenter, and its View has no
 * callbacks.
 */
package sercurity.app.android.org.baseproject.presenter;

import android.content.Context;

public class JunkCleanAppCheckListPresenter extends BasePresenter<JunkCleanAppCheckListPresenter.View> {

    public JunkCleanAppCheckListPresenter(Context context) {
        super(context);
    }

    public interface View {
    }
}
