package claims

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.lazy.rememberLazyListState
import app.ui.util3.ClaimEntitlementsSection
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.ui.callbacks.LambdaAction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.jaldelio.viewmodel.JaldeLioViewModel
import app.roster.options.RosterFormOptions
import app.types.RequestFilter
import app.ui.dialog.DateTimeUtils
import app.ui.theme.AppColors
import com.lordazo.R
import com.lordazo.features.core.domain.model.Claim
import handlers.ClaimsNavigator
import java.time.YearMonth

/**
 * The claims list's body: on each start it loads the view model's claims (the submitted ones and the
 * drafts), and lists those of the selected status (all, or one RequestFilter), month ("yyyy-MM" of
 * the receipt date; "" for every month, which a tap on the month gives back) and search text (in
 * the type, sub type or id). A claim shows its type, status, receipt date and amount; a tap opens
 * it through the navigator, and the add button opens the form for a new claim. A failed load
 * shows its message in the error dialog. Its Entitlements shows, in place of the list, the claim
 * entitlements of the staff's assignments (ClaimEntitlementsSection), which load with the claims.
 */
@Composable
fun ClaimsContent(
    paddingValues: PaddingValues,
    selectedFilter: MutableState<String>,
    selectedMonth: MutableState<String>,
    searchText: MutableState<String>,
    errorMessage: MutableState<String>,
    showErrorDialog: MutableState<Boolean>,
    claimsVM: JaldeLioViewModel,
    context: Context,
    navigator: ClaimsNavigator,
) {
    // Each start of the list's entry loads its claims (LambdaAction's kind 16): its first open, and each return to it.
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) { LambdaAction(16, lifecycleOwner, claimsVM).invoke(null) as DisposableEffectResult }
    val state = claimsVM.claimsState.value
    LaunchedEffect(state) {
        if (state.hasError) {
            errorMessage.value = state.errorMessage.orEmpty()
            showErrorDialog.value = true
        }
    }
    val showEntitlements = remember { mutableStateOf(false) }
    val search = searchText.value.trim()
    val claims = ((state.data as? List<*>).orEmpty() + claimsVM.displayedItems).filterIsInstance<Claim>()
        .filter { selectedFilter.value == RequestFilter.ALL.value || it.status.equals(selectedFilter.value, true) }
        .filter { it.receiptDate.startsWith(selectedMonth.value) }
        .filter { claim -> listOf(claim.type, claim.subType, claim.id).any { it.contains(search, true) } }
    // The month steps from the one shown, or from this month when every month is shown.
    fun stepMonth(months: Long) {
        val month = selectedMonth.value.takeIf { it.isNotEmpty() }?.let(YearMonth::parse) ?: YearMonth.now()
        selectedMonth.value = month.plusMonths(months).toString()
        claimsVM.selectedMonth.value = selectedMonth.value
    }
    Column(Modifier.fillMaxSize().padding(paddingValues).background(AppColors.screenBackground)) {
        Row(Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 8.dp)) {
            for (filter in RequestFilter.values()) {
                val label = when (filter) {
                    RequestFilter.ALL -> R.string.all
                    RequestFilter.APPROVED -> R.string.approved
                    RequestFilter.PROCESSED -> R.string.processed
                    RequestFilter.PENDING -> R.string.pending
                    RequestFilter.REJECTED -> R.string.rejected
                }
                TextButton(onClick = {
                    selectedFilter.value = filter.value
                    claimsVM.claimsFilter = filter.value
                    showEntitlements.value = false
                }) {
                    Text(stringResource(label), color = if (selectedFilter.value == filter.value) AppColors.Primary else AppColors.textSecondary)
                }
            }
            TextButton(onClick = { showEntitlements.value = true }) {
                Text(stringResource(R.string.tab_entitlements), color = if (showEntitlements.value) AppColors.Primary else AppColors.textSecondary)
            }
        }
        if (showEntitlements.value) {
            val assignments = claimsVM.assignmentsState.value
            ClaimEntitlementsSection(rememberLazyListState(), assignments.data.orEmpty(), claimsVM.assignmentPosition,
                { claimsVM.assignmentPosition = it }, assignments.isLoading, false)
            return@Column
        }
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { stepMonth(-1) }) { Text("<") }
            Text(
                stringResource(R.string.month_label, selectedMonth.value.ifEmpty { stringResource(R.string.all) }),
                Modifier.weight(1f).clickable {
                    selectedMonth.value = ""
                    claimsVM.selectedMonth.value = ""
                },
                color = AppColors.textPrimary,
            )
            TextButton(onClick = { stepMonth(1) }) { Text(">") }
            TextButton(onClick = { navigator.addClaim() }) { Text(stringResource(R.string.hint_add).uppercase()) }
        }
        OutlinedTextField(
            searchText.value,
            { searchText.value = it },
            Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            placeholder = { Text(stringResource(R.string.search)) },
            singleLine = true,
        )
        when {
            state.isLoading || state.isInitialLoad -> CircularProgressIndicator(Modifier.padding(16.dp))
            claims.isEmpty() -> Text(stringResource(R.string.no_data), Modifier.padding(16.dp), color = AppColors.textSecondary)
            else -> LazyColumn(contentPadding = PaddingValues(16.dp)) {
                items(claims) { claim ->
                    Card(Modifier.fillMaxWidth().padding(vertical = 4.dp).clickable { navigator.openClaim(claim.id) }) {
                        Column(Modifier.padding(12.dp)) {
                            Text(claim.type, color = AppColors.textPrimary, style = MaterialTheme.typography.subtitle1)
                            Text(claim.status, color = AppColors.textSecondary)
                            // The receipt's day as the first commit's claim card shows it (ClaimItemContent), and its amount
                            // in its own currency (receiptAmount is the amount in the assignment's currency).
                            val day = if (claim.receiptDate.isEmpty()) "-" else DateTimeUtils.formatIsoDateTimeOrDefault(claim.receiptDate, "dd/MM/yyyy", RosterFormOptions.singaporeZone)
                            Text("$day · ${claim.currency} ${claim.currencyAmount.ifEmpty { claim.receiptAmount }}", color = AppColors.textSecondary)
                        }
                    }
                }
            }
        }
    }
    if (showErrorDialog.value) {
        AlertDialog(
            onDismissRequest = { showErrorDialog.value = false },
            text = { Text(errorMessage.value) },
            confirmButton = { TextButton(onClick = { showErrorDialog.value = false }) { Text(stringResource(R.string.ok)) } },
        )
    }
}
