/*
 * Renders one training-course module in Compose, picking a layout by comparing the module's
 * lowercased type against each known content type. The types are an introduction with banner and
 * due date, a SCORM page in a WebView, a paged image gallery, an embedded or downloaded video,
 * link rows, downloadable documents and an editable remarks field, with plain text for anything
 * else. All data, callbacks and shared objects come in through the constructor, and the invoke
 * operator does all the drawing. Missing local files are reported through onMissingAttachment
 * while composing, and clicks and edits go out through the other callbacks. The pager state and
 * coroutine scope belong to the caller, so the gallery position lives outside this object.
 */
package app.training.pager

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.PlayerView
import com.lordazo.R
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.stafftraining.domain.Course.CourseContent
import app.util3.RenderTextField
import app.ui.support.RemoteImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.types.EventStatus as CourseStatus
import app.types.ContentType as ModuleType
import app.ui.theme.AppColors
import app.ui.theme.Typography as AppTypography
import java.io.File

/**
 * Constructor values are read on each composition. horizontalPadding sets the SCORM box width and
 * verticalPadding half its height, videoHeight sets both video views in dp, and currentStatus
 * decides whether remarks can be edited.
 */
class ModuleContentRenderer(
    private val module: CourseContent.Module,
    private val horizontalPadding: Float,
    private val verticalPadding: Float,
    private val onMissingAttachment: (CourseContent.Module) -> Unit,
    private val pagerState: PagerState,
    private val videoHeight: Float,
    private val currentStatus: String,
    private val context: Context,
    private val onImageClick: (Attachment) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val onLinkClick: (String) -> Unit,
    private val onRemarksClick: (CourseContent.Module) -> Unit
) {
    /**
     * Must be called from a composable context, as renderer(scope). It draws a full-width column
     * whose content is exactly one branch of the when below.
     */
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Both sides are lowercased, so "Video" and "VIDEO" take the same branch. Branches are
            // tested in order and the first match wins.
            val moduleType = module.moduleType.lowercase()
            when {
                moduleType == ModuleType.INTRODUCTION.value.lowercase() -> {
                    // The banner and its spacer appear only when a banner URL is set; otherwise
                    // the description starts at the top.
                    if (module.bannerImage.isNotEmpty()) {
                        RemoteImage(
                            modifier = Modifier.fillMaxWidth().height(125.dp),
                            imageUrl = module.bannerImage,
                            placeholder = R.drawable.baseline_photo_24,
                            colorFilter = ColorFilter.tint(AppColors.mutedTint),
                            contentScale = ContentScale.Crop
                        )
                        Spacer(modifier = Modifier.size(15.dp))
                    }
                    Text(text = module.moduleDescription, lineHeight = 30.sp, style = AppTypography.descriptionStyle(currentComposer))
                    Spacer(modifier = Modifier.size(15.dp))
                    // The due_date resource is used as a String.format pattern, with dueDate
                    // substituted into it.
                    Text(text = stringResource(R.string.due_date).format(module.dueDate), style = AppTypography.bodyStyle(currentComposer))
                }
                moduleType == ModuleType.SCORM.value.lowercase() -> {
                    // remember creates one WebView per stay in composition. The LaunchedEffect,
                    // DisposableEffect and AndroidView below all act on this same instance.
                    val webView = remember { WebView(context) }
                    // rememberSaveable keeps this Bundle across configuration changes and
                    // recreation, so page state written into it can be restored when the branch
                    // composes again.
                    val webViewState = rememberSaveable { Bundle() }
                    // Keyed on a constant, so this runs once each time this branch enters
                    // composition, not on every recomposition: saved state is restored, else the
                    // URL is loaded.
                    LaunchedEffect(true) {
                        // restoreState returns null when restoring fails, so an empty bundle or a
                        // failed restore both fall back to loading module.text as the URL.
                        if (webViewState.isEmpty || webView.restoreState(webViewState) == null) {
                            webView.loadUrl(module.text)
                        }
                    }
                    DisposableEffect(Unit) {
                        onDispose {
                            // State is saved before destroy, because a destroyed WebView can no
                            // longer be read. The bundle then feeds the restore on the next entry.
                            webView.saveState(webViewState)
                            webView.destroy()
                        }
                    }
                    // Width from the horizontal value, height twice the vertical value
                    Box(modifier = Modifier.size(horizontalPadding.dp, (verticalPadding * 2).dp)) {
                        // The update lambda also saves state on each update pass, keeping the
                        // bundle close to the page's latest state.
                        AndroidView(
                            factory = { webView },
                            modifier = Modifier.fillMaxSize(),
                            update = { view -> view.saveState(webViewState) }
                        )
                    }
                }
                moduleType == ModuleType.IMAGES.value.lowercase() -> {
                    if (module.images.isNotEmpty()) {
                        // Only the first image is checked. Because this runs during composition,
                        // the callback can fire again on each recomposition while that attachment
                        // is still null.
                        if (module.images[0].imageLocalAttachment == null) {
                            onMissingAttachment(module)
                        }
                        Spacer(modifier = Modifier.size(15.dp))
                        // The page count comes from the caller's pagerState. It must not exceed
                        // images.size, or module.images[page] throws.
                        HorizontalPager(
                            state = pagerState,
                            modifier = Modifier.fillMaxWidth().height(165.dp),
                            pageSpacing = 15.dp
                        ) { page ->
                            val attachment = module.images[page].imageLocalAttachment
                            // When an image has no local attachment, the click does nothing and
                            // the URL falls back to an empty string.
                            RemoteImage(
                                modifier = Modifier.fillMaxSize().clickable { attachment?.let(onImageClick) },
                                imageUrl = attachment?.file?.file.orEmpty(),
                                contentScale = ContentScale.Crop
                            )
                        }
                        Spacer(modifier = Modifier.size(15.dp))
                        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                            Icon(
                                painter = painterResource(id = R.drawable.arrow_back),
                                contentDescription = null,
                                modifier = Modifier.clickable {
                                    // animateScrollToPage suspends, hence the launch in the
                                    // caller's scope. The bounds check means back on page 0 does
                                    // nothing.
                                    coroutineScope.launch {
                                        if (pagerState.currentPage > 0) {
                                            pagerState.animateScrollToPage(pagerState.currentPage - 1)
                                        }
                                    }
                                },
                                tint = AppColors.iconTint
                            )
                            Spacer(modifier = Modifier.size(5.dp))
                            // Shows a 1-based position: currentPage 2 with 5 images reads "3/5".
                            Text(text = "${pagerState.currentPage + 1}/${module.images.size}", style = AppTypography.bodyStyle(currentComposer))
                            Spacer(modifier = Modifier.size(5.dp))
                            Icon(
                                painter = painterResource(id = R.drawable.arrow_forward),
                                contentDescription = null,
                                modifier = Modifier.clickable {
                                    coroutineScope.launch {
                                        // Forward stops at the last index. With 5 images, page 4
                                        // is last, so pressing forward there does not scroll.
                                        if (pagerState.currentPage < module.images.size - 1) {
                                            pagerState.animateScrollToPage(pagerState.currentPage + 1)
                                        }
                                    }
                                },
                                tint = AppColors.iconTint
                            )
                        }
                    }
                }
                moduleType == ModuleType.VIDEO.value.lowercase() -> {
                    // Reports only when a remote video is listed but no local file exists yet.
                    if (module.video.video.isNotEmpty() && module.video.videoLocalAttachment == null) {
                        onMissingAttachment(module)
                    }
                    // The link view and the local player are independent, so both appear when both
                    // a link and a local file are present.
                    if (module.video.videoLink.isNotEmpty()) {
                        AndroidView(
                            factory = { viewContext -> WebView(viewContext).apply { loadUrl(module.video.videoLink) } },
                            modifier = Modifier.fillMaxWidth().height(videoHeight.dp)
                        )
                    }
                    if (module.video.videoLocalAttachment != null) {
                        // Player for the downloaded video file, started as soon as it is prepared
                        val exoPlayer = remember {
                            ExoPlayer.Builder(context).build().apply {
                                // The non-null assertion rests on the check above. Since remember
                                // runs this block once, a later change to the file path does not
                                // reload the player.
                                val mediaItem = MediaItem.fromUri(Uri.fromFile(File(module.video.videoLocalAttachment!!.file.file)))
                                setMediaSource(ProgressiveMediaSource.Factory(DefaultDataSource.Factory(context)).createMediaSource(mediaItem))
                                prepare()
                                playWhenReady = true
                            }
                        }
                        AndroidView(
                            factory = { PlayerView(context).apply { player = exoPlayer } },
                            modifier = Modifier.fillMaxWidth().height(videoHeight.dp)
                        )
                        // Releasing on dispose stops playback and frees the player when the branch
                        // leaves composition.
                        DisposableEffect(Unit) {
                            onDispose { exoPlayer.release() }
                        }
                    }
                }
                moduleType == ModuleType.LINK.value.lowercase() -> {
                    // One clickable row per link string; tapping anywhere in the row passes the
                    // raw string to onLinkClick.
                    module.links.forEach { link ->
                        Row(
                            modifier = Modifier.padding(2.dp).clickable { onLinkClick(link) },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(painter = painterResource(id = R.drawable.baseline_link_24), contentDescription = null, tint = AppColors.iconTint)
                            Spacer(modifier = Modifier.size(10.dp))
                            Text(text = link, style = AppTypography.linkStyle(currentComposer))
                            Spacer(modifier = Modifier.size(5.dp))
                        }
                    }
                }
                moduleType == ModuleType.DOCUMENT.value.lowercase() -> {
                    // Reports only when documents are listed and none are local, so a partly
                    // downloaded set is not reported.
                    if (module.documents.isNotEmpty() && module.documentsLocalAttachments.isEmpty()) {
                        onMissingAttachment(module)
                    }
                    if (module.documentsLocalAttachments.isNotEmpty()) {
                        module.documentsLocalAttachments.forEach { attachment ->
                            if (attachment.file.file.isNotEmpty()) {
                                Row(
                                    modifier = Modifier.padding(2.dp).clickable { onImageClick(attachment) },
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Image(painter = painterResource(id = R.drawable.outline_download_24), contentDescription = null, modifier = Modifier.size(20.dp))
                                    Spacer(modifier = Modifier.size(10.dp))
                                    Text(text = attachment.name, style = AppTypography.linkStyle(currentComposer))
                                    Spacer(modifier = Modifier.size(5.dp))
                                }
                            }
                        }
                    }
                }
                moduleType == ModuleType.REMARKS.value.lowercase() -> {
                    val label = stringResource(R.string.remarks)
                    // The field is editable only when currentStatus equals the ONGOING value,
                    // ignoring case; otherwise it is read-only.
                    val isEnabled = currentStatus.equals(CourseStatus.ONGOING.value, ignoreCase = true)
                    // The field always shows module.text and each edit sends out a copy carrying
                    // the new text. Typed text therefore appears only after the caller recomposes
                    // with a renderer built from the updated module.
                    RenderTextField(
                        modifier = Modifier.height(165.dp),
                        label = label,
                        value = module.text,
                        enabled = isEnabled,
                        alignment = Alignment.TopStart,
                        focusedColor = AppColors.fieldContainer,
                        unfocusedColor = AppColors.fieldBorder,
                        cursorColor = AppColors.mutedTint,
                        onValueChange = { text -> onRemarksClick(module.copy(text = text)) }
                    )
                }
                else -> {
                    // Any unrecognised type, including an empty one, shows module.text as plain
                    // body text.
                    Text(text = module.text, style = AppTypography.bodyStyle(currentComposer))
                    Spacer(modifier = Modifier.size(15.dp))
                }
            }
        }
    }
}
