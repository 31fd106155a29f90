/* Stand-in for the chat SDK's presenter base (the SDK is com.peldavik.sdk.chat.core; no registry serves it).
   ChatCounselingPresenter and ChatCounselingContract use it without an import, so it sits in their package.
   bindToLifecycle ends a stream when the presenter is detached (super.detachView). */
package nozero.apps1.ui.counseling;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class PeldavikPresenter<V extends PeldavikPresenter.View> {

    public interface View {
        void showError(String message);

        void dismissLoading();
    }

    private final BehaviorSubject<Boolean> detached = BehaviorSubject.create(false);
    private V view;

    public PeldavikPresenter(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    public <T> Observable.Transformer<T, T> bindToLifecycle() {
        return source -> source.takeUntil(detached.filter(done -> done));
    }

    public void detachView() {
        detached.onNext(true);
        view = null;
    }
}
