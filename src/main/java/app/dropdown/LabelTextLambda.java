/*
 * Composable label block that draws a text string in the regular font, with an optional styled "
 * *" suffix, at a size chosen from enabled and hint. The two switchKey branches do the same work
 * but open differently keyed replaceable groups, so two call sites keep separate slots in the
 * composition. A null text draws nothing, and the block skips entirely when Compose reports
 * unchanged input while skipping.
 */
package app.dropdown;

import fonts.FontFamily2;

import material.Text;

import app.radar.TextSizes;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import text.AnnotatedBuilder;
import text.AnnotatedString;
import text.SpanStyle;
import text.TextStyle;

import app.ui.theme.AppColors;
import app.ui.theme.Typography;

import units.ButtonGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelTextLambda implements Function2 {
    /**
     * Must be non-null whenever text is non-null and enabled is false, because its length is read
     * in that case.
     */
    public final String hint;
    public final String text;
    public final boolean enabled;
    /**
     * When true, the label gets the " *" suffix in the required-mark colour at 16 sp.
     */
    public final boolean focused;
    public final int switchKey;

    public LabelTextLambda(String str, boolean z, String str2, boolean z2, int i) {
        this.switchKey = i;
        this.text = str;
        this.enabled = z;
        this.hint = str2;
        this.focused = z2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switchKey) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    ComposerImpl skipCheck;
                    // A masked value of 2 means the caller reported no changed inputs; if the
                    // composer is also skipping, the earlier output is kept and nothing is drawn
                    // again.
                    if ((((Number) obj2).intValue() & 0xb) == 2 && (skipCheck = (ComposerImpl) composer).getSkipping()) {
                        skipCheck.skipToGroupEnd();
                    } else if (this.text != null) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        // Every startReplaceableGroup below is matched by an endReplaceGroup on
                        // every path; an unmatched start would break the composer's group nesting.
                        composerImpl.startReplaceableGroup(1658564764);
                        AnnotatedBuilder builder = new AnnotatedBuilder();
                        builder.append(this.text);
                        composerImpl.startReplaceableGroup(1658567621);
                        // Required fields get a coloured " *" after the label
                        if (this.focused) {
                            // pushStyle returns the index that pop needs, and the finally keeps
                            // the style stack balanced even if append throws.
                            int styleIndex = builder.pushStyle(new SpanStyle(AppColors.getRequiredMarkColor(), TextSizes.scaled(ButtonGroup.sp(16), composerImpl), null, null, null, null, null,
                                    0L, null, null, null, 0L, null, null, 65532));
                            try {
                                builder.append(" *");
                            } finally {
                                builder.pop(styleIndex);
                            }
                        }
                        composerImpl.endReplaceGroup();
                        // Built after the inner group closes, so the label holds the text plus,
                        // when focused, the styled suffix.
                        AnnotatedString label = builder.toAnnotatedString();
                        composerImpl.endReplaceGroup();
                        FontFamily2 fontFamily = Typography.fontRegular;
                        long size;
                        // For example, enabled false with hint "" gives 14 sp, while enabled true
                        // or any non-empty hint gives 12 sp; each outcome opens its own group key.
                        if (!this.enabled && this.hint.length() <= 0) {
                            composerImpl.startReplaceableGroup(1658589645);
                            size = ButtonGroup.sp(14);
                        } else {
                            composerImpl.startReplaceableGroup(1658588845);
                            size = ButtonGroup.sp(12);
                        }
                        // Scaling happens inside whichever size group is open, and that group
                        // closes right after.
                        long scaledSize = TextSizes.scaled(size, composerImpl);
                        composerImpl.endReplaceGroup();
                        // Everything other than the label and the computed style is passed as
                        // zero, null or false.
                        Text.render(label, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null,
                                new TextStyle(0L, scaledSize, null, fontFamily, 0L, 0, 0L, 16777181), composerImpl, 0, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            // Draws the same label as case 0 under different group keys; a change to one branch
            // must be copied to the other to keep both call sites alike.
            default:
                {
                    Composer composer = (Composer) obj;
                    ComposerImpl skipCheck;
                    if ((((Number) obj2).intValue() & 0xb) == 2 && (skipCheck = (ComposerImpl) composer).getSkipping()) {
                        skipCheck.skipToGroupEnd();
                    } else if (this.text != null) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        composerImpl.startReplaceableGroup(328459103);
                        AnnotatedBuilder builder = new AnnotatedBuilder();
                        builder.append(this.text);
                        composerImpl.startReplaceableGroup(328461716);
                        // The inner group opens even when focused is false, so the group layout is
                        // the same with or without the suffix.
                        if (this.focused) {
                            int styleIndex = builder.pushStyle(new SpanStyle(AppColors.getRequiredMarkColor(), TextSizes.scaled(ButtonGroup.sp(16), composerImpl), null, null, null, null, null,
                                    0L, null, null, null, 0L, null, null, 65532));
                            try {
                                builder.append(" *");
                            } finally {
                                builder.pop(styleIndex);
                            }
                        }
                        composerImpl.endReplaceGroup();
                        AnnotatedString label = builder.toAnnotatedString();
                        composerImpl.endReplaceGroup();
                        FontFamily2 fontFamily = Typography.fontRegular;
                        long size;
                        if (!this.enabled && this.hint.length() <= 0) {
                            composerImpl.startReplaceableGroup(328482112);
                            size = ButtonGroup.sp(14);
                        } else {
                            composerImpl.startReplaceableGroup(328481312);
                            size = ButtonGroup.sp(12);
                        }
                        long scaledSize = TextSizes.scaled(size, composerImpl);
                        composerImpl.endReplaceGroup();
                        Text.render(label, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null,
                                new TextStyle(0L, scaledSize, null, fontFamily, 0L, 0, 0L, 16777181), composerImpl, 0, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
