/*
 * Single injection entry point for NTDViewMyConversationTiktokActivity instances.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation;

public
interface TiktokActivityInjector {
    void inject(NTDViewMyConversationTiktokActivity activity);
}
