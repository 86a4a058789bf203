package app.auth.login

import com.lordazo.databinding.ServerPickerBinding
import app.ui.binding.ViewBindingFragment
import B9.SpinnerSelectionListener
import app.ui.spinner.SpinnerAdapter
import app.ui.spinner.SpinnerItem

import com.lordazo.features.auth.domain.model.Login

/**
 * Dialog for selecting a tenant/server after a login that returned several.
 * The spinner starts with a "Please choose server" header.
 * The toolbar navigation just dismisses; the button passes the chosen server on.
 */
class ServerPickerDialog : ViewBindingFragment<ServerPickerBinding>() {

    /**
     * servers must be set before setupViews runs, and both callbacks before the button is clicked,
     * or lateinit access throws.
     */
    lateinit var servers: List<Login>
    lateinit var onServerPicked: (Login) -> Unit
    lateinit var onError: (String) -> Unit
    var selectedServer: Login? = null

    override fun createBinding() = ServerPickerBinding.inflate(layoutInflater)

    override fun setupViews() {
        // Build server names list
        val items = ArrayList<SpinnerItem>()
        // The header is at position 0, so spinner position n refers to servers[n - 1].
        items.add(SpinnerItem("Please choose server", true))
        items.addAll(servers.map { SpinnerItem(it.tenantName, false) })
        val adapter = SpinnerAdapter(items)

        val spinner = binding!!.spinner
        spinner.adapter = adapter
        spinner.onItemSelectedListener = SpinnerSelectionListener { pos ->
            if (pos > 0) { // skip header
                // Matching is by tenant name, so duplicate names resolve to the first match.
                // Selecting the header again keeps the previous choice.
                selectedServer = servers.find { it.tenantName == items[pos].text }
            }
        }

        binding!!.toolbar.setNavigationOnClickListener(ServerPickerClickListener(this, 0))
        binding!!.button.setOnClickListener(ServerPickerClickListener(this, 1))
    }
}
