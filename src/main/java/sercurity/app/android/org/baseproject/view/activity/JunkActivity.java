/*
 * Hosts the junk clean flow in one container: the scan fragment first, then the checklist through
 * openScanListJunkFragment, then the finished screen through openJunkCleanFinishedFragment, each
 * replacing the last. There is no presenter and no intent data.
 */
package sercurity.app.android.org.baseproject.view.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import sercurity.app.android.org.baseproject.R;
import sercurity.app.android.org.baseproject.presenter.BasePresenter;
import sercurity.app.android.org.baseproject.view.fragment.JunkCleanAppCheckListFragment;
import sercurity.app.android.org.baseproject.view.fragment.JunkCleanFinishedFragment;
import sercurity.app.android.org.baseproject.view.fragment.JunkCleanFragment;

/**
 * Hosts the junk scan, then the junk list, then the finished screen.
 */
public class JunkActivity extends BaseActivity<BasePresenter> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start: after recreation the restored fragment is already shown, and
        // showing the scan again would replace it.
        if (savedInstanceState == null) showFragment(JunkCleanFragment.getInstance());
    }

    public void openScanListJunkFragment() {
        showFragment(JunkCleanAppCheckListFragment.getInstance());
    }

    public void openJunkCleanFinishedFragment() {
        // A new instance each time, while the other two screens come from getInstance.
        showFragment(new JunkCleanFinishedFragment());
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
