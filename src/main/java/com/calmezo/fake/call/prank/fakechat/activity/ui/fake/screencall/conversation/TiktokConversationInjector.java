package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation;

public final class TiktokConversationInjector {
    /**
     * Replaces activity.conversationAdapter; calling again overwrites the earlier adapter.
     */
    public static void setComponent(NTDViewMyConversationTiktokActivity activity, TodayChatAdapter todayChatAdapter) {
        activity.conversationAdapter = todayChatAdapter;
    }
}
