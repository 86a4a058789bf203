package app.appraisal.ui

import app.picker.ItemPickerAdapter
import app.auth.login.ServerPickerDialog
import com.lordazo.features.auth.domain.model.Login

/**
 * ActionLambda's kind 3, moved out whole: the server picker's row tap, on an ItemPickerAdapter, a
 * class that exists nowhere, so this file waits outside the build.
 */
class ServerPickerItemAction(
    val first: Any?,
    val second: Any?
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val adapter = first as ItemPickerAdapter
        val dialog = second as ServerPickerDialog
        val position = arg as Int
        val items = adapter.items
        // Every check is cleared first, so only the tapped position ends up checked.
        for (pickerItem in items) {
            pickerItem.checked = false
        }
        items[position].checked = true
        adapter.notifyDataSetChanged()
        // Position 0 is not a server entry, so servers start at index position - 1.
        val serverIndex = position - 1
        var login: Login? = null
        // Tapping position 0 gives serverIndex -1, which sets selectedServer to null.
        if (serverIndex > -1) {
            login = dialog.servers[serverIndex]
        }
        dialog.selectedServer = login
        return Unit
    }
}
