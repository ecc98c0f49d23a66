/*
 * Declares the single inject call the activity component implements to fill the celebrity message
 * list screen's fields.
 */
package injection;

import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.famous_person.NTDViewListMessagePersonFamousActivity;

/**
 * MessagePersonFamousActivityBase casts the activity component to this to inject the screen.
 */
public interface MessagePersonFamousActivityInjector {
    void inject(NTDViewListMessagePersonFamousActivity activity);
}
