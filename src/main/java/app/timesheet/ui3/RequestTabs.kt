package app.timesheet.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lordazo.features.pelvivan.domain.model.TimesheetByAssociate

/**
 * The requests' tabs (RequestsScreens.StateContent): a tab row of [tabs] with [selectedTab]
 * selected, a tap handing its index to [onTabSelected], over the associates' requests, each row
 * its name and dates, a tap handing it to [onRequestClick]. Written from its caller.
 */
@Composable
fun RequestTabs(
    tabs: List<String>,
    requests: List<TimesheetByAssociate>,
    selectedTab: Int,
    screenWidth: Dp,
    onTabSelected: (Int) -> Unit,
    onRequestClick: (TimesheetByAssociate) -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        TabRow(selectedTabIndex = selectedTab) {
            tabs.forEachIndexed { index, title ->
                Tab(selected = index == selectedTab, onClick = { onTabSelected(index) }, text = { Text(title) })
            }
        }
        LazyColumn {
            items(requests) { request ->
                Column(
                    Modifier
                        .fillMaxWidth()
                        .clickable { onRequestClick(request) }
                        .padding(15.dp)
                ) {
                    Text(request.associateName, Modifier.width(screenWidth * 0.8f))
                    Text(request.dates)
                }
                Divider()
            }
        }
    }
}
