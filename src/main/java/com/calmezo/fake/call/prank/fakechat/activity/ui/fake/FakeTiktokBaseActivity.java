/*
 * Hilt base activity that runs field injection for NTDViewFakeTiktokActivity once the activity's
 * context becomes available. The constructor registers the listener. injectIfNeeded pulls the
 * component from a lazily built ActivityComponentManager, casts it to FakeTiktokActivityInjector
 * and calls injectFakeTiktok at most once. getDefaultViewModelProviderFactory hands back Hilt's
 * wrapper around the superclass factory.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import di.FakeTiktokActivityInjector;
import kotlin.jvm.functions.Function1;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class FakeTiktokBaseActivity<B extends ViewBinding> extends
        BaseActivity<B> implements GeneratedComponentManager<Object>
        {

  /**
   * Double-checked lazy creation: the volatile read avoids locking after the first build, and
   * componentLock serialises that first build.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * Stays true after the first injection, so later callbacks do not inject again.
   */
  private boolean injected = false;


  FakeTiktokBaseActivity(Function1<? super LayoutInflater, ? extends B> inflateMethod) {
    super(inflateMethod);
    // The context listener is registered here, before any context can be delivered.
    registerContextListener();
  }


  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNeeded();
      }
    });
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager== null) {
      synchronized (componentLock) {
        if (componentManager== null) {
          componentManager= createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectIfNeeded() {
    // Setting the flag first means the cast and the injection run only once per activity instance.
    if (! injected) {
      injected = true;
      ((FakeTiktokActivityInjector) generatedComponent()).injectFakeTiktok(
          (NTDViewFakeTiktokActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is kept as the fallback inside the Hilt factory.
        return DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }
}
