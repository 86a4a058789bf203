/*
 * Keeps one permission's status in a state cell seeded by computeStatus at construction and
 * refreshed by calling it again. A check result of 0 counts as granted; anything else records
 * whether the activity should show a rationale.
 */
package app.permission

import android.app.Activity
import android.content.Context
import permissions.PermissionChecker
import rationale.RationaleHelper
import result.Launcher
import state.StateCell
import state.StatePolicies
import state.States

class PermissionStateHolder(
    val permission: String,
    val context: Context?,
    val activity: Activity?
) {
    val status: StateCell<PermissionStatus> = States.create(computeStatus(), StatePolicies.DEFAULT)

    var launcher: Launcher<String>? = null

    fun computeStatus(): PermissionStatus {
        val permission = permission
        return if (PermissionChecker.check(context, permission) == 0) {
            PermissionGranted
        } else {
            RationaleRequired(RationaleHelper.shouldShowRationale(activity, permission))
        }
    }
}
