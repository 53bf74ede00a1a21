/*
 * Scanning screen of the junk cleaner. On activity creation it starts an endless circular motion
 * on the scan image and has the presenter drive both a sliding app-icon animation over
 * MainApplication.getListApps() and the progress bar, through the runAnimAppToClean and
 * updateProgressBar callbacks. It then starts the JunkFileService scan. Scan progress arrives on
 * RxBus channel 1 as JunkScanning carrying a cache-size text, and any event on channel 2 opens the
 * junk list screen in JunkActivity. Both subscriptions deliver on the main thread, so the handlers
 * update views directly.
 */
package sercurity.app.android.org.baseproject.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import io.reactivex.functions.Consumer;

import sercurity.app.android.org.baseproject.R;
import sercurity.app.android.org.baseproject.app.MainApplication;
import sercurity.app.android.org.baseproject.app.rx_java.RxBus;
import sercurity.app.android.org.baseproject.data.model.entity.AppMetadataEntity;
import sercurity.app.android.org.baseproject.presenter.JunkCleanPresenter;
import sercurity.app.android.org.baseproject.usecase.animation.MovingInCicleAnimation;
import sercurity.app.android.org.baseproject.view.activity.JunkActivity;
import sercurity.app.android.org.baseproject.view.service.JunkFileService;

public class JunkCleanFragment extends BaseFragment<JunkCleanPresenter> implements JunkCleanPresenter.View {

    @BindView(R.id.scanImage)
    View scanImage;
    @BindView(R.id.layoutAppToClean)
    View layoutAppToClean;
    @BindView(R.id.textMb)
    TextView textMb;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.textView)
    TextView textView;

    /**
     * Loaded once in onActivityCreated and restarted on layoutAppToClean for every app the
     * presenter reports.
     */
    private Animation animSlideAndHide;
    private final String TAG = JunkCleanFragment.class.getSimpleName();

    public static JunkCleanFragment getInstance() {
        return new JunkCleanFragment();
    }

    @Override
    protected JunkCleanPresenter setupPresenter(Context context) {
        JunkCleanPresenter p = new JunkCleanPresenter(context);
        p.setView(this);
        return p;
    }

    @Override
    protected void initParameterFromBundle() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_junk_booster;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loaded before the presenter starts, because runAnimAppToClean uses this animation as
        // soon as the first app arrives.
        animSlideAndHide = AnimationUtils.loadAnimation(getContext(), R.anim.ram_scan_slide_left_right_and_hide);

        runAnimationScanImage();
        getPresenter().runAnimationSlideAndHideAppIcon(MainApplication.getListApps());

        // The max is set before the presenter begins pushing values, so updateProgressBar values
        // are read on a 0 to 100 scale.
        progressBar.setMax(100);
        getPresenter().runAnimationProgressBar();

        JunkFileService.startScan(context);
    }

    private void runAnimationScanImage() {
        // Runs one loop per 1000 ms at constant speed and repeats forever, until the view's
        // animation is cleared.
        MovingInCicleAnimation rotateAnimation = new MovingInCicleAnimation(scanImage, 20);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);

        scanImage.startAnimation(rotateAnimation);
    }

    /**
     * Only updates the size text shown during the scan; nothing is animated here.
     */
    private void runAnimClean(String cacheSize) {
        textMb.setText(cacheSize);
    }
    @Override
    public void runAnimAppToClean(AppMetadataEntity appMetadataEntity) {
        imageView.setImageDrawable(appMetadataEntity.getIcon());
        textView.setText(appMetadataEntity.getAppName());
        // Restarting the shared animation cuts off any slide still running from the previous app.
        layoutAppToClean.startAnimation(animSlideAndHide);
    }

    @Override
    public void updateProgressBar(int value) {
        progressBar.setProgress(value);
    }

    @Override
    protected void onSubscribe() {
        super.onSubscribe();

        RxBus.subscribeOnMainThread(1, this, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if(o instanceof JunkFileService.JunkScanning) {
                    JunkFileService.JunkScanning scan = (JunkFileService.JunkScanning) o;
                    runAnimClean(scan.cacheSize);
                }

            }
        });

        RxBus.subscribeOnMainThread(2, this, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The payload on channel 2 is ignored; any event moves on to the list screen, but
                // only under a JunkActivity host.
                if(getActivity() instanceof JunkActivity)
                    ((JunkActivity)getActivity()).openScanListJunkFragment();
            }
        });
    }
}
