/*
 * Base activity on AppCompatActivity that member-injects NTDViewMyConversationSkypeActivity
 * through a Dagger Hilt ActivityComponentManager. The constructor registers a context-available
 * listener, and its callback invokes inject(). inject() obtains the component via c(), which
 * lazily creates the manager, and casts it to SkypeConversationComponent. It also casts the
 * xc.d_2.a(this) result to the concrete activity. A type mismatch in either cast throws
 * ClassCastException.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class SkypeConversationBaseActivity extends AppCompatActivity implements xc.b_2 {

    private final Object componentManagerLock = new Object();
    private volatile ActivityComponentManager componentManager;

    private boolean injected = false;

    SkypeConversationBaseActivity() {
        this.registerInjectListener();
    }

    private void registerInjectListener() {
        this.addOnContextAvailableListener(new e.b_2() {
            @Override
            public void a(Context context) {
                SkypeConversationBaseActivity.this.inject();
            }
        });
    }

    public final ActivityComponentManager getComponentManager() {
        // Only the first thread through the locked recheck builds the manager; later calls return
        // the volatile field without locking.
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
            // Marked before injecting, so an exception leaves the flag set and no retry happens.
            this.injected = true;
            ((SkypeConversationComponent) this.c()).injectSkypeActivity((NTDViewMyConversationSkypeActivity) xc.d_2.a(this));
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
