/*
 * Builds the country list from two string-array resources and shows it as a lazy list under a top
 * bar with a back arrow. The back arrow and a row tap both pop the back stack, but a row tap first
 * writes the chosen code. The nav controller is looked up again on each click, so when there is no
 * primary navigation fragment a click does nothing.
 */
package com.lordazo.features.auth.presentation.signup.staff

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController
import com.lordazo.R
import com.lordazo.features.staffcore.domain.model.Country

/**
 * The country phone-code picker. The activity's nav host (its primary navigation fragment) moves
 * back; a tapped country leaves its phone code under "phoneCode" in the saved state of the screen
 * below, which reads it from its own back stack entry.
 */
@Composable
fun SelectCountryContent(fragmentManager: FragmentManager) {
    // The resources are read on every recomposition, because the arrays are not remembered.
    val resources = LocalContext.current.resources
    // country_list and country_phone_code_list are parallel arrays.
    val phoneCodes = resources.getStringArray(R.array.country_phone_code_list)
    // Each country takes the phone code at its own index, so the code array must be at least as
    // long as the country array or the indexing throws.
    val countries = resources.getStringArray(R.array.country_list)
        .mapIndexed { index, name -> Country(name = name, phoneCode = phoneCodes[index]) }
    // A lambda, not a value, so that each click resolves the navigation fragment that is current
    // at that moment.
    val navController = { fragmentManager.primaryNavigationFragment?.findNavController() }

    Column(modifier = Modifier.fillMaxSize()) {
        TopAppBar(
            title = { Text(stringResource(R.string.country)) },
            navigationIcon = {
                IconButton(onClick = { navController()?.popBackStack() }) {
                    Icon(painterResource(R.drawable.ic_arrow_back), contentDescription = null)
                }
            }
        )
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            items(countries) { country ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            navController()?.let {
                                // The code is written before the pop, so it is already in the
                                // lower screen's saved state when that screen resumes. With no
                                // previous entry nothing is written, but the pop still happens.
                                it.previousBackStackEntry?.savedStateHandle?.set("phoneCode", country.phoneCode)
                                it.popBackStack()
                            }
                        }
                        .padding(16.dp)
                ) {
                    // weight(1f) takes the leftover width, which pushes the phone code to the
                    // row's right end.
                    Text(text = country.name, modifier = Modifier.weight(1f))
                    Text(text = country.phoneCode)
                }
                // A divider follows every row, the last one included.
                Divider()
            }
        }
    }
}
