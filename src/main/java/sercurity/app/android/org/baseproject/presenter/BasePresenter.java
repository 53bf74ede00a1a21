/*
 * Holds the Context, the view set after construction, and one CompositeDisposable that collects a
 * presenter's Rx work so onDestroy can stop it all together.
 */
package sercurity.app.android.org.baseproject.presenter;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;

public class BasePresenter<V> {
    protected Context context;
    protected V view;
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();

    public BasePresenter(Context context) {
        this.context = context;
    }

    public void setView(V view) {
        this.view = view;
    }

    /**
     * Stops the work still running for the view, which is about to lose its bound views.
     */
    public void onDestroy() {
        // clear disposes what it holds but keeps the container open for new work.
        compositeDisposable.clear();
    }
}
