/*
 * Single injection entry point for NTDViewMyConversationAutoActivity instances.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation;

public
interface AutoActivityInjector {
    void inject(NTDViewMyConversationAutoActivity activity);
}
