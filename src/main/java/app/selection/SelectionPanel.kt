/*
 * Composes a selection panel whose layout depends on showContent. When it is true, a column shows
 * a Divider sized by indicatorSize over a ModifiedList with remembered content. When it is false,
 * an empty state may appear, and any non-empty items list gets a full-size column. That column
 * holds an AttachmentList for two or more items, a 35-high row with a label and a switch bound to
 * checkedState, a StaffUi call and a second ModifiedList. Each layout node follows one order:
 * start a reusable node, create or reuse it, then set measure policy, composition locals, key hash
 * and modifier.
 */
package app.selection

import Ae.Divider
import E1.TextStyle
import F.AttachmentList
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import J0.Updater
import Ng.StaffRoutes
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.FillElement
import app.ui.lambdas5.StateSetter
import app.navigation2.ListContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import app.roster.ui5.ModifiedList
import app.ui5.StaffUi
import v1.NodeFactory
import v1.NodeSetter
import v1.NodeSetters
import v5.ClaimsUiKt
import app.ui.theme.Typography
import z0.SwitchComponent
import z0.Text
import androidx.compose.ui.materializeModifier

/**
 * hideEmpty only affects the empty state. items decides both the empty check and whether the list
 * column and AttachmentList appear. selectedIndex and onSelect go straight to AttachmentList.
 */
