/*
 * Writes the adapter straight into the activity's conversationAdapter field; repeat calls
 * overwrite it.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation;

public final class MyConversationInjector {
    public static void setComponent(NTDViewMyConversationActivity activity, ConversationAdapter adapter) {
        activity.conversationAdapter = adapter;
    }
}
