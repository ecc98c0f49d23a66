/*
 * Base activity on AppCompatActivity that member-injects NTDViewMyConversationWhatsAppActivity
 * through a Dagger Hilt ActivityComponentManager. The no-argument constructor registers a
 * context-available listener, and its callback runs inject(). inject() gets the component from
 * c(), whose manager is built on first use, and casts it to WhatsAppConversationComponent. It
 * casts the xc.d_2.a(this) result to the concrete activity, and a mismatch in either cast throws
 * ClassCastException.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class WhatsAppConversationBaseActivity extends AppCompatActivity implements xc.b_2 {

    private final Object componentManagerLock = new Object();
    private volatile ActivityComponentManager componentManager;

    private boolean injected = false;

    WhatsAppConversationBaseActivity() {
        this.registerInjectListener();
    }

    private void registerInjectListener() {
        this.addOnContextAvailableListener(new e.b_2() {
            @Override
            public void a(Context context) {
                WhatsAppConversationBaseActivity.this.inject();
            }
        });
    }

    public final ActivityComponentManager getComponentManager() {
        // Checked once without the lock for speed and again inside it, so two concurrent first
        // calls still create one manager.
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
            // Set before the call, so an injection that throws is not run again.
            this.injected = true;
            ((WhatsAppConversationComponent) this.c()).injectWhatsAppActivity((NTDViewMyConversationWhatsAppActivity) xc.d_2.a(this));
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
