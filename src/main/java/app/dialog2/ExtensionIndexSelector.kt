/*
 * Maps a value picked in a dropdown back to its position in the backing list and writes that
 * position into the shared selection state. Both kinds run the same linear scan.
 */
package app.dialog2

import androidx.compose.runtime.MutableIntState

// Stores the index of the first entry equal (ignoring case) to the chosen value, or -1.
class ExtensionIndexSelector(
    val list: ArrayList<String>,
    val selection: MutableIntState,
    val kind: Int,
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        when (kind) {
            0 -> {
                val list = list
                val size = list.size
                var i = 0
                while (true) {
                    if (i < size) {
                        // With duplicate entries the earliest match wins, and "abc" matches "ABC".
                        if (list[i].equals(value, true)) {
                            break
                        } else {
                            i++
                        }
                    } else {
                        // Reached only after every entry has been checked, or at once for an empty
                        // list.
                        i = -1
                        break
                    }
                }
                // Readers of the MutableIntState, such as the dialog's index lookup, see the new
                // index on their next read.
                selection.intValue = i
            }

            else -> {
                val list2 = list
                val size2 = list2.size
                var i2 = 0
                while (true) {
                    if (i2 < size2) {
                        if (list2[i2].equals(value, true)) {
                            break
                        } else {
                            i2++
                        }
                    } else {
                        i2 = -1
                        break
                    }
                }
                selection.intValue = i2
            }
        }
    }
}
