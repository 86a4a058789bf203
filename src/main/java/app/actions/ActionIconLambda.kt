/*
 * Draws one of several small composable contents chosen by index, with selected changing colours,
 * borders, painter resources or the expanded part. When the change mask reports no change and the
 * composer is skipping, the whole group is skipped. Indexes 0 to 2 and 6 show a tinted painter.
 * Index 3 emits a bordered row with a copy icon and a text label, and 5 shows one of two painters.
 * Index 4 and every index not listed emit a row with an add icon followed by content from a shared
 * holder. Each row branch opens a reusable node, sets its properties, emits its children and then
 * closes the node, in that order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.actions

import app.expand.ExpandLambdaHolder
import app.form.LabelLambdaHolder
import app.ui.theme.AppColors
import app.ui.theme.Typography
import app.ui.common.AppHelpers
import app.util3.contentCopyIcon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement
import app.ui.support.MeasurePolicies.rowMeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize as materializeModifier

// Type: lambda ActionIconLambda (Function2<Composer,Int,Unit>); index selects the content.

class ActionIconLambda(
    val index: Int,
    val selected: Boolean
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {

    /**
     * Compose calls this with the current composer and a change bitmask; each call either skips or
     * emits exactly one branch, fixed by index.
     */
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // A masked value of 2 means the composer reported no relevant change; the previous output
        // is kept only then and only while the composer is skipping, otherwise the chosen branch
        // is emitted again.
        if ((changed and 0xb) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
            (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
        } else {
            // Ranges are checked before the else branch: 6 joins 0..2 in the painter branch, while
            // negative values and 7 upward fall through to else.
            when (index) {
                in 0..2, 6 -> {
                    val painter = K6.ScreenHelpers.painter(2131231044, composer, 0)
                    // Selected uses the accent colour and unselected the inactive one; the
                    // colour's packed value is passed on as a Long.
                    val colorValue = (if (selected) AppColors.accent else AppColors.inactive).value.toLong()
                    // Passes the painter, a square 24 dp size modifier and the chosen colour.
                    z0.IconCalls.painterIcon(
                        painter,
                        androidx.compose.foundation.layout.SizeInDp.size(Modifier, 24f),
                        colorValue,
                        composer, 440, 0
                    )
                }

                3 -> {
                    // Despite the variable name, the row's children are centred vertically.
                    val topCenter = Alignment.CenterVertically
                    val sized = androidx.compose.foundation.layout.PaddingInDp.padding(Modifier, 5f)
                    // The border helper extends the 5 dp padded modifier and receives selected, so
                    // the border can follow the selection.
                    val baseModifier = AppHelpers.withBorder(sized, selected, null, composer, 2)
                    val measurePolicy = rowMeasurePolicy(Arrangement.Start, topCenter, composer, 48)

                    // Emit the row node with its measure policy, locals and modifier
                    val impl = composer as androidx.compose.runtime.Composer
                    // Key hash, composition locals and the materialized modifier are read before
                    // the node starts, because they describe the current composition position and
                    // are written into the node just below.
                    val keyHash = impl.compoundKeyHash
                    val localMap = impl.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(baseModifier)
                    val factory = v1.ComposeUiNodeSetters.newNode
                    // Must be matched by the endNode at the end of this branch; everything emitted
                    // in between becomes a child of this row.
                    impl.startReusableNode()
                    // A new node is created from the factory only while inserting; on
                    // recomposition the existing node is reused and only its properties are
                    // updated.
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    J0.ComposeCalls.setNodeProperty(composer, measurePolicy, v1.ComposeUiNodeSetters.setMeasurePolicy)
                    J0.ComposeCalls.setNodeProperty(composer, localMap, v1.ComposeUiNodeSetters.setCompositionLocals)
                    val setKeyHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
                    // The key hash is written only for a new node or when the remembered value
                    // differs, so an unchanged hash is not written again on every recomposition.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    J0.ComposeCalls.setNodeProperty(composer, materialized, v1.ComposeUiNodeSetters.setModifier)

                    // The copy icon is built once and cached
                    var copyIcon = contentCopyIcon
                    // contentCopyIcon is a shared top-level cache: while it is null the vector is
                    // built here, and later calls from any instance reuse the stored ImageVector.
                    if (copyIcon == null) {
                        // 24 dp by 24 dp over a 24 by 24 viewport, so one path unit maps to one
                        // dp.
                        val builder = ImageVector.Builder("Filled.ContentCopy", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f)
                        val fillType = PathFillType.NonZero
                        val fill = SolidColor(Color.Black)
                        val path = PathBuilder()
                        // First subpath: the back sheet as an L-shaped strip 2 units wide, from
                        // 16,1 left to a rounded corner, down to y 17, then back up the inner edge
                        // at x 4.
                        path.moveTo(16.0f, 1.0f)
                        path.lineTo(4.0f, 1.0f)
                        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        path.verticalLineToRelative(14.0f)
                        path.horizontalLineToRelative(2.0f)
                        path.lineTo(4.0f, 3.0f)
                        path.horizontalLineToRelative(12.0f)
                        path.lineTo(16.0f, 1.0f)
                        path.close()
                        // Second subpath: the front sheet outline from 6,5 to 21,23 with rounded
                        // corners, traced right to left along the top.
                        path.moveTo(19.0f, 5.0f)
                        path.lineTo(8.0f, 5.0f)
                        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        path.verticalLineToRelative(14.0f)
                        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.horizontalLineToRelative(11.0f)
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.lineTo(21.0f, 7.0f)
                        path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        path.close()
                        // Third subpath runs 8,7 to 19,21 in the opposite direction to the second,
                        // so under NonZero filling it cuts a hole and leaves a 2-unit frame.
                        path.moveTo(19.0f, 21.0f)
                        path.lineTo(8.0f, 21.0f)
                        path.lineTo(8.0f, 7.0f)
                        path.horizontalLineToRelative(11.0f)
                        path.verticalLineToRelative(14.0f)
                        path.close()
                        builder.addPath(path.nodes, pathFillType = fillType, fill = fill)
                        copyIcon = builder.build()
                        // Storing the built vector back means later calls skip the path building
                        // entirely.
                        contentCopyIcon = copyIcon
                    }
                    // The copy icon is 20 dp and always uses the accent colour, whatever selected
                    // is.
                    z0.IconCalls.vectorIcon(
                        copyIcon,
                        androidx.compose.foundation.layout.SizeInDp.size(Modifier, 20f),
                        AppColors.accent.value.toLong(),
                        composer, 3504, 0
                    )
                    // The label comes after the icon inside the same row; its text argument comes
                    // from a helper given Modifier, 2f and a resource id, and it uses the app
                    // label style.
                    G0.PlainText.text(
                        androidx.lifecycle.ComposeNodeHelpers.spacerThenString(Modifier, 2f, composer, 2131951931, composer),
                        null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                        Typography.labelStyle(composer),
                        composer, 0, 65534
                    )
                    // Closes the node opened by startReusableNode; leaving it out would unbalance
                    // the composer's node stack.
                    impl.endNode()
                }

                4 -> {
                    val center = Alignment.CenterVertically
                    // Same row setup as index 3 but without a border: 16 and 0 dp padding values,
                    // children centred vertically.
                    val baseModifier = androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(Modifier, 16f, 0.0f, 2)
                    val measurePolicy = rowMeasurePolicy(Arrangement.Start, center, composer, 48)

                    // Emit the row node with its measure policy, locals and modifier
                    val impl = composer as androidx.compose.runtime.Composer
                    val keyHash = impl.compoundKeyHash
                    val localMap = impl.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(baseModifier)
                    val factory = v1.ComposeUiNodeSetters.newNode
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    J0.ComposeCalls.setNodeProperty(composer, measurePolicy, v1.ComposeUiNodeSetters.setMeasurePolicy)
                    J0.ComposeCalls.setNodeProperty(composer, localMap, v1.ComposeUiNodeSetters.setCompositionLocals)
                    val setKeyHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    J0.ComposeCalls.setNodeProperty(composer, materialized, v1.ComposeUiNodeSetters.setModifier)

                    // Add icon with no content description, tinted with iconTint whether or not
                    // the item is selected.
                    z0.IconCalls.vectorIcon(Icons.Filled.Add, null, AppColors.iconTint.value.toLong(), composer, 3120, 4)

                    val expandedLambda = ExpandLambdaHolder.lambda // composable lambda
                    // selected is the first argument next to the holder's lambda, so the expanded
                    // part follows the selection state.
                    androidx.compose.animation.AnimatedVisibilityCalls.inRow(
                        selected,
                        null,
                        null, null, null,
                        expandedLambda,
                        composer, 1572870, 30
                    )
                    // Closes the row so that the icon and the expanded content stay its children.
                    impl.endNode()
                }

                5 -> {
                    // selected only picks between two painter resources; the tint stays iconTint,
                    // and the modifier is 10 dp padding rather than a fixed size.
                    val id = if (selected) 2131231029 else 2131231084
                    val painter = K6.ScreenHelpers.painter(id, composer, 0)
                    z0.IconCalls.painterIcon(
                        painter,
                        androidx.compose.foundation.layout.PaddingInDp.padding(Modifier, 10f),
                        AppColors.iconTint.value.toLong(),
                        composer, 3512, 0
                    )
                }

                else -> {
                    // identical to branch 4 except it uses LabelLambdaHolder.lambda
                    val center = Alignment.CenterVertically
                    val baseModifier = androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(Modifier, 16f, 0.0f, 2)
                    val measurePolicy = rowMeasurePolicy(Arrangement.Start, center, composer, 48)

                    // Emit the row node with its measure policy, locals and modifier
                    val impl = composer as androidx.compose.runtime.Composer
                    val keyHash = impl.compoundKeyHash
                    val localMap = impl.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(baseModifier)
                    val factory = v1.ComposeUiNodeSetters.newNode
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    J0.ComposeCalls.setNodeProperty(composer, measurePolicy, v1.ComposeUiNodeSetters.setMeasurePolicy)
                    J0.ComposeCalls.setNodeProperty(composer, localMap, v1.ComposeUiNodeSetters.setCompositionLocals)
                    val setKeyHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    J0.ComposeCalls.setNodeProperty(composer, materialized, v1.ComposeUiNodeSetters.setModifier)

                    z0.IconCalls.vectorIcon(Icons.Filled.Add, null, AppColors.iconTint.value.toLong(), composer, 3120, 4)

                    val expandedLambda =
                        LabelLambdaHolder.lambda // composable lambda (same as branch 4, different holder)
                    androidx.compose.animation.AnimatedVisibilityCalls.inRow(
                        selected,
                        null,
                        null, null, null,
                        expandedLambda,
                        composer, 1572870, 30
                    )
                    // Ends the row node opened at the start of this branch, as in the other row
                    // branches.
                    impl.endNode()
                }
            }
        }
    }
}
