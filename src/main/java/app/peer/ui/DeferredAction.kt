/*
 * Packs three untyped arguments and a position code into a no-argument function whose invoke casts
 * each argument to whatever the selected branch needs, so pairing a position with the wrong
 * argument types fails with a ClassCastException only when invoked. Branches 2, 4 and 6 return a
 * computed value, and every other branch returns Unit.
 */
package app.peer.ui

import Ah.C_2
import Ah.c_2
import Mh.k_2
import Oh.q_2
import Ph.n_2
import Qh.y_2
import Ug.C0
import Ug.t0_2
import Ug.v_2
import Ug.z_2
import ah.Q_2
import ah.f_2
import android.content.Context
import androidx.compose.runtime.MutableState
import candidate.home.SearchCallbacks
import app.types.ClockAction
import app.ui.screens.OrgChartCallback
import com.lordazo.features.candidatecore.domain.model.JobCategory
import com.lordazo.features.core.domain.model.QuickMenuItem
import com.lordazo.features.core.domain.model.Shift
import com.lordazo.features.managercore.domain.model.Peer
import java.io.ByteArrayInputStream

/**
 * Deferred action; [position] selects which one runs.
 */
class DeferredAction(
    val shift: Any?,
    val DataString: Any?,
    val peer: Any?,
    val position: Int
) : () -> Any? {

    /**
     * Maps its arguments onto the primary constructor as shift, DataString and peer and fixes
     * position to 6, so invoke later passes them to dh.g in this constructor's order.
     */
    constructor(peer: dh.h_2, shift: n_2, DataString: Q_2) : this(shift, DataString, peer, 6)

    override fun invoke(): Any? {
        when (position) {
            0 -> {
                val peers = shift as List<Peer>
                val target = peer as Peer
                (DataString as OrgChartCallback).invoke(peers.map { item ->
                    if (target.id == item.id) {
                        // Every item whose id matches gets the inverse of the target's flag and is
                        // changed in place. If the target itself is in the list, its flag flips,
                        // for example from false to true.
                        item.isExpanded = !target.isExpanded
                    }
                    item
                })
            }
            // Position 1, the job categories' toggle, is moved out to app.jobcategory.ui.CategoryToggleAction.
            2 -> {
                val loader = shift as C_2
                val stream = DataString as ByteArrayInputStream
                val settings = ((peer as q_2).b.a as k_2).p
                return (loader as c_2).c(stream, settings)
            }
            // The first callback runs before the item's module is handed to the second.
            3 -> {
                (shift as () -> Unit).invoke()
                (DataString as (Any?) -> Unit).invoke((peer as QuickMenuItem).module)
            }
            4 -> {
                val owner = shift as y_2
                val descriptor = DataString as v_2
                val reflected = peer as z_2

                // Three failures throw t0_2: a supertype that is not an f_2, a class that C0.k
                // cannot map, or a class found neither as superclass nor as an interface.
                val supertype = owner.J().j()
                if (supertype !is f_2) throw t0_2("Supertype not a class: $supertype")

                val superclass = C0.k(supertype)
                    ?: throw t0_2("Unsupported superclass of $descriptor: $supertype")

                // A matching direct superclass yields the generic superclass. Otherwise the index
                // from getInterfaces is reused on getGenericInterfaces, which lists the same
                // interfaces in the same order.
                val jClass = reflected.b
                return if (jClass.superclass == superclass) {
                    jClass.genericSuperclass!!
                } else {
                    val index = jClass.interfaces.indexOf(superclass)
                    if (index < 0) throw t0_2("No superclass of $descriptor in Java reflection for $supertype")
                    jClass.genericInterfaces[index]!!
                }
            }
            5 -> {
                (shift as (String) -> Unit).invoke(DataString as String)
                // The flag flips only after the string callback has run.
                val state = peer as MutableState<Boolean>
                state.value = !state.value
            }
            6 -> {
                return dh.g(peer as dh.h_2, shift as n_2, DataString as Q_2)
            }
            else -> {
                val context = DataString as Context
                val currentShift = shift as Shift
                // The checks run from break 3 down to clock-out, so the highest active step wins.
                // With canBreakClockOut2 and canClockOut both active, the label is END_BREAK plus
                // " 2". Any position without its own branch lands here.
                val label = if (currentShift.canBreakClockOut3.isActive) {
                    context.getString(ClockAction.END_BREAK.value) + " 3"
                } else if (currentShift.canBreakClockIn3.isActive) {
                    context.getString(ClockAction.START_BREAK.value) + " 3"
                } else if (currentShift.canBreakClockOut2.isActive) {
                    context.getString(ClockAction.END_BREAK.value) + " 2"
                } else if (currentShift.canBreakClockIn2.isActive) {
                    context.getString(ClockAction.START_BREAK.value) + " 2"
                } else if (currentShift.canBreakClockOut.isActive) {
                    context.getString(ClockAction.END_BREAK.value)
                } else if (currentShift.canBreakClockIn.isActive) {
                    context.getString(ClockAction.START_BREAK.value)
                } else if (currentShift.canClockOut.isActive) {
                    context.getString(ClockAction.CLOCK_OUT.value)
                } else {
                    context.getString(ClockAction.CLOCK_IN.value)
                }
                (peer as (String, Shift) -> Unit).invoke(label, currentShift)
            }
        }
        return Unit
    }
}
