// Stand-in for ThirtyInch's TiPresenter (library not served): holds the attached view and the attach/detach/destroy callbacks.
package net.grandcentrix.thirtyinch;

/**
 * Unlike ThirtyInch, attachView here skips its checks for a destroyed or attached presenter.
 */
public abstract class TiPresenter<V extends TiView> {

    private V view;
    private boolean destroyed;

    public void attachView(V view) {
        this.view = view;
        onAttachView(view);
    }

    protected void onAttachView(V view) {
    }

    public void detachView() {
        if (view == null) return;
        onDetachView();
        view = null;
    }

    protected void onDetachView() {
    }

    public V getView() {
        return view;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void destroy() {
        if (destroyed) return;
        detachView();
        destroyed = true;
        onDestroy();
    }

    protected void onDestroy() {
    }
}
