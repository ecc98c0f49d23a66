/*
 * Base activity on AppCompatActivity that injects NTDViewMyConversationActivity through a Dagger
 * Hilt ActivityComponentManager. Its constructor registers a listener, and once a context is
 * available the listener calls inject(). That method casts the component from c() to
 * MyConversationComponent and the xc.d_2.a(this) result to the concrete activity. A wrong type in
 * either cast throws ClassCastException. The manager is created on first request and reused
 * afterwards.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class MyConversationBaseActivity extends AppCompatActivity implements xc.b_2 {

    private final Object componentManagerLock = new Object();
    private volatile ActivityComponentManager componentManager;

    private boolean injected = false;

    MyConversationBaseActivity() {
        this.registerInjectListener();
    }

    private void registerInjectListener() {
        this.addOnContextAvailableListener(new e.b_2() {
            @Override
            public void a(Context context) {
                MyConversationBaseActivity.this.inject();
            }
        });
    }

    public final ActivityComponentManager getComponentManager() {
        // The volatile read avoids locking after creation; rechecking inside the lock stops
        // concurrent callers from making two managers.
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
            // Flipped before the call, so a throwing injection leaves it true and is not repeated.
            this.injected = true;
            ((MyConversationComponent) this.c()).injectMyConversationActivity((NTDViewMyConversationActivity) xc.d_2.a(this));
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
