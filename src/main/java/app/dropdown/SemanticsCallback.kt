package app.dropdown

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Semantics block that attaches [semanticsTarget] to the receiver.
 * Every [caseIndex] does the same work.
 */
class SemanticsCallback(
    val semanticsTarget: DateFormatter,
    val caseIndex: Int
) : Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // caseIndex is never read, so every instance attaches semanticsTarget to the receiver the
        // same way.
        applyDateFormatter(semantics, semanticsTarget)
    }
}
