/*
 * Declares the one call the activity component implements to fill this call screen's injected
 * fields.
 */
package di;

import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.NTDViewFakeVideoActivity;

/**
 * FakeVideoBaseActivity casts the activity component to this to inject the screen.
 */
public interface FakeVideoActivityInjector {
    void injectFakeVideo(NTDViewFakeVideoActivity activity);
}
