package callback

/**
 * Listener that the conversation screens hand to their message adapters; it has no members.
 */
interface ChatCallback
