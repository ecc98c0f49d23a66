/*
 * Member-injection entry point that IphoneMessageConversationBaseActivity.inject() calls with the
 * concrete activity.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation;

public interface IphoneMessageConversationComponent {
    void injectIphoneMessageActivity(NTDViewMyConversationIphoneMessageActivity activity);
}
