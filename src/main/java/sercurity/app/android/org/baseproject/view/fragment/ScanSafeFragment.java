/*
 * Shows the fragment_scan_safe layout. It reads nothing from its arguments and has no presenter,
 * since setupPresenter returns null.
 */
package sercurity.app.android.org.baseproject.view.fragment;

import android.content.Context;

import sercurity.app.android.org.baseproject.R;
import sercurity.app.android.org.baseproject.presenter.BasePresenter;

/**
 * Says that the scan found no risk.
 */
public class ScanSafeFragment extends BaseFragment<BasePresenter> {

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_scan_safe;
    }

    @Override
    protected void initParameterFromBundle() {
    }

    @Override
    protected BasePresenter setupPresenter(Context context) {
        return null;
    }
}
