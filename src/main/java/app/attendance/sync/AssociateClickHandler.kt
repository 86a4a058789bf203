/*
 * Turns a MyAssociate click into a call with its associateId. Every variant forwards the same id,
 * so variant does not change behaviour.
 */
package app.attendance.sync

import com.lordazo.features.teltalor.domain.model.MyAssociate

class AssociateClickHandler
    (
    private val onAssociateSelected: (String) -> Unit,
    private val variant: Int,
) : Function1<MyAssociate, Unit> {

    override fun invoke(associate: MyAssociate) {
        when (variant) {
            0 -> onAssociateSelected(associate.associateId)
            else -> onAssociateSelected(associate.associateId)
        }
    }
}
