/*
 * Two composable functions that render text: the first a String with an optional content
 * description, the second an AnnotatedString with an inline-content map and a layout callback.
 * Each opens a restart group, folds per-parameter change flags into dirty words, and skips when
 * nothing it compares has changed. Otherwise it fills defaults, resolves the color and draws
 * through LoadAssignmentsCoroutine with a style merged from the arguments. Each ends by
 * registering a lambda that recomposes the call with the resolved arguments.
 */
package app.ui.slider;

import textstyle.AnnotatedString;
import textstyle.TextStyle;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import runtime.ValueHolder;
import graphics.canvas.Color2;
import style.ContentDescription;
import unit.UnitValue;
import basictext.LoadAssignmentsCoroutine;
import androidx.compose.ui.Modifier;
import util.EmptyMap;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public abstract class SliderDefaults {

    static {
        SelectionAction selectionAction = SelectionAction.INSTANCE;
        new ValueHolder(selectionAction);
    }

    public static final void Slider(String text, Modifier modifier, long color, long fontSize, long letterSpacing,
            ContentDescription contentDescription, long lineHeight, int overflow, boolean softWrap, int maxLines,
            int minLines, TextStyle style, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-2_055_108_902);
        int dirty;
        // Each parameter owns a 3-bit slot in changed. When the caller left the text's slot at 0,
        // the composer compares the text and records 4 for changed or 2 for unchanged.
        if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.changed(text) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        Modifier modifierValue;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            modifierValue = modifier;
        } else if ((changed & 0x30) == 0) {
            modifierValue = modifier;
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        } else {
            modifierValue = modifier;
        }
        // 0x6db6d80 sets both bits in slots 2 through 8, marking those parameters static so they
        // never block skipping. Only text, modifier, description and style are compared.
        int dirtyAll = 0x6db6d80 | dirty;
        int descriptionDefault = defaults & 0x200;
        ContentDescription descriptionValue;
        if (descriptionDefault != 0) {
            dirtyAll = 0x36db6d80 | dirty;
            descriptionValue = contentDescription;
        } else if ((changed & 0x30000000) == 0) {
            descriptionValue = contentDescription;
            dirtyAll |= composerImpl.changed(contentDescription) ? 536870912 : 268435456;
        } else {
            descriptionValue = contentDescription;
        }
        int dirtyStyle = (composerImpl.changed(style) ? 1048576 : 524288) | 0x36db6;
        // Skipping needs bit 0 clear and the unchanged bit of every slot set, which the 0x12492492
        // and 0x92492 comparisons test, plus a composer already in skipping mode.
        if ((0x12492493 & dirtyAll) == 306783378 && (dirtyStyle & 0x92493) == 599186 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startDefaults();
            // When bit 0 of changed is set and defaults are still valid, the defaults group is
            // skipped and the passed values are used as they are.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            } else {
                // Modifier and description follow their bits in defaults. The rest are set here:
                // color and font size unspecified, letter spacing and line height copied from font
                // size, overflow 1, soft wrap on, at most Integer.MAX_VALUE lines and at least 1.
                if (modifierDefault != 0) {
                    modifierValue = Modifier.Companion;
                }
                color = Color2.unspecified;
                fontSize = UnitValue.unspecified;
                if (descriptionDefault != 0) {
                    descriptionValue = null;
                }
                overflow = 1;
                letterSpacing = fontSize;
                lineHeight = letterSpacing;
                softWrap = true;
                maxLines = Integer.MAX_VALUE;
                minLines = 1;
            }
            composerImpl.endDefaults();
            composerImpl.startReplaceGroup(-1_827_892_941);
            long resolvedColor;
            // A packed color of 16 counts as unset, so the style's color is tried next and then
            // the contentColor composition local.
            if (color != 16L) {
                resolvedColor = color;
            } else {
                // The inner replace group holds the conditional consume, so the slot table stays
                // aligned when the branch flips between recompositions.
                composerImpl.startReplaceGroup(-1_827_892_168);
                resolvedColor = style.getColor();
                if (resolvedColor == 16L) {
                    resolvedColor = ((Color2) composerImpl.consume(SliderLocals.contentColor)).value;
                }
                composerImpl.endReplaceGroup();
            }
            composerImpl.endReplaceGroup();
            // A missing description is passed to merge as Integer.MIN_VALUE. The forwarded flags
            // keep the text and modifier slots and mark the rest static.
            LoadAssignmentsCoroutine.drawText(text, modifierValue,
                    TextStyle.merge(style, resolvedColor, fontSize, letterSpacing, null,
                            descriptionValue != null ? descriptionValue.value : Integer.MIN_VALUE, lineHeight, 16_609_104),
                    null, overflow, softWrap, maxLines, minLines, null, composerImpl, dirtyAll & 0x7e | 0xdb6c00, 256);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The lambda re-invokes this function with the resolved modifier and description and
            // the original changed and defaults bits.
            scope.updateScope(new SliderLambda(text, modifierValue, color, fontSize, letterSpacing, descriptionValue,
                    lineHeight, overflow, softWrap, maxLines, minLines, style, changed, defaults));
        }
    }

    public static final void RangeSlider(AnnotatedString text, Modifier modifier, long color, long fontSize,
            long letterSpacing, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Map map,
            Function1 function1, TextStyle style, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(2_027_001_676);
        // 0x36db6db0 marks every slot except the text as static, so only the text and the style
        // decide skipping.
        int dirty = changed | (composerImpl.changed(text) ? 4 : 2) | 0x36db6db0;
        int dirtyStyle = (composerImpl.changed(style) ? 8388608 : 4194304) | 0x1b6db6;
        Modifier modifierValue;
        Map mapValue;
        Function1 callbackValue;
        // The style's result sits in bits 22–23 of the second word, which the 0x492492 comparison
        // requires to read unchanged.
        if ((0x12492493 & dirty) == 306783378 && (dirtyStyle & 0x492493) == 4793490 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            modifierValue = modifier;
            mapValue = map;
            callbackValue = function1;
        } else {
            composerImpl.startDefaults();
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                modifierValue = modifier;
                mapValue = map;
                callbackValue = function1;
            } else {
                // No defaults mask applies here. When defaults are computed, the modifier becomes
                // Modifier.Companion, the map becomes empty and the callback becomes a no-op.
                color = Color2.unspecified;
                fontSize = UnitValue.unspecified;
                overflow = 1;
                modifierValue = Modifier.Companion;
                EmptyMap emptyMap = EmptyMap.INSTANCE;
                NoOpCallback noOpCallback = NoOpCallback.INSTANCE;
                mapValue = emptyMap;
                callbackValue = noOpCallback;
                softWrap = true;
                maxLines = Integer.MAX_VALUE;
                minLines = 1;
                letterSpacing = fontSize;
                lineHeight = letterSpacing;
            }
            composerImpl.endDefaults();
            composerImpl.startReplaceGroup(-1_827_697_581);
            long resolvedColor;
            if (color != 16L) {
                resolvedColor = color;
            } else {
                composerImpl.startReplaceGroup(-1_827_696_808);
                resolvedColor = style.getColor();
                if (resolvedColor == 16L) {
                    resolvedColor = ((Color2) composerImpl.consume(SliderLocals.contentColor)).value;
                }
                composerImpl.endReplaceGroup();
            }
            composerImpl.endReplaceGroup();
            LoadAssignmentsCoroutine.drawAnnotatedText(text, modifierValue,
                    TextStyle.merge(style, resolvedColor, fontSize, letterSpacing, null, Integer.MIN_VALUE, lineHeight,
                            16_609_104),
                    callbackValue, overflow, softWrap, maxLines, minLines, mapValue, null, composerImpl,
                    dirty & 0x7e | 0x6db6c00, 512);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RangeSliderLambda(text, modifierValue, color, fontSize, letterSpacing, lineHeight,
                    overflow, softWrap, maxLines, minLines, mapValue, callbackValue, style, changed));
        }
    }
}
