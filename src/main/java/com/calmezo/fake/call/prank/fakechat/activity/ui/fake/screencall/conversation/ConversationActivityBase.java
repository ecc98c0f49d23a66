/*
 * Abstract AppCompatActivity base that joins Hilt injection. The constructor registers a context
 * listener. When that listener fires, inject() casts the lazily built manager's component to
 * ConversationActivityInjector and injects this activity as an NTDViewMyConversationActivity. The
 * same manager also serves generatedComponent() and the ViewModel factory.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public
abstract class ConversationActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {
    private final Object componentLock = new Object();
    /**
     * Volatile, so the double-checked read below sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private boolean injected = false;

    /**
     * Registering in the constructor puts the listener in place before the context becomes
     * available.
     */
    ConversationActivityBase() {
        super();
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
        // The unlocked test avoids locking once set. The locked retest stops two threads that both
        // saw null from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @NonNull
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        // The flag is set first, so later callbacks skip injection, even if this one throws.
        if (!injected) {
            // Throws ClassCastException if the component does not implement
            // ConversationActivityInjector. unsafeCast assumes the runtime class is
            // NTDViewMyConversationActivity.
            injected = true;
            ((ConversationActivityInjector) generatedComponent()).inject(UnsafeCasts.<NTDViewMyConversationActivity>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first call here also creates the manager.
        return getComponentManager().generatedComponent();
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt-known ViewModels come from the wrapper, and the rest fall back to the superclass
        // factory.
        return DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }
}
