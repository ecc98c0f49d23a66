/*
 * Injection entry point that TiktokConversationBaseActivity.inject() calls with the concrete
 * activity.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation;

public interface TiktokConversationComponent {
    void injectTiktokActivity(NTDViewMyConversationTiktokActivity activity);
}
