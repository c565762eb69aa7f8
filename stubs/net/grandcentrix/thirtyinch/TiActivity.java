// Stand-in for ThirtyInch's TiActivity (library not served): creates the presenter in onCreate, attaches the view in onStart, detaches it in onStop, destroys it in onDestroy.
package net.grandcentrix.thirtyinch;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import net.grandcentrix.thirtyinch.callonmainthread.CallOnMainThreadInterceptor;

public abstract class TiActivity<P extends TiPresenter, V extends TiView> extends AppCompatActivity {

    private P presenter;

    public abstract P providePresenter();

    public P getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = providePresenter();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onStart() {
        super.onStart();
        presenter.attachView(CallOnMainThreadInterceptor.wrap((V) this));
    }

    @Override
    protected void onStop() {
        presenter.detachView();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) presenter.destroy();
        super.onDestroy();
    }
}
