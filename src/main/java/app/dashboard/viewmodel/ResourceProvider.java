/*
 * Supplies context-bound actions and values through one Function0 whose variant, fixed at
 * construction, picks the branch. Variants 0 and 1 open a fixed web page in a custom tab and
 * return Unit. Variant 2 returns a new MutableState seeded from a string resource, using
 * structural equality. Variant 3 and any other value return the context's cache directory after
 * creating it.
 */
package app.dashboard.viewmodel;


import app.logging.AppHelpers;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class ResourceProvider implements Function0 {
    // selects which of the merged lambda bodies runs
    public final int variant;
    public final Context context;

    public ResourceProvider(Context context, int variant) {
        this.variant = variant;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Context context = this.context;
        switch (variant) {
            case 0:
                AppHelpers.openCustomTab(context, "https://policy-site.example/privacy-policy");
                return Unit.INSTANCE;
            case 1:
                AppHelpers.openCustomTab(context, "https://company.example/term-of-use");
                return Unit.INSTANCE;
            case 2:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(context.getString(2131952792), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 3:
                File cacheDir = context.getCacheDir();
                // A null cache directory ends in IllegalStateException rather than a null return.
                // Otherwise the directory is created if absent and then returned.
                if (cacheDir != null) {
                    cacheDir.mkdirs();
                    return cacheDir;
                }
                throw new IllegalStateException("cacheDir == null");
            default:
                File cacheDir2 = context.getCacheDir();
                if (cacheDir2 != null) {
                    cacheDir2.mkdirs();
                    return cacheDir2;
                }
                throw new IllegalStateException("cacheDir == null");
        }
    }
}
