/*
 * Single injection entry point for NTDViewMyConversationIphoneMessageActivity instances.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation;

public
interface IphoneMessageActivityInjector {
    void inject(NTDViewMyConversationIphoneMessageActivity activity);
}
