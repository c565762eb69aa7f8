// Stand-in for ThirtyInch's TiFragment (library not served): creates the presenter in onCreate, attaches the view in onStart, detaches it in onStop, destroys it in onDestroy.
package net.grandcentrix.thirtyinch;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import net.grandcentrix.thirtyinch.callonmainthread.CallOnMainThreadInterceptor;

public abstract class TiFragment<P extends TiPresenter, V extends TiView> extends Fragment {

    private P presenter;

    public abstract P providePresenter();

    public P getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = providePresenter();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onStart() {
        super.onStart();
        presenter.attachView(CallOnMainThreadInterceptor.wrap((V) this));
    }

    @Override
    public void onStop() {
        presenter.detachView();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) presenter.destroy();
        super.onDestroy();
    }
}
