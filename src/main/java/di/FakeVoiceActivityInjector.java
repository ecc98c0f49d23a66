/*
 * Declares the one call the activity component implements to fill this call screen's injected
 * fields.
 */
package di;

import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.NTDViewFakeVoiceActivity;

/**
 * FakeVoiceBaseActivity casts the activity component to this to inject the screen.
 */
public interface FakeVoiceActivityInjector {
    void injectFakeVoice(NTDViewFakeVoiceActivity activity);
}
