/*
 * Single-method injector that the root component implements to inject the application.
 */
package app.di;

import com.calmezo.fake.call.prank.fakechat.NTDOtherMyApp;

public interface ApplicationInjector {
  void injectApp(NTDOtherMyApp app);
}
