package com.lordazo

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Opens a role's menu as the log-in does: the role's container (MenuContainerFragment,
 * ManagerMenuContainerFragment, CandidateMenuContainerFragment), whose layout holds the menu
 * fragment, which is returned.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Fragment> FragmentActivity.openMenu(container: Fragment): T {
    supportFragmentManager.beginTransaction().add(android.R.id.content, container).commitNow()
    return container.childFragmentManager.fragments.single() as T
}
