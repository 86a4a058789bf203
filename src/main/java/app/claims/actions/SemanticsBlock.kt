/*
 * Suppressing these visibility errors lets the file set the library's internal designInfoProvider
 * semantics property, which SemanticsBlock wraps as a reusable semantics function.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.claims.actions

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.DesignInfoProvider
import androidx.constraintlayout.compose.designInfoProvider

class SemanticsBlock(val owner: DesignInfoProvider, val index: Int): Function1<SemanticsPropertyReceiver, Unit> {

    // Every index applies the same semantics for the owner.
    override operator fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = owner
    }
}
