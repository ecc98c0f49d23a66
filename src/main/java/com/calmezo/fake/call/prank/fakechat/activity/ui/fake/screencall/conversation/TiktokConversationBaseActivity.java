/*
 * Base activity on AppCompatActivity that member-injects NTDViewMyConversationTiktokActivity
 * through a Dagger Hilt ActivityComponentManager. It implements GeneratedComponentManager, so
 * generatedComponent() exposes that manager's component. The constructor registers an
 * OnContextAvailableListener whose callback runs inject(). The manager is created lazily, once per
 * instance, and inject() casts its component to TiktokConversationComponent.
 * UnsafeCasts.unsafeCast performs an unchecked cast of this, so a wrong activity type surfaces as
 * ClassCastException at the explicit cast.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class TiktokConversationBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    private final Object componentManagerLock = new Object();
    private volatile ActivityComponentManager componentManager;

    private boolean injected = false;

    TiktokConversationBaseActivity() {
        this.registerInjectListener();
    }

    private void registerInjectListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                TiktokConversationBaseActivity.this.inject();
            }
        });
    }

    public final ActivityComponentManager getComponentManager() {
        // The volatile field plus a recheck under the lock mean that only the first caller to take
        // the lock builds the manager.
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
            // The flag is set before injecting, so a failure is not retried.
            this.injected = true;
            ((TiktokConversationComponent) this.generatedComponent()).injectTiktokActivity((NTDViewMyConversationTiktokActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's DefaultViewModelFactories builds the factory for this activity, with the
        // superclass default passed as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
