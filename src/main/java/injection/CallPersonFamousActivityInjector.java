/*
 * Declares the single inject call the activity component implements to fill the celebrity call
 * list screen's fields.
 */
package injection;

import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.famous_person.NTDViewListCallPersonFamousActivity;

/**
 * CallPersonFamousActivityBase casts the activity component to this to inject the screen.
 */
public interface CallPersonFamousActivityInjector {
    void inject(NTDViewListCallPersonFamousActivity activity);
}
