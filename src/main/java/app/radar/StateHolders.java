package app.radar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.runtime.saveable.SaveableStateHolderKt;

/**
 * The remembered saveable-state holder (RadarCore.rememberStateHolder, moved out) for callers written
 * in compiled form, which hand it their composer.
 */
public final class StateHolders {
    private StateHolders() {
    }

    public static SaveableStateHolder rememberStateHolder(Composer composer) {
        return SaveableStateHolderKt.rememberSaveableStateHolder(composer, 0);
    }
}
