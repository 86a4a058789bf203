/*
 * Replays FendaZaComposables.ShiftComparisonCard with the Modifier, name, enabled flag and nine
 * further strings captured at construction, passing the given Composer. The second invoke argument
 * is not read. $defaultName carries the changed mask, whose lowest bit is set on each replay.
 */
package app.selvilin.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FendaZaRequestContent implements Function2 {
    public final String $approverComment;
    public final String $approverEmail;
    public final Modifier $currentShift;
    public final int $defaultName;
    public final String $dropRemarks;
    public final String $dropStatus;
    public final String $dropDate;
    public final boolean $enabled;
    public final String $name;
    public final String $swapApprovalDate;
    public final String $swapApprovalTime;
    public final String $swapLocationName;
    public final String $swapNotificationDate;

    /**
     * Constructor parameter order matches the argument order used in invoke; reordering one
     * without the other would shift values between the string slots.
     */
    public FendaZaRequestContent(Modifier modifier, String str, boolean z, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, int i) {
        this.$currentShift = modifier;
        this.$name = str;
        this.$enabled = z;
        this.$swapApprovalDate = str2;
        this.$swapApprovalTime = str3;
        this.$swapLocationName = str4;
        this.$approverEmail = str5;
        this.$approverComment = str6;
        this.$swapNotificationDate = str7;
        this.$dropRemarks = str8;
        this.$dropStatus = str9;
        this.$dropDate = str10;
        this.$defaultName = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Every field is read afresh on each call, so repeated invokes pass identical values.
        FendaZaComposables.ShiftComparisonCard(this.$currentShift, this.$name, this.$enabled, this.$swapApprovalDate, this.$swapApprovalTime, this.$swapLocationName, this.$approverEmail, this.$approverComment, this.$swapNotificationDate, this.$dropRemarks, this.$dropStatus, this.$dropDate, composer, RecomposeScopeImplKt.updateChangedFlags(this.$defaultName | 1));
        return Unit.INSTANCE;
    }
}
