/*
 * Static end screen of the junk clean: it only inflates its layout, with no presenter, no
 * arguments and no subscriptions.
 */
package sercurity.app.android.org.baseproject.view.fragment;

import android.content.Context;

import sercurity.app.android.org.baseproject.R;
import sercurity.app.android.org.baseproject.presenter.BasePresenter;

/**
 * Says that the junk is cleaned.
 */
public class JunkCleanFinishedFragment extends BaseFragment<BasePresenter> {

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_junk_clean_finished;
    }

    @Override
    protected void initParameterFromBundle() {
    }

    @Override
    protected BasePresenter setupPresenter(Context context) {
        // Null is allowed, since BaseFragment checks the presenter before calling onDestroy.
        return null;
    }
}
