package app.auth.login

import com.lordazo.databinding.ServerPickerBinding
import app.ui.binding.ViewBindingDialogFragment
import android.view.View
import android.widget.AdapterView
import app.ui.spinner.SpinnerGreenTextActiveBlackInactive
import app.ui.spinner.Item

import com.lordazo.features.auth.domain.model.Login

/**
 * Dialog for selecting a tenant/server after a login that returned several.
 * The spinner starts with a "Please choose server" header.
 * The toolbar navigation just dismisses; the button passes the chosen server on.
 */
class ServerPickerDialog : ViewBindingDialogFragment<ServerPickerBinding>() {

    /**
     * servers must be set before setupViews runs, and both callbacks before the button is clicked,
     * or lateinit access throws.
     */
    lateinit var servers: List<Login>
    lateinit var onServerPicked: (Login) -> Unit
    lateinit var onError: (String) -> Unit
    var selectedServer: Login? = null

    override fun inflateBinding() = ServerPickerBinding.inflate(layoutInflater)

    override fun setupViews() {
        // Build server names list
        val items = ArrayList<Item>()
        // The header is at position 0, so spinner position n refers to servers[n - 1].
        items.add(Item("Please choose server", true))
        items.addAll(servers.map { Item(it.tenantName, false) })
        val adapter = SpinnerGreenTextActiveBlackInactive(items)

        val spinner = binding!!.spinner
        spinner.adapter = adapter
        spinner.onItemSelectedListener = PositionSelectedListener { pos ->
            if (pos > 0) { // skip header
                // Matching is by tenant name, so duplicate names resolve to the first match.
                // Selecting the header again keeps the previous choice.
                selectedServer = servers.find { it.tenantName == items[pos].title }
            }
        }

        binding!!.toolbar.setNavigationOnClickListener(ServerPickerClickListener(this, 0))
        binding!!.button.setOnClickListener(ServerPickerClickListener(this, 1))
    }
}

/** Hands the position the spinner selects to onSelected; a cleared selection does nothing. */
private class PositionSelectedListener(private val onSelected: (Int) -> Unit) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = onSelected(position)

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
