/*
 * Runs setup in lifecycle order: context on attach, bundle parameters then presenter on create,
 * layout and ButterKnife binding with the view, and RxBus subscriptions once the activity exists.
 * Teardown mirrors it. Presenter work stops and bindings clear when the view goes, and the
 * fragment's RxBus subscriptions end when it is destroyed.
 */
package sercurity.app.android.org.baseproject.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import sercurity.app.android.org.baseproject.app.rx_java.RxBus;
import sercurity.app.android.org.baseproject.presenter.BasePresenter;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment {
    protected Context context;
    private P presenter;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Parameters come first, so setupPresenter can use them; onAttach has already set context.
        initParameterFromBundle();
        presenter = setupPresenter(context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResource(), container, false);
        // Bound per view, so after the view is recreated the fields point at the new views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Subscribes first, so the screen's own work that publishes runs after its subscriptions.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onSubscribe();
    }

    protected abstract int getLayoutResource();

    protected abstract void initParameterFromBundle();

    protected abstract P setupPresenter(Context context);

    protected void onSubscribe() {
    }

    protected P getPresenter() {
        return presenter;
    }

    public void onBackPressed() {
        // Needs the fragment attached, as getActivity is null otherwise.
        getActivity().onBackPressed();
    }

    @Override
    public void onDestroyView() {
        // Presenter first, so no pending result writes to views the unbinder has nulled.
        if (presenter != null) presenter.onDestroy();
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Uses this fragment as the owner, so subscriptions made under it in onSubscribe end here.
        RxBus.unSubscribe(this);
        super.onDestroy();
    }
}
