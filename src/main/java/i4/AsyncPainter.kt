package i4

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import coil.ImageLoader
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter

/**
 * Coil's painter for [model] loaded through [imageLoader], under a JVM name that Java can call with
 * the composer (the library's own has a '-' in it). No transform keeps Coil's default one.
 */
@JvmName("rememberPainter")
@Composable
fun rememberPainter(
    model: Any?,
    imageLoader: ImageLoader,
    transform: ((AsyncImagePainter.State) -> AsyncImagePainter.State)?,
    onState: ((AsyncImagePainter.State) -> Unit)?,
    contentScale: ContentScale?,
): AsyncImagePainter = rememberAsyncImagePainter(
    model, imageLoader, transform ?: AsyncImagePainter.DefaultTransform, onState, contentScale ?: ContentScale.Fit,
)
