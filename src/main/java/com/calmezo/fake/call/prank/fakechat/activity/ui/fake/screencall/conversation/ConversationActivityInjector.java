/*
 * Single injection entry point for NTDViewMyConversationActivity instances.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation;

public
interface ConversationActivityInjector {
    void inject(NTDViewMyConversationActivity activity);
}
