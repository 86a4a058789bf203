/*
 * Starts sharing flow into collector according to mode: the two a0_2 modes collect directly, the
 * second after an X.l call on collector.e(); every other mode builds a chain around collector.e()
 * and c0_2 and hands it, with a ModeCollector, to X.g.
 */
package app.flow

import cf.FlowOperator
import app.flow.Flow
import app.flow.J_2
import app.util.X
import app.flow.a0_2
import app.flow.c0_2
import app.flow.d0_2
import app.flow.e0_2
import app.flow.h0_2

class SharingCoroutine(
    private val mode: e0_2,
    private val flow: Flow<Any?>,
    private val collector: h0_2,
    private val threshold: Float?
) {

    suspend operator fun invoke() {

        if (mode == a0_2.a) {
            flow.collect(collector)
            return
        }

        if (mode == a0_2.b) {

            X.l(collector.e(), J_2(2, null))
            flow.collect(collector)

            return
        }

        val transform = c0_2(mode, null)

        val scope: Flow<Any?> =
            X.i(
                X.i(
                    FlowOperator(X.o(collector.e(), transform), d0_2(2, null), 2)
                )
            )

        val modeCollector = ModeCollector(flow, collector, threshold)

        X.g(scope, modeCollector)
    }
}
