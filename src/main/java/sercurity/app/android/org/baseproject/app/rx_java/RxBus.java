/*
 * Gives each int key one serialized PublishSubject, made on first use by either subscribe or
 * publish, and files every subscription's Disposable under its owner so unSubscribe ends all of an
 * owner's subscriptions at once. Both static maps are touched only under the class lock; publish
 * emits outside it.
 */
package sercurity.app.android.org.baseproject.app.rx_java;

import android.util.SparseArray;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.HashMap;
import java.util.Map;

/**
 * Messages under int keys. A subscriber gets what is published after it subscribed, on the
 * publisher's thread, or on the main thread with subscribeOnMainThread.
 */
public class RxBus {
    /**
     * Entries are only ever added, so a key's subject lasts for the whole process.
     */
    private static final SparseArray<Subject<Object>> subjects = new SparseArray<>();
    private static final Map<Object, CompositeDisposable> subscriptions = new HashMap<>();

    private static synchronized Subject<Object> subject(int key) {
        Subject<Object> subject = subjects.get(key);
        if (subject == null) {
            // toSerialized lets several threads publish to the same key at once without breaking
            // the subject's ordering.
            subject = PublishSubject.create().toSerialized();
            subjects.put(key, subject);
        }
        return subject;
    }

    public static void subscribe(int key, Object owner, Consumer<Object> consumer) {
        add(owner, subject(key), consumer);
    }

    public static void subscribeOnMainThread(int key, Object owner, Consumer<Object> consumer) {
        // observeOn is applied to this subscription only, so other consumers of the key keep the
        // publisher's thread.
        add(owner, subject(key).observeOn(AndroidSchedulers.mainThread()), consumer);
    }

    private static synchronized void add(Object owner, Observable<Object> observable, Consumer<Object> consumer) {
        CompositeDisposable disposable = subscriptions.get(owner);
        if (disposable == null) {
            disposable = new CompositeDisposable();
            subscriptions.put(owner, disposable);
        }
        // Each call adds another subscription, so subscribing one owner twice to a key delivers
        // every message twice.
        disposable.add(observable.subscribe(consumer));
    }

    public static void publish(int key, Object message) {
        // Publishing to a key nobody subscribes to still creates its subject, and the message is
        // dropped.
        subject(key).onNext(message);
    }

    public static synchronized void unSubscribe(Object owner) {
        // Removing before disposing makes an unknown or already removed owner a no-op.
        CompositeDisposable disposable = subscriptions.remove(owner);
        if (disposable != null) disposable.dispose();
    }
}
