/*
 * Hosts the security scan in one container: ScanFragment first, then ScanSafeFragment or
 * RiskFragment, whichever its caller opens, each call replacing the shown fragment. There is no
 * presenter and no intent data.
 */
package sercurity.app.android.org.baseproject.view.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import sercurity.app.android.org.baseproject.R;
import sercurity.app.android.org.baseproject.presenter.BasePresenter;
import sercurity.app.android.org.baseproject.view.fragment.RiskFragment;
import sercurity.app.android.org.baseproject.view.fragment.ScanFragment;
import sercurity.app.android.org.baseproject.view.fragment.ScanSafeFragment;

/**
 * Hosts the security scan, then its result.
 */
public class ScanActivity extends BaseActivity<BasePresenter> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start, since after recreation the restored fragment is already in the
        // container and would otherwise be replaced by a new scan.
        if (savedInstanceState == null) showFragment(ScanFragment.getInstance());
    }

    public void openScanSafe() {
        showFragment(new ScanSafeFragment());
    }

    public void openRisk() {
        showFragment(new RiskFragment());
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_container;
    }

    @Override
    protected BasePresenter setupPresenter(Context context) {
        return null;
    }

    @Override
    protected void initBundleFromIntent() {
    }

    @Override
    protected int getContainerId() {
        return R.id.container;
    }
}
