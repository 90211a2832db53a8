package cn.finalteam.rxgalleryfinal.rxbus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/** Stand-in for rxgalleryfinal, under the names the app's code uses: RxBus, the result bus. */
public final class a {
    private static final a DEFAULT = new a();

    /** The events posted on the bus. */
    public final Subject<Object> a = PublishSubject.create().toSerialized();
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    /** getDefault */
    public static a b() {
        return DEFAULT;
    }

    /** add */
    public void a(Disposable disposable) {
        subscriptions.add(disposable);
    }
}
