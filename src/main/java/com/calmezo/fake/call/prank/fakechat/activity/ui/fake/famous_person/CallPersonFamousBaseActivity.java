/*
 * Base activity that member-injects NTDViewListCallPersonFamousActivity through a Dagger Hilt
 * ActivityComponentManager. The constructor passes the inflater function to BaseBindingActivity
 * and registers a context-available listener whose callback calls inject(). inject() takes the
 * component from c(), which builds the manager lazily through getComponentManager(). It then casts
 * that component to CallPersonFamousComponent and the result of xc.d_2.a(this) to the concrete
 * activity. Either cast throws ClassCastException if the runtime type does not match.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.famous_person;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseBindingActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import di.CallPersonFamousComponent;

import kotlin.jvm.functions.Function1;

public abstract class CallPersonFamousBaseActivity<B extends r1.a_2> extends BaseBindingActivity<B> implements xc.b_2 {
    private final Object componentManagerLock = new Object();
    /**
     * Volatile, together with the second null check under componentManagerLock, keeps two racing
     * threads from each creating a manager.
     */
    private volatile ActivityComponentManager componentManager;

    private boolean injected = false;

    CallPersonFamousBaseActivity(Function1<? super LayoutInflater, ? extends B> function1) {
        super(function1);
        this.registerInjectListener();
    }

    private void registerInjectListener() {
        this.addOnContextAvailableListener(new e.b_2() {
            @Override
            public void a(Context context) {
                CallPersonFamousBaseActivity.this.inject();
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

    /**
     * Subclasses may override this; getComponentManager() calls it at most once per instance.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    // Runs the generated member injection only once, as soon as a context is available.
    protected void inject() {
        if (!this.injected) {
            // The flag is set before injecting, so if injection throws, a later callback does not
            // retry it.
            this.injected = true;
            ((CallPersonFamousComponent) this.c()).injectCallPersonFamousActivity((NTDViewListCallPersonFamousActivity) xc.d_2.a(this));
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
