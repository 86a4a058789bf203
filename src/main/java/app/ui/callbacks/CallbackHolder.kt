package app.ui.callbacks

/**
 * A callback handed on as it is (DispatchingFunction kind 14 calls it, a chat room's opener,
 * with a label and a title).
 */
class CallbackHolder(val callback: Any?)
