/*
 * Hosts the manager menu container layout through a view binding. Its only work runs in
 * setupObservers, which styles the activity window and registers a back handler.
 */
package com.lordazo.features.managercore.presentation

import com.lordazo.R

import android.app.Activity
import callbacks.BackHandler
import com.lordazo.databinding.MenuContainerBinding
import windowutils.setSystemBarsLightMode
import app.ui.binding.ViewBindingScreenFragment

class ManagerMenuContainerFragment : ViewBindingScreenFragment<MenuContainerBinding>() {
  override fun createBinding(): MenuContainerBinding = MenuContainerBinding.inflate(layoutInflater, R.layout.manager_menu_container)

  override fun setupViews() {
  }

  override fun setupListeners() {
  }

  override fun setupObservers() {
    // When the fragment has no activity, window is null and all the window styling is skipped.
    val window = (activity as? Activity)?.window
    window?.let {
        it.setSystemBarsLightMode(true)
        it.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        it.statusBarColor = requireContext().resources.getColor(R.color.white)
    }
    // Registered with this fragment as lifecycle owner, so the dispatcher drops the callback once
    // the fragment is destroyed.
    activity?.onBackPressedDispatcher?.addCallback(this, BackHandler(4, true))
  }
}
