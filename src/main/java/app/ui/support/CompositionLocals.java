package app.ui.support;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;

import kotlin.jvm.functions.Function2;

/**
 * Provides composition locals to a content lambda, for Kotlin callers that hold a composer:
 * Kotlin can't pass one to a {@code @Composable}, Java can.
 */
public final class CompositionLocals {
    private CompositionLocals() {
    }

    public static void CompositionLocalProvider(ProvidedValue<?>[] values, Function2<? super Composer, ? super Integer, kotlin.Unit> content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(values, content, composer, changed);
    }
}
