/*
 * Injection entry point that WhatsAppConversationBaseActivity.inject() calls with the concrete
 * activity.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation;

public interface WhatsAppConversationComponent {
    void injectWhatsAppActivity(NTDViewMyConversationWhatsAppActivity activity);
}
