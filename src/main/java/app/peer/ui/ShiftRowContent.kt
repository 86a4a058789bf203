/*
 * Renders one lazy-list item in one of three ways, chosen by the mode fixed at construction: a
 * peer row, a navigation entry's content, or a shift card. invoke takes a scope, an index or
 * entry, a Composer and a changed-bits integer. It reads the five stored fields with casts that
 * differ per mode, so each instance must be built with the field types its branch expects. The
 * peer and shift branches check the composer to decide whether to skip, and otherwise draw inside
 * a replace group that they close before returning.
 */
package app.peer.ui

import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import android.content.Context
import app.compose.lambda.ComposableContentLambda
import app.ui.screens.OrgChartCallback
import app.roster.ui5.RosterUtils
import app.shift.ShiftRowCallback
import app.support2.SupportUtils
import app.text.CommonHelpersStrings
import app.ui5.StaffUi
import com.lordazo.features.core.domain.model.Shift
import com.lordazo.features.managercore.domain.model.Peer
import app.ui.lambdas4.e0_2
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.lazy.LazyItemScope

/**
 * Implemented as a four-argument function so it can be handed straight to list or content
 * builders; super(4) records that arity.
 */
class ShiftRowContent : Lambda<Any?>, Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke. Mode 0 comes only from the five-argument constructor; the
     * six-argument constructor takes the mode from its caller.
     */
    val mode: Int
    val data: Any?
    val extra: Any?
    val provider: Any?
    val input: Any?
    val target: Any?

    constructor(data: Any?, extra: Any?, provider: Any?, input: Any?, target: State<Any?>, mode: Int) : super(4) {
        this.mode = mode
        this.data = data
        this.extra = extra
        this.provider = provider
        this.input = input
        // target is declared as State, but the shift branch casts it to MutableState and the peer
        // branch to OrgChartCallback, so callers must pass a matching object for the chosen mode.
        this.target = target
    }

    // Mode 0 renders a peer row, mode 1 an entry's content, any other mode a shift row.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (mode) {
            0 -> {
                val itemScope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as androidx.compose.runtime.Composer
                val changed = (p4 as Number).toInt()
                @Suppress("UNCHECKED_CAST")
                val allPeers = extra as List<Peer>
                var dirty = changed
                // The composer is asked about itemScope only when the caller's bits under mask 6
                // are zero, adding 4 if it changed and 2 if not; index is checked the same way
                // under mask 0x30, adding 32 or 16.
                if ((changed and 6) == 0) {
                    dirty = (if ((composer as Composer).changed(itemScope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as Composer).changed(index)) 32 else 16)
                }
                // Skipping needs dirty masked by 0x93 to equal 146, so bits 2, 16 and 128 set and
                // bit 1 clear. Example: changed 0x80 with scope and index unchanged gives
                // 0x80|2|16 = 146, so the row can be skipped; changed 0 gives 18, so the row is
                // composed.
                if ((dirty and 0x93) == 146 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // index must lie within the bounds of the peer list held in data.
                    val peer = (data as List<*>)[index] as Peer
                    val composerImpl = composer as Composer
                    composerImpl.startReplaceGroup(130639616)
                    // size is the number of entries the children callback returns for this peer.
                    // The flag passed after it is true only when there are children and the query
                    // is empty: 3 children with query "" gives true, with query "ab" false.
                    val size = ((provider as OrgChartCallback).invoke(peer) as List<*>).size
                    SupportUtils.PeerRow(
                        peer,
                        Peer.level(peer, allPeers),
                        size,
                        size > 0 && (input as String).length == 0,
                        ShiftSelectAction(allPeers, target as OrgChartCallback, peer, 0),
                        composerImpl,
                        64
                    )
                    // Closes the group opened before the row; start and end must stay paired on
                    // every path through this branch.
                    composerImpl.endReplaceGroup()
                }
            }

            1 -> {
                val scope = p1 as e0.j
                var entry = p2 as NavBackStackEntry?
                val composer = p3 as androidx.compose.runtime.Composer
                // isTarget holds when the value read from data equals the entry stored in extra.
                // In that case, or when the flag in input is true, the incoming entry is used
                // unchanged and the search below is skipped.
                val isTarget = (data as e0_2).c.value == extra as NavBackStackEntry
                if (!((input as MutableState<Any?>).value as Boolean) && !isTarget) {
                    val entries = (target as State<Any?>).value as List<*>
                    val iterator = entries.listIterator(entries.size)
                    // Last entry equal to the given one, or null
                    var found: Any? = null
                    while (iterator.hasPrevious()) {
                        val candidate = iterator.previous()
                        if (entry == candidate as NavBackStackEntry?) {
                            found = candidate
                            break
                        }
                    }
                    // If the entry is not found in the list held by target, entry becomes null and
                    // nothing is drawn.
                    entry = found as NavBackStackEntry?
                }
                if (entry != null) {
                    // The content lambda is remembered under a fixed key, captures the entry and
                    // scope, and is passed with provider to provideEntryOwners.
                    K6.ScreenHelpers.provideEntryOwners(
                        entry,
                        provider as T0.c_2,
                        R0.ComposableLambdaCalls.rememberComposableLambda(-1263531443, ComposableContentLambda(7, entry, scope), composer),
                        composer,
                        384
                    )
                }
            }

            else -> {
                val itemScope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as androidx.compose.runtime.Composer
                val changed = (p4 as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if ((composer as Composer).changed(itemScope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as Composer).changed(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val shift = (data as List<*>)[index] as Shift
                    val composerImpl = composer as Composer
                    composerImpl.startReplaceGroup(-524190008)
                    // Fields are copied into locals before the call. canClockIn is passed as it
                    // is, while the other clock and break flags pass their isActive value.
                    val associateName = shift.associateName
                    val role = shift.role
                    val profilePicture = shift.profilePicture
                    val status = shift.status
                    val shiftRemarks = shift.shiftRemarks
                    val shiftPatternName = shift.shiftPatternName
                    val siteAddress = shift.siteAddress
                    val canClockIn = shift.canClockIn
                    val canClockOut = shift.canClockOut.isActive
                    val canBreakClockIn = shift.canBreakClockIn.isActive
                    val canBreakClockOut = shift.canBreakClockOut.isActive
                    val canBreakClockIn2 = shift.canBreakClockIn2.isActive
                    val canBreakClockOut2 = shift.canBreakClockOut2.isActive
                    val canBreakClockIn3 = shift.canBreakClockIn3.isActive
                    val canBreakClockOut3 = shift.canBreakClockOut3.isActive
                    // The boolean built from the status is true unless startsWithIgnoreCase
                    // matches "Dropped", "Completed" or "Clocked In". For status "Completed" it is
                    // false; for "Scheduled" it is true.
                    RosterUtils.ShiftCard(
                        null,
                        null,
                        profilePicture,
                        associateName,
                        true,
                        role,
                        status,
                        shiftRemarks,
                        shiftPatternName,
                        siteAddress,
                        false,
                        false,
                        false,
                        false,
                        false,
                        !CommonHelpersStrings.startsWithIgnoreCase(shift.status, "Dropped", true) &&
                            !CommonHelpersStrings.startsWithIgnoreCase(shift.status, "Completed", true) &&
                            !CommonHelpersStrings.startsWithIgnoreCase(shift.status, "Clocked In", true),
                        canClockIn,
                        canClockOut,
                        canBreakClockIn,
                        canBreakClockOut,
                        canBreakClockIn2,
                        canBreakClockOut2,
                        canBreakClockIn3,
                        canBreakClockOut3,
                        ShiftSelectAction(shift, extra as Context, provider as Function2<*, *, *>, 7),
                        ShiftRowCallback(shift, input as Function0<*>, target as MutableState<Any?>, 0),
                        null,
                        composerImpl,
                        24576,
                        0,
                        67140611
                    )
                    // A divider follows every card inside the same replace group, so each item
                    // draws as a card plus a divider.
                    StaffUi.Divider(null, 0.0f, 0L, composerImpl, 0, 7)
                    composerImpl.endReplaceGroup()
                }
            }
        }
        // Every mode returns Unit; all output goes through the composer.
        return Unit
    }

    /**
     * Builds the peer-row variant with mode 0. provider receives the children callback and extra
     * receives the full peer list, which is not the order the parameters are listed in.
     */
    constructor(
        peers: List<*>,
        peerChildren: OrgChartCallback,
        allPeers: List<*>,
        query: String,
        onSelectionChange: OrgChartCallback,
    ) : super(4) {
        mode = 0
        data = peers
        provider = peerChildren
        extra = allPeers
        input = query
        target = onSelectionChange
    }
}
