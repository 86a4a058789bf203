/*
 * Draws a scrollable detail view of one announcement with Jetpack Compose: a category header, the
 * title and date, the HTML description in a WebView, any attachments, and an acknowledgement
 * checkbox. All inputs come in through the constructor, and the view is drawn by calling the
 * instance, which runs the composable invoke(). While isLoading is true, the visible elements
 * carry the loadingPlaceholder modifier. When there is no data for the attachment or
 * acknowledgement block, skeleton shapes take its place. Acknowledgement state lives in two
 * MutableState holders owned by the caller, expandedState and acknowledgedDate; they are read
 * during composition and handed to scope.acknowledgeAnnouncement, so writes to them redraw the
 * acknowledgement block.
 */
package staffhome.announcement.ui

import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.lordazo.R
import com.lordazo.features.staffhome.domain.model.Announcement
import app.attachment.ActionWithAttachmentData
import app.clockin.actions.StaffViewModel
import app.navigation3.NavAction
import app.ui.components.AppCheckbox
import app.ui.components.AttachmentItem
import app.ui.components.LoadingSkeleton
import app.ui.dialog.DateTimeUtils
import app.ui.theme.Typography.fontRegular as AppFontFamily
import app.ui.theme.AppColors.selectedColor as CheckedColor
import app.ui.theme.AppColors.headerBackground as HeaderBackgroundColor
import app.ui.theme.AppColors.primaryColor as PrimaryColor
import app.ui.theme.Typography.bodyTextStyle
import app.ui.theme.Typography.captionTextStyle
import app.ui.theme.Typography.labelTextStyle
import app.ui.theme.nonScaledSp
import app.ui.util.deviceTimePattern
import app.ui.modifier.loadingPlaceholder
import app.ui.util.prepareHtml

/**
 * Each field is read with safe calls, so a null announcement still composes: the category shows
 * "-", and the title, date and description become empty strings.
 */
