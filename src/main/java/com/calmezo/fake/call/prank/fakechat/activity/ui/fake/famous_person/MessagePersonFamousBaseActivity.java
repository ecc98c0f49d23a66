/*
 * Base activity that supplies dependencies to NTDViewListMessagePersonFamousActivity via a Dagger
 * Hilt ActivityComponentManager. Its constructor forwards the inflater function to
 * BaseBindingActivity and registers a listener that calls inject() once a context is available.
 * inject() reads the component through c(), which lazily creates the manager in
 * getComponentManager(). It then casts the component to MessagePersonFamousComponent and the
 * xc.d_2.a result to the concrete activity. A mismatch in either cast throws ClassCastException.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.famous_person;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseBindingActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import di.MessagePersonFamousComponent;

import kotlin.jvm.functions.Function1;

public abstract class MessagePersonFamousBaseActivity<B extends r1.a_2> extends BaseBindingActivity<B> implements xc.b_2 {

    private final Object componentManagerLock = new Object();
    private volatile ActivityComponentManager componentManager;

    private boolean injected = false;

    MessagePersonFamousBaseActivity(Function1<? super LayoutInflater, ? extends B> function1) {
        super(function1);
        this.registerInjectListener();
    }

    private void registerInjectListener() {
        this.addOnContextAvailableListener(new e.b_2() {
            @Override
            public void a(Context context) {
                MessagePersonFamousBaseActivity.this.inject();
            }
        });
    }

    public final ActivityComponentManager getComponentManager() {
        // The first check skips the lock once the manager exists; the recheck inside the lock
        // prevents a second manager when two threads arrive together.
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
        if (!this.injected) {
            // Set ahead of the call, so a failed injection is not attempted again on a later
            // callback.
            this.injected = true;
            ((MessagePersonFamousComponent) this.c()).injectMessagePersonFamousActivity((NTDViewListMessagePersonFamousActivity) xc.d_2.a(this));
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
