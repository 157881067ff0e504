/*
 * Base for presenter-backed screens. getPresenter() runs before the binding is made, so init() and
 * setListener() see both. Each lifecycle callback pushes its event into a behaviour subject, and
 * bindToLifecycle uses that subject to end RxJava 1 streams.
 */
package com.zalrelio.zbthz.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.android.RxLifecycleAndroid;

import rx.subjects.BehaviorSubject;

/**
 * Base screen with a presenter and a view binding: setContentView() makes the binding, then init()
 * and setListener() run. bindToLifecycle() ends a stream at the lifecycle event that matches the
 * one it started in.
 */
public abstract class KYTYBaseActivityV<VB extends ViewBinding, P> extends Activity {
    /**
     * A behaviour subject, so a stream bound later still receives the latest event when it
     * subscribes.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    protected VB binding;
    protected P mPresenter;
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Emitted right after super, so a stream bound during init already sees CREATE and will
        // end at DESTROY.
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        mContext = this;
        // Created before the binding exists, so getPresenter must not touch binding.
        mPresenter = getPresenter();
        binding = setContentView();
        setContentView(binding.getRoot());
        init();
        setListener();
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        // Teardown events go out before super, so bound streams end while the screen is still in
        // the state being left.
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
    }

    protected abstract P getPresenter();

    protected abstract VB setContentView();

    public abstract void init();

    public abstract void setListener();

    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // A stream bound in onCreate ends at DESTROY, in onStart at STOP, and in onResume at
        // PAUSE.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }
}
