/*
 * Declares the single inject call the activity component implements to fill the celebrity video
 * list screen's fields.
 */
package injection;

import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.famous_person.NTDViewListVideoPersonFamousActivity;

/**
 * VideoPersonFamousActivityBase casts the activity component to this to inject the screen.
 */
public interface VideoPersonFamousActivityInjector {
    void inject(NTDViewListVideoPersonFamousActivity activity);
}
