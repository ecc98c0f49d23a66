/*
 * Stores the given MessageAdapterAmPm in the activity's conversationAdapter field, replacing any
 * earlier value.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation;

public final class SkypeConversationInjector {
    public static void setComponent(NTDViewMyConversationSkypeActivity activity, MessageAdapterAmPm adapterAmPm) {
        activity.conversationAdapter = adapterAmPm;
    }
}
