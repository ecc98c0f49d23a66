/*
 * Static helper that stores a ConversationAdapter in an NTDViewMyConversationActivity.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation;

public final class ConversationActivityComponentSetter {
    public static void setComponent(
            NTDViewMyConversationActivity activity,
            ConversationAdapter conversationAdapter) {
        // Plain field write with no null check, so passing null clears the adapter.
        activity.conversationAdapter = conversationAdapter;
    }
}
