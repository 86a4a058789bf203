/*
 * Click listener for the server picker: index 0 just dismisses, and any other index confirms the
 * choice.
 */
package app.auth.login

import android.view.View

class ServerPickerClickListener(
    private val dialog: ServerPickerDialog,
    private val index: Int,
) : View.OnClickListener {
    override fun onClick(p1: View?) {
        when (index) {
            0 -> dialog.dismiss()
            else -> {
                val selectedServer = dialog.selectedServer
                // With no server chosen, the dialog stays open and reports an error; otherwise the
                // callback runs before dismissal.
                if (selectedServer != null) {
                    dialog.onServerPicked(selectedServer)
                    dialog.dismiss()
                } else {
                    dialog.onError("You need to choose server")
                }
            }
        }
    }
}
