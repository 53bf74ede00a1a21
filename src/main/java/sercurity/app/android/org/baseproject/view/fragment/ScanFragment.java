/*
 * Scans four privacy and security conditions when the fragment's activity is created and hands the
 * outcome to ScanActivity. initScanLayout gives each FunctionItem a SUCCESS or FAIL state with
 * this fragment as listener, counting three of the passes in numberSuccess. Each item's animation
 * end calls animEnd, and the fourth call schedules the choice between the safe and risk screens.
 * Meanwhile a background thread ticks a dot animation through the main-thread handler, which
 * onDestroy stops by interrupting the thread and clearing queued posts.
 */
package sercurity.app.android.org.baseproject.view.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import sercurity.app.android.org.baseproject.R;
import sercurity.app.android.org.baseproject.app.Constants;
import sercurity.app.android.org.baseproject.data.db.SharedPreferencesUtils;
import sercurity.app.android.org.baseproject.presenter.BasePresenter;
import sercurity.app.android.org.baseproject.view.activity.ScanActivity;
import sercurity.app.android.org.baseproject.view.widget.FunctionItem;

/**
 * Runs four checks, each shown by a FunctionItem that calls animEnd when its animation ends. The
 * four results decide which screen opens next.
 */
public class ScanFragment extends BaseFragment implements FunctionItem.AnimListener {
    @BindView(R.id.tv_dot)
    TextView tvDot;
    @BindView(R.id.lb_realtime)
    FunctionItem realtime;
    @BindView(R.id.lb_browser)
    FunctionItem history;
    @BindView(R.id.lb_clipboard)
    FunctionItem clipboard;
    @BindView(R.id.lb_security)
    FunctionItem appPrivacy;


    /**
     * Background ticker started by addDot, kept so onDestroy can interrupt it.
     */
    private Thread thread;
    private Runnable runnable;

    /**
     * Created on the thread running onActivityCreated, so work posted to it runs there and may
     * touch views; animEnd also uses it for the delayed navigation.
     */
    private Handler handler;
    /**
     * Extra dots shown beyond the first; only read and changed inside posts run by the handler,
     * cycling 0 to 5.
     */
    private int count=0;

    public static ScanFragment getInstance(){
        return new ScanFragment();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_scan;
    }

    @Override
    protected void initParameterFromBundle() {

    }

    @Override
    protected BasePresenter setupPresenter(Context mContext) {
        return null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initScanLayout();
        addDot();
    }

    private void initScanLayout(){
        // History that can be cleared counts as a failure; only the other branch adds to
        // numberSuccess.
        if (RiskFragment.canClearHistory(getActivity().getContentResolver())){
            history.applyData(Constants.STATE.FAIL,this);
        }else {
            numberSuccess ++;
            history.applyData(Constants.STATE.SUCCESS,this);
        }
        ClipboardManager mClipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // A clipboard holding any non-empty text fails; null or empty text passes.
        if(mClipboardManager.getText()!=null){
            if(!String.valueOf(mClipboardManager.getText()).isEmpty()){
                clipboard.applyData(Constants.STATE.FAIL,this);
            }else{
                numberSuccess++;
                clipboard.applyData(Constants.STATE.SUCCESS,this);
            }
        }else {
            numberSuccess++;
            clipboard.applyData(Constants.STATE.SUCCESS,this);
        }
        checkRealTime();
        checkPatternLock();
    }
    private void checkRealTime(){

        if(SharedPreferencesUtils.realtime(getActivity())){
            numberSuccess++;
            realtime.applyData(Constants.STATE.SUCCESS,this);
        }else {
            realtime.applyData(Constants.STATE.FAIL,this);
        }
    }
    /**
     * The pattern lock result only sets the item's state and never adds to numberSuccess, so
     * numberSuccess tops out at 3.
     */
    private void checkPatternLock(){
        if(SharedPreferencesUtils.isLock(getActivity())){
            appPrivacy.applyData(Constants.STATE.SUCCESS,this);
        }else {
            appPrivacy.applyData(Constants.STATE.FAIL,this);
        }
    }

    /**
     * Number of animEnd calls so far, one per FunctionItem given data.
     */
    private int numberLoading = 0;
    private int numberSuccess = 0;

    @Override
    public void animEnd() {
        numberLoading++;
        // With four items, the fourth callback (numberLoading 4) is the last, so the result is
        // judged only after every animation has finished.
        if(numberLoading >3) {
            if (getActivity() instanceof ScanActivity) {
               handler.postDelayed(() -> {
                   // All three counted checks must pass: history and clipboard passing but
                   // realtime failing gives 2, which opens the risk screen.
                   if (numberSuccess > 2) {
                       ((ScanActivity) getActivity()).openScanSafe();
                   } else {
                       ((ScanActivity) getActivity()).openRisk();
                   }
               }, 500);
            }
        }
    }
    /**
     * Each 100 ms tick posts one text update: count 2 yields "...", and once count passes 5 it
     * resets to 0, so the label cycles from one to six dots.
     */
    private void addDot(){
        handler = new Handler();
        runnable =()-> {
            while (true) {
                // An interrupt, whether it arrives during sleep or is pending when sleep starts,
                // ends the loop; otherwise the loop runs until the fragment is destroyed.
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // interrupted from onDestroy: stop animating
                    return;
                }
                handler.post(() -> {
                    String dot = ".";
                    for (int i = 0;i<count;i++){
                        dot += ".";
                    }
                    // ButterKnife's unbind sets this field to null, so a post arriving late skips
                    // the update.
                    if(tvDot!=null) {
                        tvDot.setText(dot);
                    }
                    count++;
                    if(count>5){
                        count = 0;
                    }
                });
            }
        };
        thread = new Thread(runnable);
        thread.start();

    }

    @Override
    public void onDestroy() {
        if(thread!=null){
            thread.interrupt();
            // Drops queued dot updates and any pending delayed navigation, so neither runs against
            // a destroyed fragment.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
