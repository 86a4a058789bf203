/*
 * Supplies composable bodies through a three-argument function: the second argument is the Compose
 * Composer and the third carries the changed bits, while the int passed at construction chooses
 * the branch. Branch 0 builds a full-size node with a background and a label inside it. Branch 1
 * emits only a label with a text alignment. Any other value builds a padded row holding a heading
 * and a nested row of two radio buttons with labels. save sets the colours, the text styles and
 * which radio is selected, and switch holds the label text or, in the radio branch, the selection
 * callback.
 */
package app.listing

import E1.M_2
import controls.RadioColors
import androidx.compose.ui.graphics.RectangleShape
import app.ui.animation.v_2
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.ColumnScope
import staffprofile.SelectionAction
import strings.Strings
import app.ui.theme.AppColors
import app.ui.theme.Typography
import z0.RadioButtonCalls
import z0.TextCalls
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier

/**
 * Draws one of three composable bodies, chosen by [ContentLambda]:
 * 0 = a tab label, 1 = a text button label, anything else = a heading row with two radio options.
 */
class ContentLambda(val ContentLambda: Int, val switch: Any?, val save: Boolean) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Sets the selector to 1, so instances built this way always render the plain label branch,
     * and switch must then be a String or that branch's cast fails.
     */
    constructor(switch: String?, save: Boolean) : this(1, switch, save)

    /**
     * The arguments arrive untyped. The first is cast to a branch-specific receiver, the second to
     * the Composer, and the third must be a Number, so a wrong type throws ClassCastException
     * before anything is emitted.
     */
    override operator fun invoke(RosterSection: Any?, PaddedContent: Any?, Function3: Any?) {
        // Only 0 and 1 are matched explicitly, so every other selector value, negative ones
        // included, falls through to the radio-row branch.
        when (ContentLambda) {
            0 -> {
                // The cast only checks the receiver's type, because the value is never read
                // afterwards.
                RosterSection as x_2
                PaddedContent as androidx.compose.runtime.Composer
                val changed = (Function3 as Number).toInt()
                // The body is skipped only when the masked bits equal 0x10 and the composer allows
                // skipping. For example, changed = 0x12 gives 0x12 and 0x51 = 0x10 and can skip,
                // while changed = 0x11 gives 0x11 and always recomposes.
                if (changed and 0x51 == 0x10 && (PaddedContent as androidx.compose.runtime.Composer).skipping) {
                    (PaddedContent as androidx.compose.runtime.Composer).skipToGroupEnd()
                } else {
                    val horizontalAlignment = Alignment.CenterHorizontally
                    val arrangement = Arrangement.Center
                    // The background fills the available size and uses the selected tab colour
                    // when save is true and the plain tab colour otherwise, with a rectangular
                    // shape.
                    val modifier = androidx.compose.foundation.ModifierCalls.background(
                        androidx.compose.foundation.layout.SizeInDp.fillMaxSize,
                        if (save) AppColors.tabSelectedBackground else AppColors.tabBackground,
                        RectangleShape
                    )
                    // A null or non-String switch fails this cast, so selector 0 requires label
                    // text.
                    val text = switch as String
                    val measurePolicy = u_2.a(arrangement, horizontalAlignment, PaddedContent, 54)
                    val composerImpl = PaddedContent as androidx.compose.runtime.Composer
                    // The key hash and the local map are read before startReusableNode, so the
                    // values pushed onto the node are those of the position where it is being
                    // placed.
                    val compositeKeyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materializedModifier = PaddedContent.materializeModifier(modifier)
                    val constructor = v1.ComposeUiNodeSetters.newNode
                    // startReusableNode must be matched by the endNode below. createNode builds a
                    // new node only while inserting, and on recomposition useNode takes over the
                    // node that already exists.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    // After the node exists, the measure policy, the composition locals, the key
                    // hash and the modifier are applied in that order, each through its own
                    // setter.
                    J0.ComposeCalls.setNodeProperty(PaddedContent, measurePolicy, v1.ComposeUiNodeSetters.setMeasurePolicy)
                    J0.ComposeCalls.setNodeProperty(PaddedContent, localMap, v1.ComposeUiNodeSetters.setCompositionLocals)
                    val setKeyHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
                    // ComposeNodeHelpers.setKeyHash runs on the first pass, when O is true. It also runs when M() no
                    // longer equals the P value read before a0().
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                    }
                    J0.ComposeCalls.setNodeProperty(PaddedContent, materializedModifier, v1.ComposeUiNodeSetters.setModifier)
                    // Each style lookup sits in its own replace group with a distinct key, so
                    // flipping save swaps groups instead of reusing one call's slot data for the
                    // other.
                    val style: M_2
                    if (save) {
                        composerImpl.startReplaceGroup(-1526853899)
                        style = Typography.textStyle14OnSurfaceBase(PaddedContent)
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(-1526720971)
                        style = Typography.textStyle14SurfaceAltBase(PaddedContent)
                        composerImpl.endReplaceGroup()
                    }
                    // Because the text is emitted before endNode, it becomes the child of the
                    // background node and is laid out by the policy set above.
                    TextCalls.text(text, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, style, PaddedContent, 0, 0, 65534)
                    composerImpl.endNode()
                }
                return
            }
            1 -> {
                RosterSection as a0_2
                PaddedContent as androidx.compose.runtime.Composer
                val changed = (Function3 as Number).toInt()
                if (changed and 0x51 == 0x10 && (PaddedContent as androidx.compose.runtime.Composer).skipping) {
                    (PaddedContent as androidx.compose.runtime.Composer).skipToGroupEnd()
                } else {
                    // As in branch 0, a non-String switch fails here.
                    val text = switch as String
                    val textAlign = P1.i_2(3)
                    val style: M_2
                    // A true save picks the on-surface base style and a false one the surface base
                    // style, each inside a separately keyed replace group.
                    if (save) {
                        val composerImpl = PaddedContent as androidx.compose.runtime.Composer
                        composerImpl.startReplaceGroup(231634171)
                        style = Typography.textStyle14OnSurfaceBase(composerImpl)
                        composerImpl.endReplaceGroup()
                    } else {
                        val composerImpl = PaddedContent as androidx.compose.runtime.Composer
                        composerImpl.startReplaceGroup(231735355)
                        style = Typography.textStyle14SurfaceBase(composerImpl)
                        composerImpl.endReplaceGroup()
                    }
                    // Unlike branch 0, no layout node is created here, so the label goes straight
                    // into whatever layout the caller composes this body in.
                    TextCalls.text(text, null, 0L, 0L, 0L, null, textAlign, 0L, 0, false, 0, 0, null, style, PaddedContent, 0, 0, 65022)
                }
                return
            }
            else -> {
                RosterSection as v_2
                PaddedContent as androidx.compose.runtime.Composer
                (Function3 as Number).toInt()
                val verticalAlignment = Alignment.CenterVertically
                val modifierCompanion = Modifier
                val optionStartPadding = 6f
                // The value 6 is kept in optionStartPadding and reused later as one of the first
                // radio's padding values.
                val rowModifier = androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifierCompanion, 12f, 5f, optionStartPadding, 0.0f, 8)
                // switch must be a one-argument function here, because both radio click actions
                // are built around it.
                val onSelect = switch as Function1<*, *>
                val arrangement = Arrangement.Start
                val rowPolicy = Y_2.a(arrangement, verticalAlignment, PaddedContent, 48)
                val composerImpl = PaddedContent as androidx.compose.runtime.Composer
                val compositeKeyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val materializedModifier = PaddedContent.materializeModifier(rowModifier)
                // The node constructor is read once and reused for the nested options row below.
                val constructor = v1.ComposeUiNodeSetters.newNode
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = v1.ComposeUiNodeSetters.setMeasurePolicy
                J0.ComposeCalls.setNodeProperty(PaddedContent, rowPolicy, setMeasurePolicy)
                val setLocalMap = v1.ComposeUiNodeSetters.setCompositionLocals
                J0.ComposeCalls.setNodeProperty(PaddedContent, localMap, setLocalMap)
                val setKeyHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    androidx.lifecycle.ComposeNodeHelpers.setKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                }
                val setModifier = v1.ComposeUiNodeSetters.setModifier
                J0.ComposeCalls.setNodeProperty(PaddedContent, materializedModifier, setModifier)
                // The heading is looked up from a string resource through the composer and drawn
                // with the surface-alt medium style.
                val heading = Strings.resolve(PaddedContent, 2131953245)
                val headingStyle = Typography.textStyle14SurfaceAltMedium(PaddedContent)
                val labelEndPadding = 10f
                // The heading is the outer row's first child and comes before the nested options
                // row. It gets its own padding and passes 40 to SizeInDp.n.
                TextCalls.text(
                    heading,
                    androidx.compose.foundation.layout.SizeInDp.n(
                        androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifierCompanion, 0.0f, 0.0f, labelEndPadding, 0.0f, 11),
                        40f
                    ),
                    0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, headingStyle, PaddedContent, 48, 0, 65532
                )

                // Nested row holding the two radio options
                val optionsPolicy = Y_2.a(arrangement, verticalAlignment, PaddedContent, 54)
                // The nested row repeats the node setup with a key hash, locals and a plain
                // modifier read at its own position, and it reuses the setters captured for the
                // outer row.
                val optionsKeyHash = composerImpl.compoundKeyHash
                val optionsLocalMap = composerImpl.currentCompositionLocalMap
                val optionsModifier = PaddedContent.materializeModifier(modifierCompanion)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                J0.ComposeCalls.setNodeProperty(PaddedContent, optionsPolicy, setMeasurePolicy)
                J0.ComposeCalls.setNodeProperty(PaddedContent, optionsLocalMap, setLocalMap)
                if (composerImpl.inserting || composerImpl.rememberedValue() != optionsKeyHash) {
                    androidx.lifecycle.ComposeNodeHelpers.setKeyHash(optionsKeyHash, composerImpl, optionsKeyHash, setKeyHash)
                }
                J0.ComposeCalls.setNodeProperty(PaddedContent, optionsModifier, setModifier)
                // Both radios use the same two colours, but each builds its own colors object.
                val controlColor = AppColors.controlColor
                val controlAltColor = AppColors.controlAltColor
                // The first radio's modifier combines padding that uses optionStartPadding with a
                // 16 size.
                val firstColors = RadioColors.colors(0L, controlColor, controlAltColor, PaddedContent, 432, 1)
                val firstPadded = androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifierCompanion, optionStartPadding, 0.0f, 0.0f, 0.0f, 14)
                val radioSize = 16f
                val firstRadioModifier = androidx.compose.foundation.layout.SizeInDp.size(firstPadded, radioSize)
                // The remembered click action lives in a replace group keyed to the first radio,
                // so its slot stays separate from the second radio's action.
                composerImpl.startReplaceGroup(-102030500)
                val firstChanged = composerImpl.changed(onSelect)
                var firstRemembered = composerImpl.rememberedValue()
                val empty = androidx.compose.runtime.Composer.Empty
                // SelectionAction is rebuilt and stored with g0 only when g(onSelect) reports a
                // change or M() returns the androidx.compose.runtime.Composer.Empty value. Otherwise the instance stored on an
                // earlier pass is reused.
                if (firstChanged || firstRemembered === empty) {
                    // The two actions differ only in the int passed with onSelect, 11 here and 12
                    // for the second radio.
                    firstRemembered = SelectionAction(onSelect, 11)
                    composerImpl.updateRememberedValue(firstRemembered)
                }
                // The stored value is cast to a no-argument function, so SelectionAction must be
                // one or this cast throws.
                val firstOnClick = firstRemembered as () -> Unit
                composerImpl.endReplaceGroup()
                // save marks the first radio, and secondSelected is its negation, so exactly one
                // of the two radios is shown as selected.
                val firstSelected = this.save
                RadioButtonCalls.radioButton(firstSelected, firstOnClick, firstRadioModifier, firstSelected, firstColors, PaddedContent, 384, 16)
                // Both labels format the same resource with a number string, "16" for the first
                // option and "8" for the second.
                val firstLabel = String.format(Strings.resolve(PaddedContent, 2131953342), "16")
                val firstStyle: M_2
                // The selected option's label uses the secondary medium style and the unselected
                // one the surface-alt medium style, each in its own keyed group.
                if (firstSelected) {
                    composerImpl.startReplaceGroup(1132797480)
                    firstStyle = Typography.textStyle14SecondaryMedium(PaddedContent)
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(1132929323)
                    firstStyle = Typography.textStyle14SurfaceAltMedium(PaddedContent)
                    composerImpl.endReplaceGroup()
                }
                TextCalls.text(
                    firstLabel,
                    androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifierCompanion, labelEndPadding, 0.0f, 15f, 0.0f, 10),
                    0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, firstStyle, PaddedContent, 48, 0, 65532
                )
                // Because this is derived from save and not stored separately, the two radios can
                // never both be selected or both unselected.
                val secondSelected = !firstSelected
                val secondColors = RadioColors.colors(0L, controlColor, controlAltColor, PaddedContent, 432, 1)
                val secondRadioModifier = androidx.compose.foundation.layout.SizeInDp.size(
                    androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifierCompanion, 4f, 0.0f, 0.0f, 0.0f, 14),
                    radioSize
                )
                composerImpl.startReplaceGroup(-101986819)
                val secondChanged = composerImpl.changed(onSelect)
                var secondRemembered = composerImpl.rememberedValue()
                // The same remember rule applies as for the first radio, under a different group
                // key.
                if (secondChanged || secondRemembered === empty) {
                    secondRemembered = SelectionAction(onSelect, 12)
                    composerImpl.updateRememberedValue(secondRemembered)
                }
                val secondOnClick = secondRemembered as () -> Unit
                composerImpl.endReplaceGroup()
                // The second radio has 4 as its padding value in place of optionStartPadding, and
                // uses the same 16 size.
                RadioButtonCalls.radioButton(secondSelected, secondOnClick, secondRadioModifier, secondSelected, secondColors, PaddedContent, 384, 16)
                val secondLabel = String.format(Strings.resolve(PaddedContent, 2131953342), "8")
                val secondStyle: M_2
                if (!firstSelected) {
                    composerImpl.startReplaceGroup(1134152552)
                    secondStyle = Typography.textStyle14SecondaryMedium(PaddedContent)
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(1134284395)
                    secondStyle = Typography.textStyle14SurfaceAltMedium(PaddedContent)
                    composerImpl.endReplaceGroup()
                }
                TextCalls.text(
                    secondLabel,
                    androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifierCompanion, labelEndPadding, 0.0f, 0.0f, 0.0f, 14),
                    0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, secondStyle, PaddedContent, 48, 0, 65532
                )
                // The first endNode closes the nested options row and the second closes the outer
                // row, so the two must stay in this order and in step with the two
                // startReusableNode calls.
                composerImpl.endNode()
                composerImpl.endNode()
                return
            }
        }
    }
}
