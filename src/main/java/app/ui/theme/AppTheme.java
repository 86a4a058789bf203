package app.ui.theme;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.runtime.internal.ComposableLambda;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import graphics.canvas.Color;
import graphics.canvas.T_2;

import pl.droidsonroids.gif.j;

import z0.Colors;
import z0.N_2;
import app.ui.theme.Typography;

import app.ui.callbacks2.ActionInvoker;

public abstract class AppTheme {
    public static final Colors colorScheme;

    static {
        // The palette is read once when the class initialises, so colorScheme keeps these values
        // even if the fields are later reassigned.
        final long primary = JobListKey.primary;
        final long secondary = JobListKey.secondary;
        final long tertiary = JobListKey.tertiary;
        final ProvidableCompositionLocal colorsLocal = N_2.a;
        final long darkColor = T_2.d(4279374354L);
        final long darkColor2 = T_2.d(4279374354L);
        final long pinkColor = T_2.d(4291782265L);
        final long black = Color.b;
        final long white = Color.c;

        // One state holder per palette entry; the created states are not kept.
        final Color boxedPrimary = new Color(primary);
        final androidx.compose.runtime.SnapshotMutationPolicy policy = androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy();
        androidx.compose.runtime.SnapshotStateKt.mutableStateOf(boxedPrimary, policy);
        androidx.compose.runtime.SnapshotStateKt.mutableStateOf(new Color(secondary), policy);
        androidx.compose.runtime.SnapshotStateKt.mutableStateOf(new Color(tertiary), policy);
        androidx.compose.runtime.SnapshotStateKt.mutableStateOf(new Color(tertiary), policy);
        androidx.compose.runtime.SnapshotStateKt.mutableStateOf(new Color(darkColor), policy);
        androidx.compose.runtime.SnapshotStateKt.mutableStateOf(new Color(darkColor2), policy);
        androidx.compose.runtime.SnapshotStateKt.mutableStateOf(new Color(pinkColor), policy);
        androidx.compose.runtime.SnapshotStateKt.mutableStateOf(new Color(black), policy);
        androidx.compose.runtime.SnapshotStateKt.mutableStateOf(new Color(black), policy);
        androidx.compose.runtime.SnapshotStateKt.mutableStateOf(new Color(white), policy);
        androidx.compose.runtime.SnapshotStateKt.mutableStateOf(new Color(white), policy);
        androidx.compose.runtime.SnapshotStateKt.mutableStateOf(new Color(black), policy);
        androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);

        // Only the three main colors go into colorScheme.
        colorScheme = N_2.c(primary, secondary, tertiary, 4088);
    }

    public static final void ThemedBackground(boolean isDark, final ComposableLambda content, Composer composer, int i) {
        final ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-124849143);
        // Worked example: i = 16 gives (16 | 2) & 91 = 18, so the body is skipped when the
        // composer allows it. i = 17 gives 19, so bit 0 forces the body to run.
        int i2 = (i | 2) & 91;
        if (i2 == 18 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            impl.startDefaults();
            // When bit 0 is clear or the defaults are invalid, isDark is replaced by the
            // configuration's night-mode state. 48 masks the night bits and 32 means night, so the
            // undefined and "no" values both give light.
            if ((i & 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
            } else {
                // Night mode bits of the current configuration
                isDark = (((Configuration) impl.consume(AndroidCompositionLocals_androidKt.a)).uiMode & 48) == 32;
            }
            impl.endDefaults();
            final Typography shapes = ModuleInitLambda.shapes;
            j.b(colorScheme, shapes, Spacing.defaultPadding, content, impl, 3504);
        }

        ScopeUpdateScope scope = impl.endRestartGroup();
        // endRestartGroup returns null when no restart is needed, and nothing is stored then.
        if (scope != null) {
            scope.updateScope(new ActionInvoker(isDark, content, i, 1));
        }
    }
}
