/*
 * Fixes the setup order in onCreate: layout, ButterKnife binding, intent data, then presenter,
 * each supplied by the subclass. Fragments are swapped into the container that getContainerId
 * names, and onDestroy stops the presenter's work before clearing the bindings.
 */
package sercurity.app.android.org.baseproject.view.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import sercurity.app.android.org.baseproject.presenter.BasePresenter;

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {
    private P presenter;
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResource());
        // Needs the layout set first, and binds the fields before initBundleFromIntent and
        // setupPresenter run.
        unbinder = ButterKnife.bind(this);
        initBundleFromIntent();
        // May be null, as JunkActivity and ScanActivity return; onDestroy checks for it.
        presenter = setupPresenter(this);
    }

    protected abstract int getLayoutResource();

    protected abstract P setupPresenter(Context context);

    protected abstract void initBundleFromIntent();

    /**
     * Id of the view that hosts the screen's fragments, 0 when there is none.
     */
    protected abstract int getContainerId();

    protected P getPresenter() {
        return presenter;
    }

    protected void showFragment(Fragment fragment) {
        // Replace leaves only the new fragment in the container. Allowing state loss lets this run
        // after the state was saved, though that change may then not be restored.
        getSupportFragmentManager().beginTransaction().replace(getContainerId(), fragment).commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) presenter.onDestroy();
        unbinder.unbind();
        super.onDestroy();
    }
}
