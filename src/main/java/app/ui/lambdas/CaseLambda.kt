/*
 * Implements a four-argument function object whose body is chosen by variant, with capturedThis
 * supplying the state each branch needs. Variant 0 resolves a typeface through a loader. Variants
 * 1 and 2 are composable item bodies that skip their work when the composer allows it. Any other
 * variant turns a pointer position into a selection update. Callers must pass argument types that
 * match the variant, because each cast is checked only when invoke runs.
 */
package app.ui.lambdas

import font.FontFamily
import font.FontFamilyKey
import font.FontLoadSuccess
import font.FontLoader
import font.FontStyleValue
import font.FontWeightValue
import androidx.compose.runtime.Composer
import android.graphics.Typeface
import app.exec.AppScreens
import app.feed.RequestsScreens
import app.roster.ui5.AppUtils
import app.ui.theme.AppColors
import geometry.Offset
import com.lordazo.features.core.domain.model.Leave
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.lazy.LazyItemScope
import layout.LayoutSize
import typeface.TypefaceCacheEntry
import selection.GestureScope
import selection.SelectionState

/**
 * Four-argument lambda whose body is chosen by [variant].
 */
class CaseLambda(
    val variant: Int,
    val capturedThis: Any?
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (variant) {
            0 -> {
                val family = p1 as FontFamily
                val name = p2 as FontFamilyKey
                val wgt = (p3 as FontWeightValue).value
                val style = (p4 as FontStyleValue).value
                // For this variant capturedThis must be a CandidateUseCaseFactory, whose
                // typefaceCache is read and replaced here.
                val candidate = capturedThis as CandidateUseCaseFactory
                val loader = candidate.fontLoader as FontLoader
                val result = loader.resolve(family, name, wgt, style)
                // On a non-success result, the result is wrapped in a new cache entry linked to
                // the previous head. That entry becomes the new head of candidate.typefaceCache,
                // and its typeface is returned.
                val typefaceObj = if (result !is FontLoadSuccess) {
                    val nextCache = TypefaceCacheEntry(result, candidate.typefaceCache)
                    candidate.typefaceCache = nextCache
                    nextCache.typeface as Typeface
                } else {
                    result.value as Typeface
                }
                typefaceObj
            }
            1 -> {
                val scope = p1 as LazyItemScope
                val composer = p3 as Composer
                var changed = (p4 as Number).toInt()
                // When the low two bits of changed are zero, the composer is asked whether scope
                // changed, and changed gains 4 if it did or 2 if not.
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as Composer).changed(scope)) 4 else 2
                }
                // Skipping needs the masked value to equal 130 while the composer is skipping; for
                // example, changed of 2 gives 2 under mask 0x83, so the wrapped lambda runs.
                if ((changed and 0x83) == 130 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (capturedThis as Function3<LazyItemScope, Composer, Int, Unit>).invoke(scope, composer, changed and 0xe)
                }
                Unit
            }
            2 -> {
                val scope = p1 as LazyItemScope
                val i = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                // dirty folds in the scope check the same way variant 1 does.
                var dirty = if ((changed and 6) == 0) {
                    (if ((composer as Composer).changed(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                // The next field tracks the index i: it gains 32 if the composer reports i
                // changed, or 16 if not.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if ((composer as Composer).changed(i)) 32 else 16
                }
                // A skip requires 146 under mask 0x93, meaning bits 0x80, 0x10 and 0x02 are set
                // and bit 0x01 is clear.
                if ((dirty and 0x93) == 146 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // capturedThis is the list of Leave, and i must be a valid index or the lookup
                    // throws IndexOutOfBoundsException.
                    val l = (capturedThis as List<Leave>)[i]
                    val impl = composer as Composer
                    // The card and the separator bar are emitted inside one replace group, so the
                    // start and end calls must stay paired.
                    impl.startReplaceGroup(-191650137)
                    AppScreens.LeaveCard(l, true, false, false, null, null, null, impl, 3584, 499)
                    RequestsScreens.ColorBar(null, AppColors.separator, 1, 0.0f, impl, 432, 9)
                    impl.endReplaceGroup()
                }
                Unit
            }
            else -> {
                val down = p1 as Boolean
                val layout = p2 as LayoutSize
                val pos = (p3 as Offset).packedValue
                val scope = p4 as GestureScope
                val state = capturedThis as SelectionState
                
                // Width comes from the high 32 bits of the packed size and height from the low 32
                // bits.
                val s = layout.packedSize()
                val width = (s shr 32).toInt().toFloat()
                val height = (s and 4294967295L).toInt().toFloat()
                
                // Positions outside the layout bounds are clamped onto its edges
                val insideBounds = Offset.getX(pos) in 0f..width && Offset.getY(pos) in 0f..height
                val finalPos = if (insideBounds) {
                    pos
                } else {
                    // For example, a 100 by 50 layout clamps position (120, -5) to (100, 0).
                    val clampX = when {
                        Offset.getX(pos) < 0f -> 0f
                        Offset.getX(pos) > width -> width
                        else -> Offset.getX(pos)
                    }
                    val clampY = when {
                        Offset.getY(pos) < 0f -> 0f
                        Offset.getY(pos) > height -> height
                        else -> Offset.getY(pos)
                    }
                    AppUtils.offsetOf(clampX, clampY)
                }
                
                // Converts the clamped point to container coordinates, and the state is left
                // untouched when the result is unspecified.
                val offset = SelectionState.toContainerPosition(state, layout, finalPos)
                if (AppUtils.isSpecified(offset)) {
                    // Touch mode follows down, and lastSelection is cleared before updateSelection
                    // runs.
                    state.setInTouchMode(down)
                    state.lastSelection = null
                    state.updateSelection(offset, 9205357640488583168L, false, scope)
                    
                    // Focus is requested and the toolbar is hidden only after a specified offset
                    // has been applied.
                    state.focus.request()
                    state.setToolbarVisible(false)
                }
                Unit
            }
        }
    }
}
