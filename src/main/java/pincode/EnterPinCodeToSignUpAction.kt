/*
 * Carries five sign-up values as a navigation action. arguments packs them into a new Bundle under
 * fixed keys each time it is read. equals, hashCode and toString treat the field array by content
 * through java.util.Arrays, so two actions whose arrays hold equal elements in the same order
 * compare equal even when the array objects differ.
 */
package pincode

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lordazo.features.staffprofile.domain.model.StaffProfile

class EnterPinCodeToSignUpAction(
    val clientTemplateId: String,
    val url: String?,
    val statutoryCountry: String?,
    val compulsoryEditableFields: Array<StaffProfile.CompulsoryEditableField>?,
    val setAssignmentPeriod: Boolean,
) : NavDirections {
    /**
     * A null url, statutoryCountry or array is stored as a null value under its key, not left out,
     * so every one of the five keys is always present.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("clientTemplateId", this.clientTemplateId)
        result.putString("url", this.url)
        result.putString("statutoryCountry", this.statutoryCountry)
        result.putBoolean("setAssignmentPeriod", this.setAssignmentPeriod)
        result.putParcelableArray("compulsoryEditableFields", this.compulsoryEditableFields)
        return result
    }

    override val actionId: Int get() = 2131361865


    override fun toString(): String =
        "ActionEnterPinCodeFragmentToSignUpFragment(" +
            "clientTemplateId=" + clientTemplateId +
            ", url=" + url +
            ", statutoryCountry=" + statutoryCountry +
            ", compulsoryEditableFields=" + compulsoryEditableFields?.let { java.util.Arrays.toString(it) } +
            ", setAssignmentPeriod=" + setAssignmentPeriod + ")"

    /**
     * Fields are mixed in declaration order with multiplier 31, and a null field adds 0, which
     * keeps the hash consistent with equals.
     */
    override fun hashCode(): Int {
        var result = clientTemplateId.hashCode()
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (statutoryCountry?.hashCode() ?: 0)
        result = 31 * result + (compulsoryEditableFields?.let { java.util.Arrays.hashCode(it) } ?: 0)
        // 1231 and 1237 are the values java.lang.Boolean.hashCode gives for true and false.
        result = 31 * result + (if (setAssignmentPeriod) 1231 else 1237)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EnterPinCodeToSignUpAction) return false
        if (this.clientTemplateId != other.clientTemplateId) return false
        if (this.url != other.url) return false
        if (this.statutoryCountry != other.statutoryCountry) return false
        if (!java.util.Arrays.equals(this.compulsoryEditableFields, other.compulsoryEditableFields)) return false
        if (this.setAssignmentPeriod != other.setAssignmentPeriod) return false
        return true
    }
}
