/*
 * Draws one read-only date row of a staff profile inside an AnimatedVisibility content scope. The
 * variant chooses the date, label, highlight field, icon slot and recorder index. Each branch
 * shows the stored date, or a dash when it is empty, and wraps the caller's modifier with a
 * FieldPositionRecorder over the message map and change callback. Each branch also remembers a
 * FieldClickAction built from the click callback, rebuilding it only when that callback changes.
 * The first PR and student pass rows pass a fixed true and false where the work permit row passes
 * the profile's compulsory and editable flags.
 */
package staffprofile.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.theme.AppColors
import app.ui.theme.Typography
import app.util2.CommonHelpers
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import app.types.ProfileField
import widgets.ProfileFieldRow

/**
 * Animated content of a single profile field row. [variant] picks the field: 0 is the first PR
 * granted date, 1 the student pass expiry date and any other value the work permit expiry date.
 */
class PayslipListContent(
    val profile: StaffProfile,
    val profileField: ProfileField,
    val modifier: Modifier,
    val onFieldClick: Function1<*, *>,
    val fieldMessages: Map<*, *>,
    val onFieldChanged: Function2<*, *, *>,
    val variant: Int
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {

    /**
     * The secondary constructor takes the field before the profile and always builds variant 1,
     * the student pass expiry row.
     */
    constructor(
        profileField: ProfileField,
        profile: StaffProfile,
        modifier: Modifier,
        onFieldClick: Function1<*, *>,
        fieldMessages: Map<*, *>,
        onFieldChanged: Function2<*, *, *>
    ) : this(profile, profileField, modifier, onFieldClick, fieldMessages, onFieldChanged, 1)

    /**
     * The animation scope and the changed argument are not read here; every branch uses only item,
     * as the composer.
     */
    override fun invoke(scope: AnimatedVisibilityScope, item: Composer, changed: Int) {
        when (variant) {
            0 -> {
                val label: String = CommonHelpers.getStringResource(item, com.lordazo.R.string.first_pr_date)
                // An empty date string is shown as "-", so an empty firstPrGrantedDate renders as
                // a single dash.
                val value: String = profile.firstPrGrantedDate.ifEmpty { "-" }
                // The row is highlighted only when the caller's profileField equals
                // FIRST_PR_GRANTED_DATE.
                val isHighlighted: Boolean = profileField == ProfileField.FIRST_PR_GRANTED_DATE
                val tvTitleHeader12 = Typography.textStyle12Surface(item)
                val tvField = Typography.textStyle14PrimaryMedium(item)
                val contentPadding = androidx.compose.foundation.layout.PaddingInDp.paddingValues(10f, 16f, 10f, 0.0f)
                val backgroundColor: Long = AppColors.background.value.toLong()
                // Recorder index 0 here, 1 for the student pass row and 7 for the work permit row,
                // so each row type hands the recorder its own index.
                val positionedModifier = androidx.compose.ui.layout.LayoutModifiers.onPositioned(modifier, FieldPositionRecorder(fieldMessages, onFieldChanged, 0))
                val icon = FieldRowSlots.firstPrGrantedDateSlot
                val composer = item as androidx.compose.runtime.Composer
                // Each branch uses its own group key, so the remembered click action of one row
                // type does not occupy the slot that another row type reads.
                composer.startReplaceGroup(-1573931364)
                // The click action is only rebuilt when the click callback changes.
                val cache = onFieldClick
                val isInvalid: Boolean = composer.changed(cache)
                var remembered: Any? = composer.rememberedValue()
                if (isInvalid || remembered === Composer.Empty) {
                    // FieldClickAction receives 1 here, and 2 and 3 in the other branches, each
                    // time with the same click callback.
                    remembered = FieldClickAction(cache, 1)
                    composer.updateRememberedValue(remembered)
                }
                val onClick = remembered as () -> Unit
                composer.endReplaceGroup()
                ProfileFieldRow.show(positionedModifier, backgroundColor, 0L, label, true, value, false, isHighlighted, false, tvTitleHeader12, null, tvField, null, 0.0f, contentPadding, 0.0f, null, icon, onClick, composer, 24624, 12607488, 111940)
            }
            1 -> {
                val label: String = CommonHelpers.getStringResource(item, com.lordazo.R.string.student_pass_date)
                // The student pass row highlights only when profileField is
                // STUDENT_PASS_EXPIRY_DATE.
                val isHighlighted: Boolean = profileField == ProfileField.STUDENT_PASS_EXPIRY_DATE
                val value: String = profile.studentPassExpiryDate.ifEmpty { "-" }
                val tvTitleHeader12 = Typography.textStyle12Surface(item)
                val tvField = Typography.textStyle14PrimaryMedium(item)
                val contentPadding = androidx.compose.foundation.layout.PaddingInDp.paddingValues(10f, 16f, 10f, 0.0f)
                val backgroundColor: Long = AppColors.background.value.toLong()
                val positionedModifier = androidx.compose.ui.layout.LayoutModifiers.onPositioned(modifier, FieldPositionRecorder(fieldMessages, onFieldChanged, 1))
                val icon = FieldRowSlots.studentPassExpiryDateSlot
                val composer = item as androidx.compose.runtime.Composer
                composer.startReplaceGroup(-1573880705)
                val cache = onFieldClick
                val isInvalid: Boolean = composer.changed(cache)
                var remembered: Any? = composer.rememberedValue()
                if (isInvalid || remembered === Composer.Empty) {
                    remembered = FieldClickAction(cache, 2)
                    composer.updateRememberedValue(remembered)
                }
                val onClick = remembered as () -> Unit
                composer.endReplaceGroup()
                ProfileFieldRow.show(positionedModifier, backgroundColor, 0L, label, true, value, false, isHighlighted, false, tvTitleHeader12, null, tvField, null, 0.0f, contentPadding, 0.0f, null, icon, onClick, composer, 24624, 12607488, 111940)
            }
            else -> {
                val label: String = CommonHelpers.getStringResource(item, com.lordazo.R.string.work_permit_expire_date)
                // Unlike the other two rows, this one reads its compulsory and editable flags from
                // the profile instead of using constants.
                val isWorkPermitCompulsory: Boolean = profile.isWorkPermitCompulsory
                val isWorkPermitEditable: Boolean = profile.isWorkPermitEditable
                // The work permit row highlights on ProfileField.WORK_PERMIT, not on a field named
                // for the expiry date.
                val isHighlighted: Boolean = profileField == ProfileField.WORK_PERMIT
                val value: String = profile.workPermitExpiryDate.ifEmpty { "-" }
                val tvTitleHeader12 = Typography.textStyle12Surface(item)
                val tvField = Typography.textStyle14PrimaryMedium(item)
                val contentPadding = androidx.compose.foundation.layout.PaddingInDp.paddingValues(10f, 16f, 10f, 0.0f)
                val backgroundColor: Long = AppColors.background.value.toLong()
                val positionedModifier = androidx.compose.ui.layout.LayoutModifiers.onPositioned(modifier, FieldPositionRecorder(fieldMessages, onFieldChanged, 7))
                val icon = FieldRowSlots.workPermitSlot
                val composer = item as androidx.compose.runtime.Composer
                composer.startReplaceGroup(-1574166754)
                val cache = onFieldClick
                val isInvalid: Boolean = composer.changed(cache)
                var remembered: Any? = composer.rememberedValue()
                if (isInvalid || remembered === Composer.Empty) {
                    remembered = FieldClickAction(cache, 3)
                    composer.updateRememberedValue(remembered)
                }
                val onClick = remembered as () -> Unit
                composer.endReplaceGroup()
                // The compulsory and editable flags fill the positions that hold true and false in
                // the other two rows, and the trailing integers also differ from those rows.
                ProfileFieldRow.show(positionedModifier, backgroundColor, 0L, label, isWorkPermitCompulsory, value, false, isHighlighted, isWorkPermitEditable, tvTitleHeader12, null, tvField, null, 0.0f, contentPadding, 0.0f, null, icon, onClick, composer, 48, 12607488, 111684)
            }
        }
    }
}
