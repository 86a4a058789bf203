/*
 * Draws a numeric count in one of three Compose slots, picked by kind. Kind 1 fills a BadgedBox
 * badge slot. For a positive count it builds a Badge whose content is a second instance of this
 * class with kind 0, which renders the count as text. Any other kind emits a row layout node by
 * hand as an AnimatedVisibility body, holding a spacer and the count inside a small circle.
 */
package app.ui.badge

import androidx.compose.ui.text.TextStyle as M_2
import J0.ComposeCalls
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import app.ui.theme.AppColors
import app.ui.theme.Typography
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.animation.AnimatedVisibilityScope as v_2
import kotlin.Unit
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Intrinsics
import app.ui.support.MeasurePolicies
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope as s_2
import androidx.compose.foundation.layout.RowScope as a0_2
import v1.ComposeUiNodeSetters
import z0.BadgeCalls
import z0.TextCalls
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize as materializeModifier
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.text.style.TextAlign

/**
 * count is shown through toString, so 7 shows as "7". kind must match the receiver passed as p1,
 * because each branch casts p1 to its own scope type and a mismatch throws ClassCastException.
 */
class BadgeLambda(@JvmField val count: Int, @JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {
                val `$this$Badge` = p1 as a0_2
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                Intrinsics.checkNotNullParameter(`$this$Badge`, "\$this\$Badge")
                // The mask keeps bits 0, 4 and 6. For example, changed = 16 gives 16, which
                // matches; changed = 17 gives 17, which does not. Drawing is bypassed only when
                // the masked value is 16 and the composer is skipping.
                if ((`$changed` and 0x51) == 16 && (`$composer` as Composer).skipping) {
                    (`$composer` as Composer).skipToGroupEnd()
                } else {
                    TextCalls.text(count.toString(), null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, Typography.textStyle11Outline(`$composer`), `$composer`, 0, 0, 65534)
                }
                return Unit
            }
            1 -> {
                val `$this$BadgedBox` = p1 as s_2
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                Intrinsics.checkNotNullParameter(`$this$BadgedBox`, "\$this\$BadgedBox")
                // This uses the same skip rule as kind 0: when the composer is skipping and the
                // masked bits equal 16, the badge slot is left as it was.
                if ((`$changed` and 0x51) == 16 && (`$composer` as Composer).skipping) {
                    (`$composer` as Composer).skipToGroupEnd()
                } else {
                    // The badge is only shown for a positive count
                    if (count > 0) {
                        // The nested content lambda is remembered under a fixed key so
                        // recomposition reuses it. For count 3 the Badge uses the badge container
                        // colour and its kind 0 content prints "3". For a count of 0 or below
                        // nothing is emitted.
                        BadgeCalls.badge(null, AppColors.badgeContainer.value.toLong(), 0L, R0.ComposableLambdaCalls.rememberComposableLambda(990383255, BadgeLambda(count, 0), `$composer`), `$composer`, 3120)
                    }
                }
                return Unit
            }
            else -> {
                val `$this$AnimatedVisibility` = p1 as v_2
                val `$composer` = p2 as Composer
                (p3 as Number).toInt()
                // This branch has no skip check, so each call emits the row node again.
                Intrinsics.checkNotNullParameter(`$this$AnimatedVisibility`, "\$this\$AnimatedVisibility")
                // Row layout node holding a spacer followed by the count text
                val measurePolicy: MeasurePolicy = MeasurePolicies.rowMeasurePolicy(Arrangement.Start, Alignment.Top, `$composer`, 0)
                val composerImpl = `$composer` as Composer
                // The key hash and composition locals are read before the node starts and are
                // written into it below, so the node carries this call site's identity.
                val compositeKeyHash = composerImpl.compoundKeyHash
                val localMap: CompositionLocalMap = composerImpl.currentCompositionLocalMap
                val modifierCompanion = Modifier
                val modifier: Modifier = (`$composer`).materializeModifier(modifierCompanion)
                val nodeFactory = ComposeUiNodeSetters.newNode
                composerImpl.startReusableNode()
                // startReusableNode must come first. On first insertion a new layout node is made
                // from the factory, and otherwise the existing node is reused.
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                ComposeCalls.setNodeProperty(`$composer`, measurePolicy, ComposeUiNodeSetters.setMeasurePolicy)
                ComposeCalls.setNodeProperty(`$composer`, localMap, ComposeUiNodeSetters.setCompositionLocals)
                val setCompositeKeyHash = ComposeUiNodeSetters.setCompositeKeyHash
                // The key hash is written only on insertion or when the remembered value differs,
                // so an unchanged node is not updated again.
                if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
                    androidx.lifecycle.ComposeNodeHelpers.setKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                ComposeCalls.setNodeProperty(`$composer`, modifier, ComposeUiNodeSetters.setModifier)
                // A 5 dp spacer is emitted first, so the row starts with a gap before the count.
                l0.Gaps.spacer(`$composer`, androidx.compose.foundation.layout.SizeInDp.size(modifierCompanion, 5f))
                val text = count.toString()
                val style: M_2 = Typography.textStyle11Primary(`$composer`)
                // The text is sized to 15 dp and clipped to a circle before its background is
                // drawn. The count colour therefore fills only the circle even though the
                // background shape is rectangular, and the count is centred in it.
                TextCalls.text(text, androidx.compose.foundation.ModifierCalls.background(androidx.compose.foundation.layout.SizeInDp.size(modifierCompanion, 15f).clip(CircleShape), AppColors.countBackground.value.toLong(), RectangleShape), 0L, 0L, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null, style, `$composer`, 0, 0, 65020)
                // This closes the node opened above, and the spacer and text emitted in between
                // become its children.
                composerImpl.endNode()
                return Unit
            }
        }
    }
}
