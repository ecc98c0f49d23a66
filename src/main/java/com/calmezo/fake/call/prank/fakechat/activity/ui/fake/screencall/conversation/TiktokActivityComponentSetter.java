/*
 * Static helper that stores a TiktokActivityComponent in an NTDViewMyConversationTiktokActivity.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation;

public final class TiktokActivityComponentSetter {
    public static void setComponent(
            NTDViewMyConversationTiktokActivity activity,
            TiktokActivityComponent component) {
        // Plain field write with no null check, so passing null clears the field.
        activity.component = component;
    }
}
