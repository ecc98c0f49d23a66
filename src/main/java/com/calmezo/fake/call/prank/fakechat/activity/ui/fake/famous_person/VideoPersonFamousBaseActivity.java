/*
 * Base activity that member-injects NTDViewListVideoPersonFamousActivity using a Dagger Hilt
 * ActivityComponentManager. The constructor hands the inflater function to BaseBindingActivity and
 * adds a context-available listener that triggers inject(). The component comes from c(), backed
 * by a manager that getComponentManager() builds on first use. inject() casts that component to
 * VideoPersonFamousComponent and the xc.d_2.a(this) result to the concrete activity. Either cast
 * fails with ClassCastException for any other type.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.famous_person;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import di.VideoPersonFamousComponent;

import base.BaseBindingActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import kotlin.jvm.functions.Function1;

public abstract class VideoPersonFamousBaseActivity<B extends r1.a_2> extends BaseBindingActivity<B> implements xc.b_2 {

    private final Object componentManagerLock = new Object();
    private volatile ActivityComponentManager componentManager;

    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can subclass it; registering here puts the
     * listener in place before the context is available.
     */
    VideoPersonFamousBaseActivity(Function1<? super LayoutInflater, ? extends B> function1) {
        super(function1);
        this.registerInjectListener();
    }

    private void registerInjectListener() {
        this.addOnContextAvailableListener(new e.b_2() {
            @Override
            public void a(Context context) {
                VideoPersonFamousBaseActivity.this.inject();
            }
        });
    }

    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    // Runs the generated member injection only once, as soon as a context is available.
    protected void inject() {
        // The guard makes repeated context callbacks harmless; the flag flips before injecting, so
        // an exception still leaves it true.
        if (!this.injected) {
            this.injected = true;
            ((VideoPersonFamousComponent) this.c()).injectVideoPersonFamousActivity((NTDViewListVideoPersonFamousActivity) xc.d_2.a(this));
        }
    }

    @Override
    public final Object c() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return uc.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
