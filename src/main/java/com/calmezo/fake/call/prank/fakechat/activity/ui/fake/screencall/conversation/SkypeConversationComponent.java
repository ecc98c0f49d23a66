/*
 * Injection entry point that SkypeConversationBaseActivity.inject() calls with the concrete
 * activity.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation;

public interface SkypeConversationComponent {
    void injectSkypeActivity(NTDViewMyConversationSkypeActivity activity);
}
