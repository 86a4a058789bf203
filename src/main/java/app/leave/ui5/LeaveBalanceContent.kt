package app.leave.ui5

import E1.M_2

import J0.X
import J0.d0_2
import J0.l_2
import J0.m_2
import J0.p0_2
import J0.q_2

import androidx.compose.ui.Modifier

import androidx.compose.foundation.layout.FillElement

import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy

import v1.j

import z0.G2_2
import z0.r3_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.materializeModifier

/**
 * Receives showBalance, the composer and a flags int. The branches are exclusive: with showBalance
 * true only the balance column is emitted, and with false only the empty state and entitlement
 * list are emitted.
 */
class LeaveBalanceContent(
    val isLoading: Boolean,
    val entitlements: ArrayList<*>,
    val height: Float,
    val columnCount: Int,
    val onItemClick: Function1<*, *>,
    val expandedState: d0_2,
    val subItems: List<*>,
    val footerItems: List<*>,
    val showDivider: Boolean
) : Function3<Boolean, m_2, Int, Unit> {
    override fun invoke(
        showBalance: Boolean,
        composer: m_2,
        index: Int
    ) {
        val alignment = Alignment.Start
        val delegateHolder = composer as q_2
        // When the 0xe bits of index are clear, they are filled with 4 or 2 depending on
        // delegateHolder.h(showBalance). For example, index 16 with h false gives 18, which passes
        // the mask test below and reaches D().
        var flags = index
        if ((flags and 0xe) == 0) {
            flags = flags or (if (delegateHolder.h(showBalance)) 4 else 2)
        }

        // Skip when the inputs are unchanged
        if ((flags and 0x5b) == 18 && delegateHolder.D()) {
            delegateHolder.Q()
        } else {
            delegateHolder.W(-2134731459)
            // This sentinel is compared by identity against M() to detect a slot that holds
            // nothing yet.
            val empty: X = l_2.a
            val modifier = Modifier
            if (showBalance) {
                val columnPolicy: MeasurePolicy = columnMeasurePolicy(Arrangement.Top, alignment, delegateHolder, 0)
                val keyHash = delegateHolder.P
                val localMap: p0_2 = delegateHolder.n()
                val materialized: Modifier = delegateHolder.materializeModifier(modifier)
                val factory = j.b
                // Each a0() below is closed by a later q(true), and each W(...) by a q(false).
                // Keep these pairs in order when moving code.
                delegateHolder.a0()
                if (delegateHolder.O) {
                    delegateHolder.m(factory)
                } else {
                    delegateHolder.j0()
                }
                J0.d_2.W(delegateHolder, columnPolicy, j.e)
                J0.d_2.W(delegateHolder, localMap, j.d)
                val setKeyHash = j.f
                // The key hash is written only on the O path or when the stored value differs from
                // P.
                if (delegateHolder.O || delegateHolder.M() != keyHash) {
                    androidx.lifecycle.f_2.z(keyHash, delegateHolder, keyHash, setKeyHash)
                }
                J0.d_2.W(delegateHolder, materialized, j.c)
                Ae.a_2.m(
                    androidx.compose.foundation.layout.a_2.l(modifier, 15f, 8),
                    height,
                    30,
                    delegateHolder,
                    390,
                    0
                )
                delegateHolder.W(418427144)
                var remembered = delegateHolder.M()
                // A new app.navigation3.X(14) is built and passed to g0 only when M() returns the
                // sentinel. Otherwise the object from M() is used as content.
                if (remembered === empty) {
                    remembered = app.navigation3.X(14)
                    delegateHolder.g0(remembered)
                }
                val content = remembered as Function1<*, *>
                delegateHolder.q(false)
                lk.e_2.k(null, null, null, false, null, null, null, false, content, delegateHolder, 100663296, 255)
                delegateHolder.q(true)
            }
            // This closes the W(-2134731459) group on both branches, including when showBalance is
            // false.
            delegateHolder.q(false)
            if (!showBalance) {
                delegateHolder.W(-2134713455)
                // The empty state needs both conditions. While loading with an empty list, neither
                // the empty state nor the list below appears.
                if (!isLoading && entitlements.isEmpty()) {
                    v5.a_2.o(6, 2, delegateHolder, androidx.compose.foundation.layout.c_2.c, null)
                }
                // This closes W(-2134713455) whether or not the empty state was emitted.
                delegateHolder.q(false)
                if (entitlements.isNotEmpty()) {
                    val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
                    val columnPolicy: MeasurePolicy = columnMeasurePolicy(Arrangement.Top, alignment, delegateHolder, 0)
                    val keyHash = delegateHolder.P
                    val localMap: p0_2 = delegateHolder.n()
                    val materialized: Modifier = delegateHolder.materializeModifier(fillMaxSize)
                    val factory = j.b
                    delegateHolder.a0()
                    if (delegateHolder.O) {
                        delegateHolder.m(factory)
                    } else {
                        delegateHolder.j0()
                    }
                    val setPolicy = j.e
                    J0.d_2.W(delegateHolder, columnPolicy, setPolicy)
                    val setLocals = j.d
                    J0.d_2.W(delegateHolder, localMap, setLocals)
                    val setKeyHash = j.f
                    if (delegateHolder.O || delegateHolder.M() != keyHash) {
                        androidx.lifecycle.f_2.z(keyHash, delegateHolder, keyHash, setKeyHash)
                    }
                    val setModifier = j.c
                    J0.d_2.W(delegateHolder, materialized, setModifier)
                    delegateHolder.W(418445400)
                    // The pager is only shown for more than one entitlement
                    if (entitlements.size > 1) {
                        F.q_2.n(
                            androidx.compose.foundation.layout.c_2.d(
                                androidx.compose.foundation.layout.a_2.l(modifier, 15f, 8),
                                1.0f
                            ),
                            androidx.compose.foundation.layout.c_2.d(modifier, 0.92f),
                            0L,
                            entitlements,
                            columnCount,
                            onItemClick,
                            delegateHolder,
                            4150,
                            4
                        )
                    }
                    delegateHolder.q(false)
                    // This is a full-width row, 35 high, that holds the title and the expand
                    // toggle.
                    val arrangement = Arrangement.SpaceBetween
                    val verticalAlignment = Alignment.CenterVertically
                    val rowModifier = androidx.compose.foundation.layout.c_2.f(
                        androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                        35f
                    )
                    val rowPolicy: MeasurePolicy = rowMeasurePolicy(arrangement, verticalAlignment, delegateHolder, 54)
                    val rowKeyHash = delegateHolder.P
                    val rowLocalMap: p0_2 = delegateHolder.n()
                    val rowMaterialized: Modifier = delegateHolder.materializeModifier(rowModifier)
                    delegateHolder.a0()
                    if (delegateHolder.O) {
                        delegateHolder.m(factory)
                    } else {
                        delegateHolder.j0()
                    }
                    J0.d_2.W(delegateHolder, rowPolicy, setPolicy)
                    J0.d_2.W(delegateHolder, rowLocalMap, setLocals)
                    if (delegateHolder.O || delegateHolder.M() != rowKeyHash) {
                        androidx.lifecycle.f_2.z(rowKeyHash, delegateHolder, rowKeyHash, setKeyHash)
                    }
                    J0.d_2.W(delegateHolder, rowMaterialized, setModifier)
                    val title = Ng.a_2.W(delegateHolder, 2131953052)
                    val textStyle: M_2 = xb.b_2.Q(delegateHolder)
                    // The title and the toggle share this padding, so both sit 15 in from the row
                    // edges.
                    val horizontalPadding = 15f
                    r3_2.b(
                        title,
                        androidx.compose.foundation.layout.a_2.m(modifier, horizontalPadding, 0f, 2),
                        0L,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        textStyle,
                        delegateHolder,
                        48,
                        0,
                        65532
                    )
                    // The cast throws if expandedState holds anything other than a Boolean.
                    val expanded = expandedState.value as Boolean
                    delegateHolder.W(-1712172133)
                    val stateChanged = delegateHolder.g(expandedState)
                    var onCheckedChange = delegateHolder.M()
                    // The callback is rebuilt when g(expandedState) is true or nothing is stored
                    // yet. Otherwise the stored callback is reused.
                    if (stateChanged || onCheckedChange === empty) {
                        onCheckedChange = fc.e_2(expandedState, 15)
                        delegateHolder.g0(onCheckedChange)
                    }
                    val toggle = onCheckedChange as Function1<*, *>
                    delegateHolder.q(false)
                    G2_2.a(
                        expanded,
                        toggle,
                        androidx.compose.foundation.layout.a_2.m(modifier, horizontalPadding, 0f, 2),
                        false,
                        null,
                        delegateHolder,
                        384,
                        56
                    )
                    delegateHolder.q(true)
                    r4.c_2.a(
                        androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                        0f,
                        0L,
                        delegateHolder,
                        6,
                        6
                    )
                    // The list receives the same expandedState object that the toggle reads, so
                    // both follow one value.
                    lk.e_2.k(
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        false,
                        LeaveEntitlementListContent(subItems, footerItems, columnCount, showDivider, expandedState),
                        delegateHolder,
                        0,
                        255
                    )
                    delegateHolder.q(true)
                }
            }
        }
    }
}
