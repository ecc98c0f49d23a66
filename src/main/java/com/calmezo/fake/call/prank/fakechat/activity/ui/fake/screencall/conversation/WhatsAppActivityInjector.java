/*
 * Single injection entry point for NTDViewMyConversationWhatsAppActivity instances.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation;

public
interface WhatsAppActivityInjector {
    void inject(NTDViewMyConversationWhatsAppActivity activity);
}
