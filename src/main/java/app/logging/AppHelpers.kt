package app.logging

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.browser.customtabs.CustomTabsIntent
import com.google.android.play.core.review.ReviewManagerFactory
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chat.contacts.ChatContactsHolder
import app.chat.contacts.ContactsScreenState
import app.chat.contacts.ErrorStateLambda
import com.lordazo.R
import kotlinx.coroutines.CoroutineScope

/**
 * Hands content to other apps through the system share sheet, writes the screens' debug lines and
 * asks for the in-app review; shows the chat's contacts screen.
 */
object AppHelpers {
    /**
     * The frame of a sheet's content that the keyboard pushes up: a column filling the screen
     * above the keyboard (its insets), [content] inside.
     */
    @JvmStatic
    @Composable
    fun ContentBox(modifier: Modifier? = null, content: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit) {
        Column((modifier ?: Modifier).fillMaxSize().imePadding()) { content() }
    }


    /** Shares the files (content URIs) of one MIME type, letting the receiving app read them. */
    @JvmStatic
    fun shareFiles(context: Context, uris: List<Uri>, mimeType: String) {
        val intent = if (uris.size == 1) {
            Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris[0])
        } else {
            Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris))
        }
        intent.type = mimeType
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Shares text as plain text. */
    @JvmStatic
    fun shareText(context: Context, text: String) {
        val intent = Intent(Intent.ACTION_SEND)
            .putExtra(Intent.EXTRA_TEXT, text)
            .setType("text/plain")
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Opens url in a custom tab (the browser's in-app view). */
    @JvmStatic
    fun openCustomTab(context: Context, url: String) {
        val intent = CustomTabsIntent.Builder().build()
        intent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.launchUrl(context, Uri.parse(url))
    }

    /** Writes value to the debug log under tag. */
    @JvmStatic
    fun logDebug(tag: String, value: Any?) {
        Log.d(tag, value.toString())
    }

    /**
     * Asks Play for its in-app review card over context, an activity; Play decides whether the
     * card shows.
     */
    @JvmStatic
    fun requestInAppReview(context: Context) {
        val manager = ReviewManagerFactory.create(context)
        manager.requestReviewFlow().addOnSuccessListener { info -> manager.launchReviewFlow(context as Activity, info) }
    }

    /**
     * The contacts screen (the chat's contact route): its title and the first commit's error frame
     * (ErrorStateLambda: a failed load's message and retry) around its contact list
     * (LoadingContentLambda, over ContactListContent), loaded from the backend when it opens. [creatingGroup] picks contacts for a new group, [addingGroupMember] more
     * members for one; otherwise a tap opens the contact's chat.
     */
    @JvmStatic
    fun StatusScreen(
        creatingGroup: Boolean, addingGroupMember: Boolean, scaffoldState: ScaffoldState, scope: CoroutineScope?,
        state: ContactsScreenState, holder: ChatContactsHolder, composer: Composer, changed: Int,
    ) {
        val body: @Composable () -> Unit = { ContactsScreen(creatingGroup, addingGroupMember, scope, state, holder) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 1)
    }

    @Composable
    private fun ContactsScreen(
        creatingGroup: Boolean, addingGroupMember: Boolean, scope: CoroutineScope?, state: ContactsScreenState, holder: ChatContactsHolder,
    ) {
        val coroutineScope = scope ?: rememberCoroutineScope()
        val listState = rememberLazyListState()
        val selectAll = remember { mutableStateOf(false) }
        val offsetState = remember { mutableStateOf(0) }
        LaunchedEffect(holder.viewModel) { holder.viewModel.getChatContacts(true) }
        Column(Modifier.fillMaxSize()) {
            Text(stringResource(R.string.header_chat), Modifier.padding(16.dp), style = MaterialTheme.typography.h6)
            val content = ErrorStateLambda(offsetState, selectAll, coroutineScope, holder, state, listState, creatingGroup, addingGroupMember)
            content.invoke(currentComposer, 0)
        }
    }
}
