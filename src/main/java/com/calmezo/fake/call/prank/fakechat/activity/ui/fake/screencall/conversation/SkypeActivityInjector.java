/*
 * Single injection entry point for NTDViewMyConversationSkypeActivity instances.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation;

public
interface SkypeActivityInjector {
    void inject(NTDViewMyConversationSkypeActivity activity);
}
