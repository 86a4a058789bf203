/*
 * Shows the maintenance layout as a screen; its three setup hooks are empty, so it attaches no
 * listeners or observers to that layout.
 */
package com.lordazo.features.auth.presentation.maintenance

import app.ui.binding.ViewBindingScreenFragment
import com.lordazo.databinding.FragmentMaintenanceBinding

class MaintenanceFragment :
    ViewBindingScreenFragment<FragmentMaintenanceBinding>() {

    override fun createBinding() =
        FragmentMaintenanceBinding.inflate(layoutInflater)

    override fun setupViews() {

    }

    override fun setupListeners() {

    }

    override fun setupObservers() {

    }
}
