/*
 * Bundles the chat view model and session store that the screen content reads.
 */
package app.chat

import app.attachment.SessionStore

class ChatScreenDependencies(
  val viewModel: ChatRoomViewModel,
  val sharedPrefs: SessionStore
)
