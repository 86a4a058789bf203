/*
 * Two-argument composable body that forwards stored arguments to one of two composables, with kind
 * fixed by the constructor used. The five-argument constructor sets kind 1 and ends at
 * ClaimsUiKt.ErrorView with a String and a Function0. The six-argument constructor sets kind 0 and
 * ends at AttachmentList.Content with PaddingValues and a LaunchOnIndexAction. content and action
 * are stored loosely typed and cast back in invoke.
 */
package app.ui.lambdas2;

import app.candidate.ui.LaunchOnIndexAction;

import attachments.AttachmentList;

import v5.ClaimsUiKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.PaddingValues;

import kotlin.Function;

public final class ContentLambda implements Function2 {
    public final int kind;
    public final int firstValue;
    public final int secondValue;
    public final Modifier modifier;
    /**
     * Holds a String for kind 1 and PaddingValues for kind 0; a mismatch throws ClassCastException
     * in invoke.
     */
    public final Object content;
    public final Function action;

    public ContentLambda(Modifier modifier, String str, Function0 function0, int i, int i2) {
        this.kind = 1;
        this.modifier = modifier;
        this.content = str;
        this.action = function0;
        this.firstValue = i;
        this.secondValue = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                PaddingValues paddingValues = (PaddingValues) this.content;
                LaunchOnIndexAction launchOnIndexAction = (LaunchOnIndexAction) this.action;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Passes updateChangedFlags(3073) as fixed flags, while firstValue and secondValue
                // go through as plain ints.
                AttachmentList.Content(this.modifier, this.firstValue, this.secondValue, paddingValues, launchOnIndexAction, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3073));
                return Unit.INSTANCE;
            default:
                String str = (String) this.content;
                Function0 function0 = (Function0) this.action;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // firstValue is OR-ed with 1 before updateChangedFlags, e.g. 6 becomes 7, and
                // secondValue goes through unchanged.
                ClaimsUiKt.ErrorView(this.modifier, str, function0, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.firstValue | 1), this.secondValue);
                return Unit.INSTANCE;
        }
    }

    public ContentLambda(Modifier modifier, int i, int i2, PaddingValues paddingValues, LaunchOnIndexAction launchOnIndexAction, int i3) {
        this.kind = 0;
        this.modifier = modifier;
        this.firstValue = i;
        this.secondValue = i2;
        this.content = paddingValues;
        this.action = launchOnIndexAction;
    }
}
