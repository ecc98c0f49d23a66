/*
 * Static helper that stores a WhatsAppActivityComponent in an
 * NTDViewMyConversationWhatsAppActivity.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation;

public final class WhatsAppActivityComponentSetter {
    public static void setComponent(
            NTDViewMyConversationWhatsAppActivity activity,
            WhatsAppActivityComponent component) {
        // The component goes into the field named conversationAdapter. It is a plain write with no
        // null check.
        activity.conversationAdapter = component;
    }
}
