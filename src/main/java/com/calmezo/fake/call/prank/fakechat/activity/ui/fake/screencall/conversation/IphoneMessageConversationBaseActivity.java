/*
 * Base activity built directly on AppCompatActivity that member-injects
 * NTDViewMyConversationIphoneMessageActivity through a Dagger Hilt ActivityComponentManager. The
 * no-argument constructor registers a context-available listener, and its callback runs inject().
 * inject() gets the component from c(), which is backed by the lazily built manager, and casts it
 * to IphoneMessageConversationComponent. Both that cast and the cast to the concrete activity
 * throw ClassCastException on a mismatch.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class IphoneMessageConversationBaseActivity extends AppCompatActivity implements xc.b_2 {

    private final Object componentManagerLock = new Object();
    private volatile ActivityComponentManager componentManager;

    private boolean injected = false;

    IphoneMessageConversationBaseActivity() {
        this.registerInjectListener();
    }

    private void registerInjectListener() {
        this.addOnContextAvailableListener(new e.b_2() {
            @Override
            public void a(Context context) {
                IphoneMessageConversationBaseActivity.this.inject();
            }
        });
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking on the volatile field. The unlocked check avoids synchronization
        // after creation, and the locked one stops two threads from each creating a manager.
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
            // Set first, so an injection that throws is not retried.
            this.injected = true;
            ((IphoneMessageConversationComponent) this.c()).injectIphoneMessageActivity((NTDViewMyConversationIphoneMessageActivity) xc.d_2.a(this));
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
