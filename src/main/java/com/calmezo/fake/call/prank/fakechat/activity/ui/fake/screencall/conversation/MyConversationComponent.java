/*
 * Entry point that MyConversationBaseActivity.inject() calls to inject
 * NTDViewMyConversationActivity.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation;

public interface MyConversationComponent {
    void injectMyConversationActivity(NTDViewMyConversationActivity activity);
}
