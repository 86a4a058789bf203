/*
 * Supplies the app's Material theme. A static initializer runs once, when the class is first used:
 * it reads the palette from AppColors and ThemeColors, creates a row of snapshot state holders,
 * and builds one shared Colors scheme from the primary, secondary and tertiary colors.
 * ThemedBackground is a restartable composable that can skip its body when the composer allows it.
 * When it runs, it resolves its isDark default from the current configuration and wraps the
 * caller's content in MaterialTheme, passing that static scheme, a typography value and the
 * Spacing shapes. At the end it registers itself so the composer can run it again.
 */
package app.ui.theme;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.runtime.internal.ComposableLambda;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import androidx.compose.material.MaterialThemeKt;

import androidx.compose.material.Colors;
import androidx.compose.material.ColorsKt;
import androidx.compose.material.Typography;

import app.ui.callbacks2.ActionInvoker;

public abstract class AppTheme {
    /**
     * Assigned once in the static block below and handed to MaterialTheme on every
     * ThemedBackground call, so all callers share the same instance.
     */
    public static final Colors colorScheme;

    static {
        // Each palette value is read only once, during class initialization, and colorScheme is
        // built from these copies.
        final long primary = AppColors.getPrimary();
        final long secondary = AppColors.getSecondary();
        final long tertiary = AppColors.getTertiary();
        final ProvidableCompositionLocal colorsLocal = ColorsKt.getLocalColors();
        // darkColor and darkColor2 are made from the same argument, so they hold equal values.
        final long darkColor = ColorKt.Color(4279374354L);
        final long darkColor2 = ColorKt.Color(4279374354L);
        final long pinkColor = ColorKt.Color(4291782265L);
        final long black = ThemeColors.getBlack();
        final long white = ThemeColors.getWhite();

        // One state holder per palette entry; the created states are not kept.
        final Color boxedPrimary = ThemeColors.boxed(primary);
        // One structural-equality policy is created here and reused by every mutableStateOf call
        // below.
        final androidx.compose.runtime.SnapshotMutationPolicy policy = androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy();
        androidx.compose.runtime.SnapshotStateKt.mutableStateOf(boxedPrimary, policy);
        androidx.compose.runtime.SnapshotStateKt.mutableStateOf(ThemeColors.boxed(secondary), policy);
        androidx.compose.runtime.SnapshotStateKt.mutableStateOf(ThemeColors.boxed(tertiary), policy);
        androidx.compose.runtime.SnapshotStateKt.mutableStateOf(ThemeColors.boxed(tertiary), policy);
        androidx.compose.runtime.SnapshotStateKt.mutableStateOf(ThemeColors.boxed(darkColor), policy);
        androidx.compose.runtime.SnapshotStateKt.mutableStateOf(ThemeColors.boxed(darkColor2), policy);
        androidx.compose.runtime.SnapshotStateKt.mutableStateOf(ThemeColors.boxed(pinkColor), policy);
        androidx.compose.runtime.SnapshotStateKt.mutableStateOf(ThemeColors.boxed(black), policy);
        androidx.compose.runtime.SnapshotStateKt.mutableStateOf(ThemeColors.boxed(black), policy);
        androidx.compose.runtime.SnapshotStateKt.mutableStateOf(ThemeColors.boxed(white), policy);
        androidx.compose.runtime.SnapshotStateKt.mutableStateOf(ThemeColors.boxed(white), policy);
        androidx.compose.runtime.SnapshotStateKt.mutableStateOf(ThemeColors.boxed(black), policy);
        // The last holder takes Boolean.FALSE rather than a color.
        androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);

        // Only primary, secondary and tertiary are handed to lightColors; the other colors read
        // above feed the state holders alone.
        colorScheme = ThemeColors.lightColors(primary, secondary, tertiary, 4088);
    }

    /**
     * Composable entry that wraps content in MaterialTheme; isDark has a default, and i carries
     * the flag bits the composer passes to this function.
     */
    public static final void ThemedBackground(boolean isDark, final ComposableLambda content, Composer composer, int i) {
        final ComposerImpl impl = (ComposerImpl) composer;
        // The restart group opened here is closed by endRestartGroup at the bottom, on the
        // skipping path as well as the running one.
        impl.startRestartGroup(-124849143);
        // Worked example: i = 16 gives (16|2)&91 = 18, so the body is skipped when the composer is
        // skipping; i = 0 gives 2, which cannot equal 18, so the body runs.
        int i2 = (i | 2) & 91;
        if (i2 == 18 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            // If bit 0 of i is set and the composer reports its defaults as still valid, the
            // defaults group is skipped and isDark keeps the value passed in; otherwise the line
            // below recomputes it and replaces the caller's value.
            impl.startDefaults();
            if ((i & 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
            } else {
                // Night mode bits of the current configuration
                isDark = (impl.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration()).uiMode & 48) == 32;
            }
            impl.endDefaults();
            // The Typography read from ModuleInitLambda fills MaterialTheme's typography slot, and
            // Spacing.defaultPadding, a Shapes value, fills its shapes slot.
            final Typography shapes = ModuleInitLambda.shapes;
            // content is cast to Function2 before it reaches MaterialTheme; the cast throws
            // ClassCastException if the lambda does not implement that interface.
            MaterialThemeKt.MaterialTheme(colorScheme, shapes, Spacing.defaultPadding, (kotlin.jvm.functions.Function2) content, impl, 3504, 0);
        }

        // A null scope means there is nothing to register; otherwise an ActionInvoker is
        // registered, built from the resolved isDark, content and i, so the composer can call this
        // function again.
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ActionInvoker(isDark, content, i, 1));
        }
    }
}
