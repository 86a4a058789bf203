/*
 * Renders one of two list sections, chosen by the public constructor that built it: mode 0 shows
 * announcement cards in a LazyRow, and mode 1 shows a search field above a LazyColumn of results.
 * Both constructors feed the private one, which keeps the mode's payload in data and the callback
 * untyped in onClick. Content casts them back according to mode. In each mode it shows loading
 * content while showLoading is true, and otherwise an empty-state message or the filled list.
 */
package app.announcements

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lordazo.features.staffhome.domain.model.Announcement
import emptystate.EmptyStateMessage
import loading.LoadingListContent
import placeholders.PlaceholderContent
import querystate.QueryChangeHandler
import results.ResultListContent
import singletons.SearchSingletons
import textfield.SearchTextField

// Section class with a Composable function

class AnnouncementsSection private constructor(
    private val mode: Int,
    private val width: Float,
    private val showPlaceholder: Boolean,
    private val items: List<Any>,
    private val data: Any,
    private val onClick: Function1<*, *>
) {

    /**
     * Announcement mode: data holds the announcement list that the row draws, while items only
     * decides between the empty message and the row.
     */
    constructor(
        showPlaceholder: Boolean,
        items: List<Any>,
        announcements: List<Announcement>,
        width: Float,
        onAnnouncementClick: (Announcement) -> (Unit)
    ) : this(
        0,
        width,
        showPlaceholder,
        items,
        announcements,
        onAnnouncementClick
    ) 

    /**
     * Search mode: items must be an ArrayList because Content casts it back, and data holds the
     * query state that the text field reads and writes.
     */
    constructor(
        width: Float,
        showPlaceholder: Boolean,
        items: ArrayList<Any>,
        searchQuery: MutableState<String>,
        onItemClick: Function1<*, *>
    ) : this(
        1,
        width,
        showPlaceholder,
        items,
        searchQuery,
        onItemClick
    )

    /**
     * The unchecked casts hold only because each constructor sets mode together with the matching
     * types of data and onClick.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Content(showLoading: Boolean) {
        // Mode 0 shows announcements in a row, the other mode a searchable list
        when (mode) {
            0 -> {
                if (showLoading) {
                    val placeholderContent = remember { PlaceholderContent(22) }
                    LazyRow(content = placeholderContent)
                }
                if (!showLoading) {
                    // showPlaceholder suppresses the empty message, so with no items and
                    // showPlaceholder true nothing is drawn.
                    if (!showPlaceholder && items.isEmpty()) {
                        val message = stringResource(2131952650)
                        EmptyStateMessage(Modifier.fillMaxWidth().height(150.dp), message)
                    }
                    if (items.isNotEmpty()) {
                        // The row's length comes from announcements, not from items, which is
                        // checked only for emptiness.
                        val announcements = data as List<Announcement>
                        LazyRow(
                            modifier = Modifier.fillMaxSize(),
                            content = AnnouncementRowBuilder(
                                announcements,
                                width,
                                onClick as (Announcement) -> Unit
                            )
                        )
                    }
                }
            }
            else -> {
                if (showLoading) {
                    // Keyed on width, so a new width rebuilds the loading content.
                    val loadingContent = remember(width) { LoadingListContent(6, width) }
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        content = loadingContent
                    )
                }
                if (!showLoading) {
                    val results = items as ArrayList<Any>
                    val searchQuery = data as MutableState<String>
                    Column(modifier = Modifier.fillMaxSize()) {
                        val hint = stringResource(2131952965)
                        // Reading value here subscribes this composition to the query state, so
                        // each edit recomposes the field with the new text.
                        val query = searchQuery.value
                        // Remembered without keys, so the handler stays bound to the first
                        // searchQuery this section was composed with.
                        val onQueryChange = remember { QueryChangeHandler(searchQuery, 26) }
                        SearchTextField(
                            modifier = Modifier
                                .padding(start = 15.dp, end = 15.dp, bottom = 9.dp)
                                .height(30.dp)
                                .fillMaxWidth(),
                            hint = hint,
                            value = query,
                            leadingIcon = SearchSingletons.leadingIcon,
                            onValueChange = onQueryChange
                        )
                        // With no results and showPlaceholder true, only the search field is
                        // shown.
                        if (!showPlaceholder && results.isEmpty()) {
                            EmptyStateMessage(Modifier.fillMaxSize())
                        }
                        if (results.isNotEmpty()) {
                            // The scroll state is remembered only while the list is shown, so it
                            // resets when results empties and fills again.
                            LazyColumn(
                                state = rememberLazyListState(),
                                content = ResultListContent(4, results, onClick)
                            )
                        }
                    }
                }
            }
        }
    }
}
