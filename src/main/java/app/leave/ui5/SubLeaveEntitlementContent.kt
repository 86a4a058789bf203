package app.leave.ui5

import E1.M_2

import J0.m_2
import J0.p0_2
import J0.q_2

import androidx.compose.ui.Modifier

import com.lordazo.features.staffleave.domain.model.SubLeaveEntitlement

import app.ui.animation.v_2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.ui.layout.MeasurePolicy

import v1.j
import androidx.compose.ui.Alignment
import androidx.compose.ui.materializeModifier

/**
 * Emits a column with one row per entry in entitlement.leaveSub. Every row gets the same
 * isExpanded, showHeader, showFooter and isEnabled values.
 */
class SubLeaveEntitlementContent(
    val entitlement: SubLeaveEntitlement,
    val isExpanded: Boolean,
    val showHeader: Boolean,
    val showFooter: Boolean,
    val isEnabled: Boolean
) : Function3<v_2, m_2, Int, Unit> {
    override fun invoke(
        scope: v_2,
        composer: m_2,
        number: Int
    ) {
        val columnPolicy: MeasurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val delegateHolder = composer as q_2
        val keyHash = delegateHolder.P
        val localMap: p0_2 = delegateHolder.n()
        val materialized: Modifier = composer.materializeModifier(Modifier)
        val factory = j.b
        delegateHolder.a0()
        if (delegateHolder.O) {
            delegateHolder.m(factory)
        } else {
            delegateHolder.j0()
        }
        J0.d_2.W(composer, columnPolicy, j.e)
        J0.d_2.W(composer, localMap, j.d)
        val setKeyHash = j.f
        if (delegateHolder.O || delegateHolder.M() != keyHash) {
            androidx.lifecycle.f_2.z(keyHash, delegateHolder, keyHash, setKeyHash)
        }
        J0.d_2.W(composer, materialized, j.c)
        // With an empty leaveSub the column is still emitted, just with no rows. The W(...) group
        // is closed by q(false) and the column by q(true).
        delegateHolder.W(-1797164534)
        // One row per sub leave entitlement
        for (subEntitlement in entitlement.leaveSub) {
            val textStyle: M_2 = xb.b_2.Q(composer)
            a.a_2.i(isExpanded, showHeader, showFooter, isEnabled, subEntitlement, textStyle, composer, 262144, 1)
        }
        delegateHolder.q(false)
        delegateHolder.q(true)
    }
}
