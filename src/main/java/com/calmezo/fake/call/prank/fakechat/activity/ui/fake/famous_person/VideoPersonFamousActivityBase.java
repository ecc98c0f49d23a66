/*
 * Abstract base that lets a view-bound activity take part in Hilt injection. The constructor
 * passes the binding inflater to BaseActivity and registers a context listener. When that listener
 * fires, inject() takes the component from a lazily built ActivityComponentManager and hands this
 * activity, cast to NTDViewListVideoPersonFamousActivity, to VideoPersonFamousActivityInjector.
 * The same manager backs generatedComponent() and the ViewModel factory override.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.famous_person;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import base.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import injection.VideoPersonFamousActivityInjector;
import kotlin.jvm.functions.Function1;

public
abstract class VideoPersonFamousActivityBase<B extends ViewBinding> extends BaseActivity<B> implements GeneratedComponentManager<Object> {
    /**
     * Private lock, so no outside code can hold it while the manager is being built.
     */
    private final Object componentLock = new Object();
    /**
     * Volatile, so a manager written inside the lock is seen fully built by threads that read it
     * without locking.
     */
    private volatile ActivityComponentManager component;
    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend it. The listener is registered
     * here so it is in place before the context becomes available.
     */
    VideoPersonFamousActivityBase(@NonNull Function1<? super LayoutInflater, ? extends B> bindingInflater) {
        super(bindingInflater);
        registerContextListener();
    }
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(@NonNull Context context) {
                inject();
            }
        });
    }

    @NonNull
    public final ActivityComponentManager getComponentManager() {
        // Double-checked: the first test skips the lock once the manager exists. The second test,
        // inside the lock, stops two threads that both saw null from each creating a manager.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponentManager();
                }
            }
        }
        return component;
    }

    @NonNull
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        // The flag is set before the injector call, so a repeated context callback does nothing,
        // and a call that throws is not retried.
        if (!injected) {
            // The component must implement VideoPersonFamousActivityInjector or the cast throws
            // ClassCastException. unsafeCast assumes this instance is an
            // NTDViewListVideoPersonFamousActivity.
            injected = true;
            ((VideoPersonFamousActivityInjector) generatedComponent()).inject(UnsafeCasts.<NTDViewListVideoPersonFamousActivity>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // Builds the manager on first call through getComponentManager, then delegates to it.
        return getComponentManager().generatedComponent();
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, so ViewModels known to Hilt are built through it and all
        // others fall back to the superclass factory.
        return DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }
}
