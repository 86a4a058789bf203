/*
 * Both screens share one header. FaqScreen shows FaqViewModel's state and sends a tapped question
 * through RouteNavigator. FaqDetailScreen reads the chosen question from the previous back-stack
 * entry's saved state under "selectedFaq". Which categories are folded is kept only in FaqScreen's
 * remembered list, so every category is unfolded again each time the screen re-enters the
 * composition.
 */
package faqui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.jobdetail.ui.FaqViewModel
import app.navigation.routes.RouteNavigator
import com.lordazo.R
import com.lordazo.features.settings.domain.model.Faq
import org.koin.androidx.compose.koinViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

/** The settings graph's FAQ screens, in plain form. */
object FaqScreens {

    /**
     * The FAQ: the server's categories (the general one and those of the active modules, as
     * FaqViewModel loads them), each with its questions; a category's title folds and unfolds it
     * (all start unfolded, as FaqCategory.isExpanded does), and a question opens its answer
     * (RouteNavigator kind 22, the FAQ detail). A failed load goes to the snackbar. The view model
     * is the running Koin application's.
     */
    @OptIn(KoinInternalApi::class)
    @JvmStatic
    @Composable
    fun FaqScreen(snackbarState: ScaffoldState, onBack: () -> Unit, navController: NavController) {
        val viewModel: FaqViewModel = koinViewModel(scope = GlobalContext.get().scopeRegistry.rootScope)
        val state = viewModel.uiState.value
        // Holds the ids of folded categories. Any id not in it counts as unfolded, which is why
        // every category starts unfolded.
        val folded = remember { mutableStateListOf<String>() }
        // Keyed on the view model, so eventHandler starts once for each view model and is
        // cancelled when the screen leaves the composition.
        LaunchedEffect(viewModel) { viewModel.eventHandler() }
        // Keyed on the message, so a snackbar shows each time the message changes to a non-null
        // value. The same message twice in a row shows once, and null shows nothing.
        LaunchedEffect(state.errorMessage) { state.errorMessage?.let { snackbarState.snackbarHostState.showSnackbar(it) } }

        LazyColumn(Modifier.fillMaxSize().padding(16.dp)) {
            item { Header(stringResource(R.string.faq), onBack) }
            // The spinner shows while either flag is set, above any categories that are already
            // loaded.
            if (state.isLoading || state.isInitialLoad) item { CircularProgressIndicator(Modifier.padding(16.dp)) }
            // A null data list gives no categories, only the header.
            for (category in state.data.orEmpty()) {
                // Keys tie each row to its category, and LazyColumn throws if two categories share
                // an id.
                item(key = category.id) {
                    // remove returns true when the id was present, which unfolds the category.
                    // Otherwise add folds it. So a tap on "a1" while unfolded adds "a1", and the
                    // next tap removes it.
                    Text(
                        category.category,
                        Modifier.fillMaxWidth().clickable { if (!folded.remove(category.id)) folded.add(category.id) }.padding(vertical = 12.dp),
                        fontWeight = FontWeight.Bold,
                    )
                    Divider()
                }
                // A folded category's questions are left out of the list entirely, not just
                // hidden.
                if (category.id !in folded) {
                    // The key joins the category id and the question id as text: category "a1"
                    // with question "7" gives "a17".
                    items(category.faqs, key = { category.id + it.id }) { faq ->
                        Text(faq.question, Modifier.fillMaxWidth().clickable { RouteNavigator(22, navController).invoke(faq) }.padding(12.dp))
                        Divider()
                    }
                }
            }
        }
    }

    /**
     * A question's answer: the FAQ that the list put in its entry's saved state ("selectedFaq"),
     * its summary and its steps.
     */
    @JvmStatic
    @Composable
    fun FaqDetailScreen(navController: NavController, onBack: () -> Unit) {
        // remember reads the saved state once, so later changes under "selectedFaq" don't reach
        // this screen. With no previous entry, or no value under that key, faq is null and only
        // the header shows.
        val faq = remember { navController.previousBackStackEntry?.savedStateHandle?.get<Faq>("selectedFaq") }
        Column(Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState())) {
            Header(stringResource(R.string.faq), onBack)
            if (faq != null) {
                Text(faq.question, Modifier.padding(vertical = 8.dp), fontWeight = FontWeight.Bold)
                Text(faq.answer.summary)
                // Steps are numbered from 1: the step at index 0 shows as "1. " followed by its
                // description.
                faq.answer.stepByStep.forEachIndexed { index, step -> Text("${index + 1}. ${step.description}", Modifier.padding(top = 8.dp)) }
            }
        }
    }

    /**
     * The back arrow and title in one row, used by both screens.
     */
    @Composable
    private fun Header(title: String, onBack: () -> Unit) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
            Text(title, style = MaterialTheme.typography.h6)
        }
    }
}
