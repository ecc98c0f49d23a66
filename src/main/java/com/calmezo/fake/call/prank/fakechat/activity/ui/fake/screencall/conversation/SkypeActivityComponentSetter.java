/*
 * Static helper that stores a SkypeActivityComponent in an NTDViewMyConversationSkypeActivity.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation;

public final class SkypeActivityComponentSetter {
    public static void setComponent(
            NTDViewMyConversationSkypeActivity activity,
            SkypeActivityComponent component) {
        // Plain field write with no null check, so passing null clears the field.
        activity.component = component;
    }
}
