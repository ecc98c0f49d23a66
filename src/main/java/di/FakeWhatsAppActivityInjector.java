/*
 * Declares the one call the activity component implements to fill this composer screen's injected
 * fields.
 */
package di;

import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.NTDViewFakeWhatsAppActivity;

/**
 * FakeWhatsAppBaseActivity casts the activity component to this to inject the screen.
 */
public interface FakeWhatsAppActivityInjector {
    void injectFakeWhatsApp(NTDViewFakeWhatsAppActivity activity);
}
