/*
 * Sets the activity's conversationAdapter to the given ConversationAdapter2; calling again
 * replaces the previous adapter.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation;

public final class WhatsAppConversationInjector {
    public static void setComponent(NTDViewMyConversationWhatsAppActivity activity, ConversationAdapter2 textVoiceMessageAdapter) {
        activity.conversationAdapter = textVoiceMessageAdapter;
    }
}
