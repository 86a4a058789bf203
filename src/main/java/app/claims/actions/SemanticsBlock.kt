package app.claims.actions

import C1.SemanticsPropertyReceiver
import X1.u_2
import X1.w_2

/**
 * Implements Function1 so an instance can be passed where a semantics lambda is expected.
 */
class SemanticsBlock(val owner: u_2, val index: Int): Function1<SemanticsPropertyReceiver, Unit> {

    // Every index applies the same semantics for the owner.
    override operator fun invoke(receiver: SemanticsPropertyReceiver) {
        w_2.a(receiver, owner)
    }
}
