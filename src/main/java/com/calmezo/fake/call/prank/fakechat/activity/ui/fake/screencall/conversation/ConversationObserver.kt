package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation

import p5.ConversationListener

/**
 * Passed to conversationAdapter.setup. It adds no members of its own.
 */
class ConversationObserver : ConversationListener