class AnnouncementDetailScreen(
    private val isLoading: Boolean,
    private val announcement: Announcement?,
    // The width in dp as a plain float, as the Java content composable passes it (a Dp, an inline
    // class, it can't pass).
    maxWidthDp: Float,
    private val fileOpener: ActionWithAttachmentData,
    private val navigator: NavAction,
    private val expandedState: MutableState<Boolean>,
    private val scope: StaffViewModel,
    private val userId: String,
    private val acknowledgedDate: MutableState<String>
) {
    /**
     * The width is converted once and used as the base for placeholder minimum widths and skeleton
     * sizes. For example, with maxWidthDp 360 the category gets at least 72dp, the title 216dp and
     * the date 54dp.
     */
    private val maxWidth: Dp = maxWidthDp.dp

    /**
     * Declared as an operator so a caller can write screen() inside a composable. Everything sits
     * in one Column with verticalScroll, so the header, the WebView and the sections below scroll
     * together.
     */
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            Row(
                modifier = Modifier.fillMaxWidth().background(HeaderBackgroundColor),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The category string resource is used as a format pattern, with the category or
                // "-" filling it. The minimum width gives the placeholder a visible size while the
                // text is still short or empty during loading.
                Text(
                    text = String.format(stringResource(R.string.category), announcement?.category?:"-"),
                    style = bodyTextStyle(currentComposer),
                    modifier = Modifier
                        .padding(horizontal = 20.dp, vertical = 16.dp)
                        .widthIn(min = maxWidth * 0.2f)
                        .loadingPlaceholder(isLoading)
                )
            }
            Row(modifier = Modifier.fillMaxWidth()) {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 20.dp, vertical = 18.dp)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Center
                ) {
                    // The title falls back to an empty string. Its 60% minimum width keeps the
                    // loading bar wide before any text arrives.
                    Text(
                        text = announcement?.title ?: "",
                        style = TextStyle(
                            color = PrimaryColor,
                            fontSize = 14.sp.nonScaledSp,
                            fontFamily = AppFontFamily
                        ),
                        modifier = Modifier
                            .widthIn(min = maxWidth * 0.6f)
                            .loadingPlaceholder(isLoading)
                    )
                    // The date is passed to DateTimeUtils with the pattern "dd MMM yyyy" only when
                    // it is non-null; otherwise the line stays empty but still reserves its
                    // placeholder width.
                    Text(
                        text = announcement?.date?.let {isoDateTime->
                            DateTimeUtils.formatIsoDateTime(
                                isoDateTime,
                                "dd MMM yyyy"
                            )
                        } ?: "",
                        style = captionTextStyle(currentComposer),
                        modifier = Modifier
                            .padding(top = 1.dp)
                            .widthIn(min = maxWidth * 0.15f)
                            .loadingPlaceholder(isLoading)
                    )
                }
            }
            // Dividers also take the placeholder modifier, so they blend into the loading state
            // like the text around them.
            Divider(thickness = 1.dp, modifier = Modifier.loadingPlaceholder(isLoading))

            Row(modifier = Modifier.fillMaxWidth()) {
                // The description, after prepareHtml, is wrapped in a full HTML page whose style
                // block loads a font from the app's asset folder and sets the body font size to
                // 14px.
                val parsedHtml = """
                        <html>
                            <head>
                                <style type="text/css">
                                @font-face {
                                    font-family: 'Nunito';
                                    src: url("file:///android_asset/font/nunito_regular.ttf")
                                }
                                body {
                                    font-family: 'Nunito';
                                    font-size: 14px;
                                }
                                </style>
                            </head>
                            <body>
                                ${prepareHtml(announcement?.description ?: "")}
                            </body>
                        </html>
                        """
                // The factory builds the WebView and loads the page once. The update block loads
                // the current markup again, so an existing WebView can show a description that
                // arrives after loading finishes. Both loads use the asset folder as the base URL.
                AndroidView(
                    factory = { context ->
                        WebView(context).apply {
                            loadDataWithBaseURL("file:///android_asset/", parsedHtml, "text/html", "UTF-8", null)
                        }
                    },
                    modifier = Modifier
                        .padding(horizontal = 20.dp, vertical = 26.dp)
                        .fillMaxSize()
                        .loadingPlaceholder(isLoading),
                    update = { webView ->
                        webView.loadDataWithBaseURL("file:///android_asset/", parsedHtml, "text/html", "UTF-8", null)
                    }
                )
            }
            Divider(thickness = 1.dp, modifier = Modifier.loadingPlaceholder(isLoading))

            // Attachments appear only for a non-null, non-empty list. An empty or missing list
            // shows skeletons while loading, and nothing at all once loading is over.
            if (announcement?.attachments?.isNotEmpty() == true) {
                Row(modifier = Modifier.fillMaxWidth()) {
                    Column(
                        modifier = Modifier
                            .padding(horizontal = 20.dp, vertical = 18.dp)
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Center
                    ) {
                        Text(
                            text = stringResource(R.string.attachment),
                            style = bodyTextStyle(currentComposer)
                        )
                        // Each attachment's click passes the navigator, that item and the whole
                        // announcement to fileOpener.
                        announcement?.attachments?.forEach { item ->
                            AttachmentItem(
                                name = item.name,
                                modifier = Modifier.padding(top = 11.dp),
                                onClick = { fileOpener(navigator, item, announcement) }
                            )
                        }
                    }
                }
            } else {
                if (isLoading) {
                    Row(modifier = Modifier.fillMaxWidth()) {
                        Column(
                            modifier = Modifier
                                .padding(horizontal = 20.dp, vertical = 18.dp)
                                .fillMaxWidth(),
                            verticalArrangement = Arrangement.Center
                        ) {
                            // These skeletons mimic the header plus three attachment rows; each
                            // row is maxWidth minus 30dp wide, for example 330dp when maxWidth is
                            // 360dp.
                            LoadingSkeleton(width = maxWidth * 0.2f, height = 18.dp)
                            LoadingSkeleton(
                                modifier = Modifier.padding(top = 11.dp),
                                width = maxWidth - 30.dp,
                                height = 30.dp
                            )
                            LoadingSkeleton(
                                modifier = Modifier.padding(top = 6.dp),
                                width = maxWidth - 30.dp,
                                height = 30.dp
                            )
                            LoadingSkeleton(
                                modifier = Modifier.padding(top = 6.dp),
                                width = maxWidth - 30.dp,
                                height = 30.dp
                            )
                        }
                    }
                }
            }

            // The acknowledgement block is drawn only when isUserAcknowledgementActive is exactly
            // true. Here expandedState serves as the acknowledged flag.
            if (announcement?.isUserAcknowledgementActive == true) {
                Row(modifier = Modifier.fillMaxWidth().background(PrimaryColor)) {
                    Column(
                        modifier = Modifier
                            .padding(horizontal = 20.dp, vertical = 18.dp)
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Once acknowledged, the checkbox stays checked and cannot be changed again
                            AppCheckbox(
                                checked = expandedState.value,
                                enabled = !expandedState.value,
                                checkedColor = CheckedColor,
                                checkmarkColor = PrimaryColor,
                                onCheckedChange = {
                                    scope.acknowledgeAnnouncement(userId, expandedState, acknowledgedDate)
                                }
                            )
                            Text(
                                text = stringResource(R.string.acknowledged),
                                modifier = Modifier.padding(start = 10.dp),
                                style = labelTextStyle(currentComposer)
                            )
                        }
                        // The "acknowledged on" line shows only while the flag is true. Because it
                        // reads acknowledgedDate.value during composition, a later write to that
                        // state redraws the line.
                        if (expandedState.value) {
                            val acknowledgedOnFormat = stringResource(R.string.acknowledged_on)
                            // Falls back to the raw value when the date cannot be formatted
                            val acknowledgedOn = try {
                                // The pattern is "dd MMMM yyyy, " followed by whatever
                                // deviceTimePattern() returns, so the date has the full month name
                                // and the time format depends on the device.
                                DateTimeUtils.formatIsoDateTime(
                                    acknowledgedDate.value,
                                    "dd MMMM yyyy, " + deviceTimePattern()
                                )
                            } catch (e: Exception) {
                                acknowledgedDate.value
                            }
                            Text(
                                text = String.format(acknowledgedOnFormat, acknowledgedOn),
                                modifier = Modifier.padding(top = 9.dp),
                                style = labelTextStyle(currentComposer)
                            )
                        }
                    }
                }
            } else {
                // While loading without acknowledgement data, the skeleton mirrors the real
                // layout: a 16dp square for the checkbox, a 40% bar for the label and a 70% bar
                // for the date line.
                if (isLoading) {
                    Column(
                        modifier = Modifier
                            .padding(horizontal = 20.dp, vertical = 18.dp)
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            LoadingSkeleton(width = 16.dp, height = 16.dp)
                            LoadingSkeleton(
                                modifier = Modifier.padding(start = 10.dp),
                                width = maxWidth * 0.4f,
                                height = 20.dp
                            )
                        }
                        LoadingSkeleton(
                            modifier = Modifier.padding(top = 9.dp),
                            width = maxWidth * 0.7f,
                            height = 20.dp
                        )
                    }
                }
            }
        }
    }
}
