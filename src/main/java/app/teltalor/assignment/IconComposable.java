/*
 * Draws one icon of size 24 from a fixed drawable resource, tinted with AppColors.getPrimary(),
 * through IconRenderer.render, unless the composer may skip the group. There are two shared
 * instances, with kinds 0 and 1; both branches run the same code, so they draw the same icon.
 */
package app.teltalor.assignment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import androidx.compose.foundation.layout.SizeKt;

import app.ui.theme.AppColors;
import app.ui.util2.ComposeAndroidUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import material.IconRenderer;

public final class IconComposable implements Function2 {

    public static final IconComposable first = new IconComposable(0);

    public static final IconComposable second = new IconComposable(1);

    public final int kind;

    public IconComposable(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ComposerImpl composerImpl;
                // Skipping needs both the masked changed bits to equal 2 and a skipping composer;
                // e.g. changed 0 gives 0, so the icon is drawn.
                if ((((Number) changedArg).intValue() & 11) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // 2131231044 is a drawable resource id
                    IconRenderer.render(ComposeAndroidUtils.painterResource(2131231044, composer, 0), SizeKt.size(ModifierCompanion.INSTANCE, 24), AppColors.getPrimary(), composer, 3512, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ComposerImpl composerImpl;
                if ((((Number) changedArg).intValue() & 11) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // The painter is looked up with changed 0, and the modifier is built fresh on
                    // each run from ModifierCompanion.INSTANCE with width and height both 24.
                    IconRenderer.render(ComposeAndroidUtils.painterResource(2131231044, composer, 0), SizeKt.size(ModifierCompanion.INSTANCE, 24), AppColors.getPrimary(), composer, 3512, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
