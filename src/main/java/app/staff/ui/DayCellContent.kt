/*
 * Supplies two composable contents, chosen by variant. Variant 0 draws one indicator of a calendar
 * day cell for a given index. That indicator is either a coloured status dot for the timesheet at
 * that index, or, from index 2 on when the day has more than three timesheets, a box with a "+N"
 * label. For this variant hiddenCount is the day's uncapped timesheet count and payload its
 * WorkDayInfo, as CalendarDayItem builds it. Any other variant treats payload as a Bitmap, rotates
 * it by 90 or 270 degrees depending on hiddenCount, and draws it inside a bordered, rounded box.
 */
package app.staff.ui

import androidx.compose.foundation.border
import androidx.compose.ui.unit.dp
import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.compose.foundation.layout.PaddingInDp
import androidx.compose.foundation.layout.SizeInDp
import app.types.RequestStatus2
import app.ui.theme.AppColors
import app.ui.theme.Typography
import com.lordazo.features.core.domain.model.Timesheet
import com.lordazo.features.stafftimesheet.domain.model.WorkDayInfo
import z0.TextCalls
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier

class DayCellContent(
    val hiddenCount: Int,
    val payload: Any?,
    val variant: Int
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (this.variant) {
            0 -> {
                // p1 carries the indicator index, p2 the composer and p3 the change flags. The
                // casts throw a ClassCastException if other types arrive.
                val index = (p1 as Number).toInt()
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = (p3 as Number).toInt()
                // Only when the caller has not already reported whether index changed is
                // composer.changed(index) consulted. The masked result and composer.skipping then
                // decide whether this indicator is skipped.
                val dirty = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as androidx.compose.runtime.Composer).changed(index)) 4 else 2)
                } else {
                    changed
                }
                if ((dirty and 0x5b) == 18 && (composer as androidx.compose.runtime.Composer).skipping) {
                    (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
                } else {
                    val modifierCompanion = Modifier
                    // With 5 timesheets, indices 0 and 1 get dots and index 2 gets "+3", so the
                    // two dots and the label cover all five. With exactly 3 the condition fails
                    // and index 2 gets a third dot. With 4, index 2 shows "+2".
                    if (index > 1 && this.hiddenCount > 3) {
                        // Overflow marker showing how many timesheets are not drawn
                        val composerImpl = composer as androidx.compose.runtime.Composer
                        // The marker and dot branches open replace groups under different keys.
                        // Switching a slot from one to the other therefore drops the old content
                        // instead of reusing it.
                        composerImpl.startReplaceGroup(-1734972614)
                        val alignment = Alignment.Center
                        val boxModifier = SizeInDp.l(
                            PaddingInDp.paddingWithDefaults(modifierCompanion, 0.0F, 6f, 0.0F, 0.0F, 13),
                            20f,
                            14f
                        )
                        val measurePolicy = maybeCachedBoxMeasurePolicy(alignment, false)
                        val compositeKeyHash = composerImpl.compoundKeyHash
                        val localMap = composerImpl.currentCompositionLocalMap
                        val materialized = composerImpl.materializeModifier(boxModifier)
                        val nodeFactory = v1.ComposeUiNodeSetters.newNode
                        // Nodes are emitted in a fixed order. The code starts a reusable node,
                        // then creates it when inserting or reuses the existing one. It sets the
                        // measure policy and composition locals, and writes the key hash only when
                        // inserting or when it differs from the remembered value. Finally it sets
                        // the modifier, emits children and calls endNode. A child placed outside
                        // this span, or a missing endNode, leaves the composer unbalanced.
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeFactory)
                        } else {
                            composerImpl.useNode()
                        }
                        J0.ComposeCalls.setNodeProperty(composerImpl, measurePolicy, v1.ComposeUiNodeSetters.setMeasurePolicy)
                        J0.ComposeCalls.setNodeProperty(composerImpl, localMap, v1.ComposeUiNodeSetters.setCompositionLocals)
                        val setKeyHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
                        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                            androidx.lifecycle.ComposeNodeHelpers.setKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                        }
                        J0.ComposeCalls.setNodeProperty(composerImpl, materialized, v1.ComposeUiNodeSetters.setModifier)
                        // In this case only indices 0 and 1 are drawn as dots, so hiddenCount - 2
                        // is the number left over.
                        TextCalls.text(
                            "+" + (this.hiddenCount - 2),
                            null,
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
                            Typography.labelStyle(composerImpl),
                            composerImpl,
                            0,
                            0,
                            65534
                        )
                        composerImpl.endNode()
                        composerImpl.endReplaceGroup()
                    } else {
                        // Status dot for the timesheet at this index
                        val composerImpl = composer as androidx.compose.runtime.Composer
                        composerImpl.startReplaceGroup(-1734331131)
                        // index has to lie inside clockedTimesheets, because List.get throws
                        // otherwise. A null info or a null list gives a null timesheet.
                        val info = this.payload as WorkDayInfo?
                        val timesheet: Timesheet? = info?.clockedTimesheets?.get(index)
                        // The status is compared with each RequestStatus2 value in turn, ignoring
                        // case, so "approved" and "APPROVED" both select statusApproved. A status
                        // that matches none of them gets statusDefault.
                        val color = if (timesheet?.status.equals(RequestStatus2.SUBMITTED.value, true)) {
                            AppColors.statusSubmitted
                        } else if (timesheet?.status.equals(RequestStatus2.PROCESSED.value, true)) {
                            AppColors.statusProcessed
                        } else if (timesheet?.status.equals(RequestStatus2.APPROVED.value, true)) {
                            AppColors.statusApproved
                        } else if (timesheet?.status.equals(RequestStatus2.REJECTED.value, true)) {
                            AppColors.danger
                        } else {
                            AppColors.statusDefault
                        }
                        // Only dots after the first get 3f as the first padding argument, while
                        // index 0 gets 0f. Each dot is clipped with RoundedShapes.circle and then
                        // given color as its background.
                        Box(
                            androidx.compose.foundation.ModifierCalls.background(
                                v5.ListStateViews.clip(
                                    SizeInDp.k(
                                        PaddingInDp.paddingWithDefaults(modifierCompanion, if (index != 0) 3f else 0f, 7f, 0.0F, 0.0F, 12),
                                        8f
                                    ),
                                    s0.RoundedShapes.circle
                                ),
                                color,
                                androidx.compose.ui.graphics.RectangleShape
                            ),
                            composerImpl,
                            0
                        )
                        composerImpl.endReplaceGroup()
                    }
                }
                return Unit
            }
            else -> {
                val composer = p2 as androidx.compose.runtime.Composer
                // This variant follows the same node sequence as the overflow marker, here with a
                // TopStart box. hiddenCount serves only to choose the rotation, and payload must
                // be a Bitmap or null.
                val sizedModifier = SizeInDp.q(PaddingInDp.paddingWithDefaults(Modifier, 26f, 0.0F, 0.0F, 44f, 6), 110f, 160f)
                var image: d1.h_2? = null
                val shadowModifier = A4.c_2.R(sizedModifier, 8f, null, false, 30)
                val borderStroke = lk.Borders.stroke(AppColors.accent, 2f)
                // The border is added before clip in the chain. In Compose a clip shapes what
                // follows it, so the rounded 5f clip applies to the image while the border keeps
                // RectangleShape.
                val boxModifier = v5.ListStateViews.clip(
                    shadowModifier.border(borderStroke.width.dp, borderStroke.brush, androidx.compose.ui.graphics.RectangleShape),
                    s0.RoundedShapes.rounded(5f)
                )
                val bitmap = this.payload as Bitmap?
                val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val composerImpl = composer as androidx.compose.runtime.Composer
                val compositeKeyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = composer.materializeModifier(boxModifier)
                val nodeFactory = v1.ComposeUiNodeSetters.newNode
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
                // A hiddenCount of 1 rotates by 90 degrees. Every other value rotates by 270, a
                // quarter turn the other way.
                val rotation = if (this.hiddenCount == 1) 90.0F else 270.0F
                if (bitmap != null) {
                    val rotationMatrix = Matrix()
                    rotationMatrix.postRotate(rotation)
                    // Both angles are quarter turns, so width and height swap: a 400 by 300 bitmap
                    // comes back 300 by 400. Filtering is on, and the new bitmap is made each time
                    // this block runs.
                    val rotated = Bitmap.createBitmap(
                        bitmap,
                        0,
                        0,
                        bitmap.width,
                        bitmap.height,
                        rotationMatrix,
                        true
                    )
                    image = d1.h_2(rotated)
                }
                // When bitmap is null the box is still emitted, just empty, because only the image
                // call is conditional.
                composerImpl.startReplaceGroup(-1060769322)
                if (image != null) {
                    r5.ImageCalls.bitmapImage(image, SizeInDp.fillMaxSize, t1.i_2.a, composer, 25016, 232)
                }
                composerImpl.endReplaceGroup()
                composerImpl.endNode()
                return Unit
            }
        }
    }
}
