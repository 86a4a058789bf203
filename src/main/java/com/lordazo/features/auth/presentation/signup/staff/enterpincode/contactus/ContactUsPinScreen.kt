/*
 * Keeps four text fields in saveable state, so typed text survives configuration changes, and
 * reads ContactUsViewModel's uiState during composition. The screen never navigates or sends
 * anything itself: every outcome goes out through ContactUsActions. The phone code is not stored
 * here; it arrives as a parameter, so a newly picked code appears only when the caller recomposes
 * with it.
 */
package com.lordazo.features.auth.presentation.signup.staff.enterpincode.contactus

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.roster.options.RosterFormOptions
import app.ui.compose3.ContactUsViewModel
import com.lordazo.R
import com.lordazo.features.settings.domain.model.ContactUsRequest
import org.koin.androidx.compose.koinViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

// The subject of a request sent from the PIN step.
private const val SUBJECT = "Need PIN Code"

/**
 * The contact form reached from the PIN step: name, email, phone (the code picks a country through
 * actions.onCountryCode) and a message. Submit checks the fields with ContactUsViewModel's
 * validateForm and hands the request to actions.onSubmit, or the empty-field message to
 * actions.onMessage. The fragment's ContactUsViewModel (the same instance, from the fragment's store)
 * tells how the request went: the button waits while it is sent, then its error or "Request sent"
 * goes to actions.onMessage.
 */
@OptIn(KoinInternalApi::class)
@Composable
fun ContactUsPinScreen(phoneCode: String, actions: ContactUsActions) {
    // Captured so that strings can be resolved inside the effect and the click lambda, which are
    // not composable.
    val context = LocalContext.current
    // rememberSaveable keeps each field through rotation and process recreation, and each starts
    // empty.
    var name by rememberSaveable { mutableStateOf("") }
    var email by rememberSaveable { mutableStateOf("") }
    var phone by rememberSaveable { mutableStateOf("") }
    var details by rememberSaveable { mutableStateOf("") }
    // Reading uiState.value during composition makes every new state recompose the screen and
    // restart the effect below. Koin's root scope is used to resolve the view model's
    // dependencies, while the owner is the default LocalViewModelStoreOwner.
    val state = koinViewModel<ContactUsViewModel>(scope = GlobalContext.get().scopeRegistry.rootScope).uiState.value

    // Keyed on the state, so it runs again only when the state object changes. An equal state,
    // such as the same error twice, shows no second message.
    LaunchedEffect(state) {
        when {
            // The error wins when both an error and data are set, so "Request sent" shows only
            // when there is no error.
            state.errorMessage != null -> actions.onMessage(state.errorMessage!!)
            state.data != null -> actions.onMessage(context.getString(R.string.request_sent))
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.contact_us)) },
                navigationIcon = {
                    IconButton(onClick = actions.onBackClick) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier.padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The subject is shown as fixed text rather than a field, and the same constant goes
            // to validateForm.
            Text(SUBJECT)
            OutlinedTextField(name, { name = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.full_name)) })
            OutlinedTextField(
                email, { email = it }, Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.email_address)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Shows phoneCode as the caller passes it. A tap only asks for the picker, and the
                // picked code comes back later through the phoneCode parameter.
                TextButton(onClick = actions.onCountryCode) { Text(phoneCode) }
                OutlinedTextField(
                    phone, { phone = it }, Modifier.weight(1f),
                    label = { Text(stringResource(R.string.phone_number)) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                )
            }
            // minLines = 4 gives the message box at least four lines of height even when it is
            // empty.
            OutlinedTextField(details, { details = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.message)) }, minLines = 4)
            // Disabled while state.isLoading, so no second request can start while one is being
            // sent. It is enabled again once loading ends.
            Button(
                onClick = {
                    val valid = ContactUsViewModel.validateForm(name, email, phone, SUBJECT, details, 0, null) {
                        // The empty-field problem is reported only as a message through
                        // actions.onMessage, and no field is marked.
                        actions.onMessage(context.getString(R.string.message_field_must_not_be_empty))
                    }
                    if (valid) {
                        // The phone is the code joined to the number, e.g. "+65" + "91234567".
                        actions.onSubmit(
                            ContactUsRequest(
                                feedbackType = RosterFormOptions.feedbackCategories[0],
                                details = details,
                                email = email,
                                phoneNumber = phoneCode + phone,
                                name = name,
                            )
                        )
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = !state.isLoading,
            ) { Text(stringResource(R.string.submit)) }
        }
    }
}
