/*
 * Implements ChatCallback with an empty body; an instance is handed to the chat adapter's setup.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation

import callback.ChatCallback

class ConversationObserver : ChatCallback
