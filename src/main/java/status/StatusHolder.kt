package status

import androidx.compose.runtime.MutableState

/** Something that shows a status; resetStatus puts it back to [IdleStatus]. */
interface StatusHolder {
    val status: MutableState<Any>
}

/** The status of a holder that has nothing going on. */
object IdleStatus
