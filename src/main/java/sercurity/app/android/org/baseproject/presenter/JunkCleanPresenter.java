/*
 * Runs the junk scan screen's two timed animations on the main thread: one app per slide period
 * goes to runAnimAppToClean, and a count from 0 to 100 goes to updateProgressBar. Both live in the
 * presenter's CompositeDisposable, so onDestroy stops them.
 */
package sercurity.app.android.org.baseproject.presenter;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import sercurity.app.android.org.baseproject.data.model.entity.AppMetadataEntity;

public class JunkCleanPresenter extends BasePresenter<JunkCleanPresenter.View> {
    /**
     * The length of one app's slide, as in ram_scan_slide_left_right_and_hide.
     */
    private static final long SLIDE_MS = 500;
    private static final long PROGRESS_STEP_MS = 30;

    public JunkCleanPresenter(Context context) {
        super(context);
    }

    public void runAnimationSlideAndHideAppIcon(List<AppMetadataEntity> apps) {
        // First app at 0 ms, then one every 500 ms, and take stops after the last index: 4 apps
        // end at 1500 ms, and an empty list emits nothing.
        compositeDisposable.add(Observable.interval(0, SLIDE_MS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .take(apps.size())
                .subscribe(i -> view.runAnimAppToClean(apps.get(i.intValue()))));
    }

    public void runAnimationProgressBar() {
        // 101 values, 0 through 100, one every 30 ms from time 0, so 100 arrives at 3000 ms.
        compositeDisposable.add(Observable.intervalRange(0, 101, 0, PROGRESS_STEP_MS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(value -> view.updateProgressBar(value.intValue())));
    }

    public interface View {
        void runAnimAppToClean(AppMetadataEntity appMetadataEntity);

        void updateProgressBar(int value);
    }
}
