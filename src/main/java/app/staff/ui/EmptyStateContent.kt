/*
 * Provides three small composable contents, chosen by kind. Each takes its composer from p2 and
 * ignores p1. Kind 0 lays out an icon and a message in a full-width row, passing flag to both
 * placeholder modifiers so they switch state together. Kind 1 shows a loading message whose string
 * resource depends on flag. Any other kind draws a label whose text style depends on flag, and it
 * is the only kind that reads p3 to decide on skipping.
 */
package app.staff.ui

import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.PaddingInDp
import androidx.compose.foundation.layout.SizeInDp
import app.ui.common.ErrorDialogs
import app.ui.theme.AppColors
import app.ui.theme.Typography
import placeholder.PlaceholderModifiers
import z0.TextCalls
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier

class EmptyStateContent(
    val kind: Int,
    val flag: Boolean
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (this.kind) {
            0 -> {
                // Icon followed by a message, laid out in a row
                val composer = p2 as androidx.compose.runtime.Composer
                val verticalAlignment = Alignment.CenterVertically
                // iconSize 20 is used twice, as the row's padding value and as the icon's size.
                // spacing 10 is also used twice, negated for the row offset and as is for the
                // message's first padding value.
                val iconSize = 20f
                val modifierCompanion = Modifier
                val paddedModifier = PaddingInDp.paddingWithDefaults(modifierCompanion, iconSize, 0.0F, 2)
                val spacing = 10f
                val rowModifier = SizeInDp.fillMaxWidth(PaddingInDp.offsetWithDefaults(paddedModifier, 0.0F, -spacing, 1), 1.0F)
                // Children are placed in the order they are emitted, icon first, along
                // Arrangement.Start and centred vertically.
                val measurePolicy = rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer, 48)
                val composerImpl = composer as androidx.compose.runtime.Composer
                val compositeKeyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = composer.materializeModifier(rowModifier)
                val nodeFactory = v1.ComposeUiNodeSetters.newNode
                // The row node follows the usual emission order. Children go between the property
                // setters and endNode, and the key hash is written only when inserting or when it
                // differs from the remembered value.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                J0.ComposeCalls.setNodeProperty(composer, measurePolicy, v1.ComposeUiNodeSetters.setMeasurePolicy)
                J0.ComposeCalls.setNodeProperty(composer, localMap, v1.ComposeUiNodeSetters.setCompositionLocals)
                val setKeyHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    androidx.lifecycle.ComposeNodeHelpers.setKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                }
                J0.ComposeCalls.setNodeProperty(composer, materialized, v1.ComposeUiNodeSetters.setModifier)
                // The icon's painter comes from a drawable resource through
                // K6.ScreenHelpers.painter. Its modifier is sized to iconSize before the
                // placeholder wraps it.
                r5.ImageCalls.image(
                    K6.ScreenHelpers.painter(2131231176, composer, 0),
                    null,
                    PlaceholderModifiers.placeholder(SizeInDp.size(modifierCompanion, iconSize), this.flag, null, composer, 2),
                    null,
                    null,
                    0.0F,
                    null,
                    composer,
                    56,
                    120
                )
                val message = Ng.ScreenCalls.stringResource(composer, 2131953235)
                val messageStyle = Typography.bodyStyle(composer)
                TextCalls.text(
                    message,
                    PlaceholderModifiers.placeholder(
                        PaddingInDp.paddingWithDefaults(modifierCompanion, spacing, 0.0F, 0.0F, 0.0F, 14),
                        this.flag,
                        null,
                        composer,
                        2
                    ),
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
                    messageStyle,
                    composer,
                    0,
                    0,
                    65532
                )
                // endNode closes the row after the icon and the message, which are its only two
                // children.
                composerImpl.endNode()
                return Unit
            }
            1 -> {
                val composer = p2 as androidx.compose.runtime.Composer
                val message: String
                // When flag is true one string resource is read, otherwise another. Each is read
                // with its own key passed to ErrorDialogs.stringInGroup.
                if (this.flag) {
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    message = ErrorDialogs.stringInGroup(composerImpl, 1680267122, 2131952242, composerImpl, false)
                } else {
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    message = ErrorDialogs.stringInGroup(composerImpl, 1680391587, 2131952243, composerImpl, false)
                }
                // LoadingMessage gets the chosen message and a full-width modifier whose second
                // padding argument is 20f.
                android.support.v4.media.session.SharedComposables.LoadingMessage(
                    SizeInDp.fillMaxWidth(PaddingInDp.paddingWithDefaults(Modifier, 0.0F, 20f, 0.0F, 0.0F, 13), 1.0F),
                    0.0F,
                    message,
                    composer,
                    6,
                    2
                )
                return Unit
            }
            else -> {
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = (p3 as Number).toInt()
                // Only this kind honours the change flags: when the masked p3 matches and the
                // composer is skipping, nothing is redrawn. Kinds 0 and 1 emit on every call.
                if ((changed and 0x51) == 16 && (composer as androidx.compose.runtime.Composer).skipping) {
                    (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
                } else {
                    val label = Ng.ScreenCalls.stringResource(composer, 2131952648)
                    val labelStyle: E1.M_2
                    // flag swaps the theme button style for a size-16 style in primaryText with
                    // Typography.fontRegular. Each branch closes with q(false) every group it opens
                    // with W.
                    if (this.flag) {
                        val composerImpl = composer as androidx.compose.runtime.Composer
                        composerImpl.startReplaceGroup(1830341515)
                        composerImpl.startReplaceGroup(-1398115365)
                        val fontFamily = Typography.fontRegular
                        // The 16.sp size goes through nonScaledSp with the composer before the
                        // style is built.
                        val fontSize = Lg.ScreenBuilders.nonScaledSp(16.sp, composerImpl)
                        val textColor = AppColors.primaryText
                        labelStyle = E1.M_2(textColor, fontSize, null, fontFamily, 0L, 0, 0L, 16777180)
                        composerImpl.endReplaceGroup()
                        composerImpl.endReplaceGroup()
                    } else {
                        val composerImpl = composer as androidx.compose.runtime.Composer
                        composerImpl.startReplaceGroup(1830461485)
                        labelStyle = Typography.buttonStyle(composerImpl)
                        composerImpl.endReplaceGroup()
                    }
                    // The same label string is drawn in both cases; only labelStyle differs.
                    TextCalls.text(label, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 65534)
                }
                return Unit
            }
        }
    }
}
