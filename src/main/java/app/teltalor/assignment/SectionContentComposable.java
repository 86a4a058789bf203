/*
 * Captures the arguments of one ManagedObjectFactory.renderSectionContent call and replays that
 * call with whatever composer invoke receives. The caller's changed argument is ignored; the
 * captured changed word gets its lowest bit set and passes through updateChangedFlags.
 */
package app.teltalor.assignment;

import androidx.compose.runtime.Composer;

import staffui.ManagedObjectFactory;

import app.candidate.ui.ListEditActions;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class SectionContentComposable implements Function2 {

    public final Modifier modifier;

    public final String text;

    public final boolean firstFlag;

    public final boolean secondFlag;

    public final long value;

    public final boolean thirdFlag;

    public final ListEditActions firstActions;

    public final ListEditActions secondActions;

    /**
     * items holds a reference to the caller's list, so changes made to that list after
     * construction are seen by the next replay.
     */
    public final ArrayList items;

    public final int changed;

    public SectionContentComposable(Modifier modifier2, String text, boolean firstFlag, boolean secondFlag, long value, boolean thirdFlag, ListEditActions firstActions, ListEditActions secondActions, ArrayList items, int changed) {
        this.modifier = modifier2;
        this.text = text;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.value = value;
        this.thirdFlag = thirdFlag;
        this.firstActions = firstActions;
        this.secondActions = secondActions;
        this.items = items;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // For example, a captured changed of 0 reaches updateChangedFlags as 1; unlike the filter
        // content replay, no defaults word is passed.
        ManagedObjectFactory.renderSectionContent(this.modifier, this.text, this.firstFlag, this.secondFlag, this.value, this.thirdFlag, this.firstActions, this.secondActions, this.items, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
