/*
 * Base application that creates the root dependency component on demand and injects the concrete
 * application once at startup. A ComponentSupplier builds DaggerAppComponent for
 * ApplicationComponentManager when the component is first needed. onCreate calls
 * injectApplication, which fetches that component and calls injectApp on it.
 */
package app.di;

import androidx.annotation.CallSuper;

import com.calmezo.fake.call.prank.fakechat.NTDOtherMyApp;
import com.nlbn.ads.util.AdsApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseHiltApplication extends AdsApplication implements GeneratedComponentManagerHolder {
  /**
   * Set before injectApp runs, so a second injectApplication call, even one made from inside
   * injection, does nothing.
   */
  private boolean injected = false;

  /**
   * The factory builds the root component with this application wrapped in ApplicationContextModule.
   */
  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(
          new ComponentSupplier() {
            @Override
            public Object get() {
              return DaggerAppComponent.builder()
                  .setModule(new ApplicationContextModule(BaseHiltApplication.this)
                  )
                  .build();
            }
          }
      );

  @Override
  public final Object generatedComponent()
      {
    return componentManager().generatedComponent();
  }
  
  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes first, so the component exists and the app is injected before the
    // superclass's own onCreate work runs.
    injectApplication();
    super.onCreate();
  }

  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  /**
   * The cast to NTDOtherMyApp throws ClassCastException if the running application is any other
   * subclass of this class.
   */
  protected void injectApplication() {
    if (!injected) {
      injected = true;
      ((ApplicationInjector) generatedComponent()).injectApp(
          (NTDOtherMyApp) UnsafeCasts.unsafeCast(this)
      );
    }
  }
}
