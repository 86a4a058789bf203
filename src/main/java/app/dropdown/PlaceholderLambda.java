/*
 * Composable block, shared through three static instances, that draws the app's placeholder icon
 * at 18 dp in the icon colour. Kinds 0, 1 and 2 draw the same icon, and any other kind emits
 * nothing. Every kind first checks the Compose change mask, so an unchanged call on a skipping
 * composer keeps its earlier output.
 */
package app.dropdown;

import graphics.Alignment;

import icons.AppIcons;

import material.IconKt;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.ui.theme.AppColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlaceholderLambda implements Function2 {
    /**
     * The shared instances use 0, 1 and 2; any other value reaches the default branch.
     */
    public final int kind;

    /**
     * Each static instance is created once and reused wherever it is passed.
     */
    public static final PlaceholderLambda PLACEHOLDER_ONE = new PlaceholderLambda(0);
    public static final PlaceholderLambda PLACEHOLDER_TWO = new PlaceholderLambda(1);
    public static final PlaceholderLambda PLACEHOLDER_THREE = new PlaceholderLambda(2);

    public PlaceholderLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    ComposerImpl composerImpl;
                    // Skips only when the masked change bits equal 2 and the composer is skipping;
                    // otherwise the icon is drawn again.
                    if ((((Number) obj2).intValue() & 0xb) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        // Icon and tint are read on every draw, not cached in this object.
                        Alignment icon = AppIcons.placeholderIcon();
                        long tint = AppColors.getIconColor();
                        // The size is applied to the bare Modifier, so callers cannot add size or
                        // padding through this block.
                        IconKt.icon(icon, androidx.compose.foundation.layout.SizeInDp.size(ModifierCompanion.INSTANCE, 18), tint, composer, 3504, 0);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    ComposerImpl composerImpl;
                    if ((((Number) obj2).intValue() & 0xb) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        Alignment icon = AppIcons.placeholderIcon();
                        long tint = AppColors.getIconColor();
                        IconKt.icon(icon, androidx.compose.foundation.layout.SizeInDp.size(ModifierCompanion.INSTANCE, 18), tint, composer, 3504, 0);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) obj;
                    ComposerImpl composerImpl;
                    if ((((Number) obj2).intValue() & 0xb) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        Alignment icon = AppIcons.placeholderIcon();
                        long tint = AppColors.getIconColor();
                        IconKt.icon(icon, androidx.compose.foundation.layout.SizeInDp.size(ModifierCompanion.INSTANCE, 18), tint, composer, 3504, 0);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    // The skip check runs even though there is nothing to draw, so a skipping
                    // composer still moves past this group.
                    if ((((Number) obj2).intValue() & 0xb) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
