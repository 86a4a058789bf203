@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.dropdown

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Semantics block that attaches [semanticsTarget] to the receiver.
 * Every [caseIndex] does the same work.
 */
class SemanticsCallback(
    val semanticsTarget: Measurer,
    val caseIndex: Int
) : Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // caseIndex is never read, so every instance attaches semanticsTarget to the receiver the
        // same way.
        semantics.designInfoProvider = semanticsTarget
    }
}
