package cn.finalteam.rxgalleryfinal.rxbus;

import io.reactivex.observers.DisposableObserver;

/**
 * Stand-in for rxgalleryfinal, under the names the app's code uses: RxBusResultDisposable, which
 * hands each result event to a(event).
 */
public abstract class c<T> extends DisposableObserver<T> {
    protected abstract void a(T event) throws Exception;

    @Override
    public void onNext(T event) {
        try {
            a(event);
        } catch (Exception e) {
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
