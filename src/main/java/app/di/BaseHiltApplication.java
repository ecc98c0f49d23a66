package app.di;

import androidx.annotation.CallSuper;

import com.calmezo.fake.call.prank.fakechat.NTDOtherMyApp;
import com.nlbn.ads.util.AdsApplication;

import generated.Casts;
import generated.ComponentManager;
import modules.AppContextModule;

public abstract class BaseHiltApplication extends AdsApplication implements ComponentManager {
  private boolean injected = false;

  /**
   * The factory builds the root component with this application wrapped in AppContextModule.
   */
  private final dagger.hilt.android.internal.managers.d_2 componentManager =
      new dagger.hilt.android.internal.managers.d_2(
          new dagger.hilt.android.internal.managers.e_2() {
            @Override
            public Object get() {
              return DaggerAppComponent.builder()
                  .setModule(new AppContextModule(BaseHiltApplication.this)
                  )
                  .build();
            }
          }
      );

  @Override
  public final Object generatedComponent()
      {
    return componentManager().c();
  }
  
  @CallSuper
  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so injected fields are already set while the parent's
    // onCreate executes.
    injectApplication();
    super.onCreate();
  }

  public final dagger.hilt.android.internal.managers.d_2 componentManager() {
    return componentManager;
  }

  protected void injectApplication() {
    // The flag keeps repeated calls, such as from a subclass override, from injecting twice.
    if (!injected) {
      injected = true;
      ((ApplicationInjector) generatedComponent()).injectApp(
          (NTDOtherMyApp) Casts.cast(this)
      );
    }
  }
}