class SelectionPanel(
    @JvmField val hideEmpty: Boolean,
    @JvmField val items: ArrayList<String?>,
    @JvmField val indicatorSize: Float,
    @JvmField val selectedIndex: Int,
    @JvmField val onSelect: (Int) -> Unit,
    @JvmField val checkedState: MutableState<Boolean>,
) : Function3<Boolean, Composer, Int, Unit> {

    /**
     * changed carries Compose change flags for showContent in bits 0xe; the other inputs are class
     * fields and are not tracked there.
     */
    override fun invoke(showContent: Boolean, composer: Composer, changed: Int) {
        val alignment: HorizontalAlignment = Alignments.columnAlignment
        val impl = composer as Composer
        var dirty = changed
        if ((dirty and 0xe) == 0) {
            // Unknown bits are resolved by comparison, giving 4 for changed and 2 for same. For
            // example, with changed 16 and an unchanged flag, dirty becomes 18, which matches the
            // skip test below.
            dirty = dirty or if (impl.changed(showContent)) 4 else 2
        }
        // Nothing changed and recomposition may be skipped
        if ((dirty and 0x5b) == 18 && impl.skipping) {
            impl.skipToGroupEnd()
            return
        }
        // This group brackets only the showContent branch and is ended whether or not that branch
        // ran, so starts and ends stay balanced.
        impl.startReplaceGroup(2038108025)
        // Composer.Empty is what rememberedValue returns for a slot that was never written; each
        // remembered lambda below is created only on that identity match or on a tracked change.
        val empty: Any = androidx.compose.runtime.Composer.Empty
        // The bare Modifier is the base for the padded and sized modifiers built below.
        val modifier: ModifierCompanion = ModifierCompanion.INSTANCE
        if (showContent) {
            val measurePolicy: MeasurePolicy =
                columnMeasurePolicy(Arrangement.Top, alignment, impl, 0)
            val keyHash = impl.compoundKeyHash
            val localMap: CompositionLocalMap = impl.currentCompositionLocalMap
            val materialized: Modifier = ComposedModifier.materialize(impl, modifier)
            val factory: NodeFactory = NodeSetters.nodeFactory
            impl.startReusableNode()
            // inserting is true on first composition, so the node is created from the factory;
            // later passes reuse the node already in the slot table.
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            Updater.set(impl, measurePolicy, NodeSetters.setMeasurePolicy)
            Updater.set(impl, localMap, NodeSetters.setLocalMap)
            val setKeyHash: NodeSetter = NodeSetters.setCompositeKeyHash
            // The key hash is written on insert or when it differs from the remembered value, so
            // an unchanged hash causes no write.
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            Updater.set(impl, materialized, NodeSetters.setModifier)
            // indicatorSize is the only caller-supplied value that the Divider receives.
            Divider(androidx.compose.foundation.layout.PaddingInDp.padding(modifier, 15f, 8f), indicatorSize, 30f, impl, 390, 0)
            impl.startReplaceGroup(-404319932)
            var content = impl.rememberedValue()
            // ListContent(15) is built once and cached; this group reads no inputs, so the same
            // instance reaches ModifiedList on every later recomposition.
            if (content === empty) {
                content = ListContent(15)
                impl.updateRememberedValue(content)
            }
            val listContent = content as Function1<*, *>
            impl.endReplaceGroup()
            ModifiedList(null, null, null, false, null, null, null, false, listContent, impl, 100663296, 255)
            impl.endNode()
        }
        impl.endReplaceGroup()

        // This is the inverse of the first branch, so the two layouts never appear together.
        if (!showContent) {
            impl.startReplaceGroup(2038126029)
            // An empty list with hideEmpty true draws nothing at all; with hideEmpty false it
            // draws the full-size empty state.
            if (!hideEmpty && items.isEmpty()) {
                ClaimsUiKt.emptyState(6, 2, impl, androidx.compose.foundation.layout.SizeInDp.fillMaxSize, null)
            }
            impl.endReplaceGroup()
            // Runs for any non-empty list, regardless of hideEmpty.
            if (items.isNotEmpty()) {
                val fill: FillElement = androidx.compose.foundation.layout.SizeInDp.fillMaxSize
                val measurePolicy: MeasurePolicy =
                    columnMeasurePolicy(Arrangement.Top, alignment, impl, 0)
                val keyHash = impl.compoundKeyHash
                val localMap: CompositionLocalMap = impl.currentCompositionLocalMap
                val materialized: Modifier = ComposedModifier.materialize(impl, fill)
                val factory: NodeFactory = NodeSetters.nodeFactory
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                // The setters are kept in locals because the row node below writes through the
                // same ones, and it also reuses factory.
                val setMeasurePolicy: NodeSetter = NodeSetters.setMeasurePolicy
                Updater.set(impl, measurePolicy, setMeasurePolicy)
                val setLocalMap: NodeSetter = NodeSetters.setLocalMap
                Updater.set(impl, localMap, setLocalMap)
                val setKeyHash: NodeSetter = NodeSetters.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                val setModifier: NodeSetter = NodeSetters.setModifier
                Updater.set(impl, materialized, setModifier)
                impl.startReplaceGroup(-404301676)
                // A single item gets no AttachmentList: for items of size 1 the column starts
                // directly with the row. The surrounding group keeps slot positions stable either
                // way.
                if (items.size > 1) {
                    AttachmentList(
                        androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(
                            androidx.compose.foundation.layout.PaddingInDp.padding(modifier, 15f, 8f), 1.0f
                        ),
                        androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(modifier, 0.92f),
                        0L,
                        items,
                        selectedIndex,
                        onSelect,
                        impl,
                        4150,
                        4
                    )
                }
                impl.endReplaceGroup()

                val arrangement: Arrangement.Horizontal = Arrangement.Start
                val verticalAlignment: Alignment.Vertical = Alignment.CenterVertically
                // A full-width row 35 high; its children are centred vertically and packed from
                // the start.
                val rowModifier: Modifier = androidx.compose.foundation.layout.SizeInDp.height(
                    androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(modifier, 1.0f), 35f
                )
                val rowPolicy: MeasurePolicy =
                    rowMeasurePolicy(arrangement, verticalAlignment, impl, 54)
                val rowKeyHash = impl.compoundKeyHash
                val rowLocalMap: CompositionLocalMap = impl.currentCompositionLocalMap
                val rowMaterialized: Modifier = ComposedModifier.materialize(impl, rowModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                Updater.set(impl, rowPolicy, setMeasurePolicy)
                Updater.set(impl, rowLocalMap, setLocalMap)
                if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                    androidx.lifecycle.ComposeNodeHelpers.setKeyHash(rowKeyHash, impl, rowKeyHash, setKeyHash)
                }
                Updater.set(impl, rowMaterialized, setModifier)
                val label: String = StaffRoutes.label(impl, 2131953051)
                val style: TextStyle = Typography.bodyStyle(impl)
                val horizontalPadding = 15f
                Text(
                    label,
                    androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifier, horizontalPadding, 0.0f, 2),
                    0L, 0L, 0L, null, null, 0L, 0,
                    false, 0, 0, null, style, impl, 48, 0, 65532
                )

                val state = checkedState
                // Reading state.value during composition makes this scope recompose when
                // checkedState changes, so the switch shows the new value.
                val checked: Boolean = state.value
                impl.startReplaceGroup(3971673)
                // changed(state) is true when a different MutableState instance is passed, so the
                // cached StateSetter is replaced and wraps the current state rather than a
                // previous one.
                val stateChanged = impl.changed(state)
                var toggle = impl.rememberedValue()
                if (stateChanged || toggle === empty) {
                    toggle = StateSetter(state, 14)
                    impl.updateRememberedValue(toggle)
                }
                val onToggle = toggle as Function1<*, *>
                impl.endReplaceGroup()
                SwitchComponent(
                    checked,
                    onToggle,
                    androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifier, horizontalPadding, 0.0f, 2),
                    false,
                    null,
                    impl,
                    384,
                    56
                )
                // Ends the row; the column stays open for the StaffUi call and the footer list
                // that follow.
                impl.endNode()

                StaffUi(androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(modifier, 1.0f), 0.0f, 0L, impl, 6, 6)
                impl.startReplaceGroup(-404249165)
                var footerContent = impl.rememberedValue()
                // ListContent(16) is cached the same way as the top list's content, under its own
                // group key.
                if (footerContent === empty) {
                    footerContent = ListContent(16)
                    impl.updateRememberedValue(footerContent)
                }
                val footerListContent = footerContent as Function1<*, *>
                impl.endReplaceGroup()
                ModifiedList(null, null, null, false, null, null, null, false, footerListContent, impl, 100663296, 255)
                // Ends the full-size column opened for the non-empty list.
                impl.endNode()
            }
        }
    }
}
