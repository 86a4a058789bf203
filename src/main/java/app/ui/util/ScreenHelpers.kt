package app.ui.util

import android.content.Context

object ScreenHelpers {

    /**
     * Turns a label shown on screen back into the key it stands for: [options] maps each key to
     * the string resource shown for it, and the first key whose text equals [shown] is returned.
     * A value that matches no shown text (a key already, or text in another language) is returned
     * as it is.
     */
    fun findKeysMatchingString(options: Map<String, Int>, context: Context, shown: String): String {
        return options.entries.firstOrNull { context.getString(it.value) == shown }?.key ?: shown
    }
}
