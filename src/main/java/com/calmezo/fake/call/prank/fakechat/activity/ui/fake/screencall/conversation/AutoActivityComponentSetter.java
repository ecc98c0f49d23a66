/*
 * Static helper that stores a CallChatAdapter in an NTDViewMyConversationAutoActivity.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation;

public final class AutoActivityComponentSetter {
    public static void setComponent(
            NTDViewMyConversationAutoActivity activity,
            CallChatAdapter component) {
        // Plain field write with no null check, so passing null clears the adapter.
        activity.conversationAdapter = component;
    }
}
