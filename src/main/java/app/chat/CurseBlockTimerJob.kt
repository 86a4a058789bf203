/*
 * Runs the chat block countdown as a coroutine body, decrementing the seconds counter held in the
 * int state and saving it in shared preferences. When the counter reaches zero, it lifts the block
 * and resets the stored attempt count. With a starting value of 3, it writes 2, 1 and 0 about a
 * second apart; a value of 0 or less ends the block at once. Cancelling during delay stops the
 * loop before the reset runs.
 */
package app.chat

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class CurseBlockTimerJob(
  val label: ChatRequestActions,
  val actions: MutableIntState,
  val blockIntervalState: MutableState<Any?>,
  val isBlockedState: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    val prefs = label.sharedPrefs
    val remaining = actions
    // Counts the block time down once per second and persists what is left
    while (remaining.intValue > 0) {
      delay(1000L)
      remaining.intValue = remaining.intValue - 1
      val secondsLeft = remaining.intValue
      val editor = prefs.prefs.edit()
      editor.putInt("chatBlockTimeInterval", secondsLeft)
      editor.apply()
    }
    // These steps run only once the loop has finished; they flip the block-interval flag, clear
    // isBlockedState and set the stored attempt count back to 0.
    blockIntervalState.value = true
    isBlockedState.value = false
    val editor = prefs.prefs.edit()
    editor.putInt("chatNumCurseWordAttempts", 0)
    editor.apply()
  }
}
