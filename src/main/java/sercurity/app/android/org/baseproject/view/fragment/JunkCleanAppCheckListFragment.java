/*
 * Lists apps whose cache a scan found, lets the user tick which ones to clean, and starts cleaning
 * their cache files. On activity creation it builds the adapter, has ViewRecyclerUseCase configure
 * the recycler through this fragment's getters, and asks JunkFileService to return the scanned
 * list. That list arrives on RxBus channel 4 as JunkScanned. applyData shows it, or moves straight
 * to the finished screen when it is empty. Checkbox changes arrive on channel 5 as integers and
 * refresh the total and the clean button after each change.
 */
package sercurity.app.android.org.baseproject.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;

import sercurity.app.android.org.baseproject.R;
import sercurity.app.android.org.baseproject.app.rx_java.RxBus;
import sercurity.app.android.org.baseproject.app.utils.LogUtils;
import sercurity.app.android.org.baseproject.data.model.entity.AppCacheInfoEntity;
import sercurity.app.android.org.baseproject.presenter.JunkCleanAppCheckListPresenter;
import sercurity.app.android.org.baseproject.usecase.ViewRecyclerUseCase;
import sercurity.app.android.org.baseproject.view.activity.JunkActivity;
import sercurity.app.android.org.baseproject.view.adapter.JunkAppAdapter;
import sercurity.app.android.org.baseproject.view.service.JunkFileService;

public class JunkCleanAppCheckListFragment extends BaseFragment<JunkCleanAppCheckListPresenter> implements JunkCleanAppCheckListPresenter.View, ViewRecyclerUseCase.RecyclerInterface {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.totalCacheSize)
    TextView tvJunkFound;
    @BindView(R.id.tvCleanButton)
    TextView tvCleanButton;

    /**
     * Returned by getRvLayoutManager; it is created before ViewRecyclerUseCase.setUp reads it.
     */
    private LinearLayoutManager layoutManager;
    private JunkAppAdapter adapter;

    private final String TAG = JunkCleanAppCheckListFragment.class.getSimpleName();

    public static JunkCleanAppCheckListFragment getInstance() {
        return new JunkCleanAppCheckListFragment();
    }

    @Override
    protected JunkCleanAppCheckListPresenter setupPresenter(Context context) {
        JunkCleanAppCheckListPresenter presenter = new JunkCleanAppCheckListPresenter(context);
        presenter.setView(this);
        return presenter;
    }

    @Override
    protected void initParameterFromBundle() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_junk_show_list_junk_app;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        layoutManager = new LinearLayoutManager(context);
        adapter = new JunkAppAdapter();
        // setUp configures the recycler through the RecyclerInterface getters, so layoutManager
        // must already exist at this point.
        ViewRecyclerUseCase.setUp(this);
        recyclerView.setAdapter(adapter);
        // Requested only after the adapter is attached, because the reply on channel 4 goes
        // straight into adapter.refreshData.
        JunkFileService.returnListAppCache(context);
    }

    private void applyData(ArrayList<AppCacheInfoEntity> listEntity) {

        // An empty scan result means there is nothing to choose, so the fragment skips to the
        // finished screen.
        if(listEntity.size() > 0) {
            adapter.refreshData(listEntity);
            changeTotalCache();
        } else {
            moveToCleanFinished();
        }
    }

    /**
     * Shows the adapter's total cache text and labels the button "CLEAN " plus that total. The
     * background switches to the disabled look when nothing is checked; taps still reach
     * onCleanButtonClicked, which then does nothing.
     */
    private void changeTotalCache() {
        String strTotalSize = adapter.getTotalCache();
        String strClean = "CLEAN" + " " + strTotalSize;
        tvJunkFound.setText(strTotalSize);
        tvCleanButton.setText(strClean);

        if(adapter.getListAppCacheChecked().size() == 0) {
            tvCleanButton.setBackgroundResource(R.drawable.bg_junk_permission_clean_disable);
        } else {
            tvCleanButton.setBackgroundResource(R.drawable.bg_junk_permission_clean);
        }
    }

    @Override
    protected void onSubscribe() {
        super.onSubscribe();
        RxBus.subscribe(4, this, o -> {
            LogUtils.logE(TAG, "TAG_JUNK_RETURN_ALL_JUNK");
            if (o instanceof JunkFileService.JunkScanned)
                applyData(((JunkFileService.JunkScanned) o).listEntity);
        });

        // The integer payload is passed to the adapter to toggle that checkbox, and the total and
        // button are then recomputed from the new checked set.
        RxBus.subscribe(5, this, o -> {
            if (o instanceof Integer) {
                adapter.changeCheckboxItem((int)o);
                changeTotalCache();
            }
        });
    }

    @Override
    public void loadMore(int totalItemCount) {

    }

    @Override
    public boolean isToolbarCollapse() {
        return false;
    }

    @Override
    public void doRefresh() {

    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * This screen supplies no swipe-to-refresh layout to ViewRecyclerUseCase.
     */
    @Override
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return null;
    }

    @Override
    public LinearLayoutManager getRvLayoutManager() {
        return layoutManager;
    }

    @OnClick(R.id.backButton)
    public void onViewClicked() {
        onBackPressed();
    }

    @OnClick(R.id.tvCleanButton)
    public void onCleanButtonClicked() {
        ArrayList<AppCacheInfoEntity> listChecked = adapter.getListAppCacheChecked();
        // With no checked apps the tap is ignored and the screen stays.
        if (listChecked.size() > 0) {
            ArrayList<String> listCacheFile = new ArrayList<>();
            // Merges every checked app's cache file paths into one list for the service; the same
            // path is not filtered out if it appears twice.
            for (AppCacheInfoEntity entity : listChecked)
                listCacheFile.addAll(entity.getAllFileCaches());
            JunkFileService.startClean(getContext(), listCacheFile);
            // Navigation happens right after the clean is started, without waiting for it to
            // finish.
            moveToCleanFinished();
        }
    }

    /**
     * Navigates only when the host is a JunkActivity; under any other host this does nothing.
     */
    private void moveToCleanFinished() {
        if(getActivity() instanceof JunkActivity)
            ((JunkActivity)getActivity()).openJunkCleanFinishedFragment();
    }
}
