/*
 * Draws an image inside a box that has a background colour and shows a shimmer while `loading` is
 * true. The image is either the given bitmap or a picture fetched with Coil, using either a direct
 * URL or the tenant's attachment stream endpoint with the session's bearer token. `changed`,
 * `changed1` and `defaults` are turned into per-parameter change flags, which decide whether the
 * whole body can be skipped. Parameters left at their defaults are then resolved, including the
 * session store, which comes from Koin. A fresh loader and request are built on every non-skipped
 * pass. The resolved values go to the restart scope, so a recomposition re-runs the body with
 * them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, org.koin.core.annotation.KoinInternalApi::class)

package app.ui.support

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize as materializeModifier

/**
 * An image from the tenant's attachment store (or a direct URL) loaded with Coil, or a given
 * bitmap, in a box with a background and a shimmer while loading. Moved out of AppHelpers.kt;
 * AppHelpers.AttachmentImage hands on to it.
 */
fun AttachmentImage(
    modifier: Modifier,
    context: Context?,
    sharedPrefs: app.attachment.SessionStore?,
    bitmap: Bitmap?,
    attachment: String?,
    isDirectUrl: Boolean,
    useOriginalSize: Boolean,
    isLoading: Boolean,
    showPlaceholder: Boolean,
    showError: Boolean,
    errorRes: Int,
    placeholderRes: Int,
    colorFilter: androidx.compose.ui.graphics.ColorFilter?,
    contentScale: androidx.compose.ui.layout.ContentScale?,
    backgroundColor: Long,
    clickable: Boolean,
    onClick: Function1<*, *>?,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    // The parameters are copied into vars because default resolution below overwrites them, and
    // the restart scope at the end receives these resolved values rather than the raw arguments.
    var imageModifier = modifier
    var attachmentId = attachment
    var directUrl = isDirectUrl
    var originalSize = useOriginalSize
    var loading = isLoading
    var placeholderShown = showPlaceholder
    var errorShown = showError
    var errorImage = errorRes
    var background = backgroundColor
    var tappable = clickable
    val composerImpl = composer as androidx.compose.runtime.Composer
    // This restart group is closed by endRestartGroup at the end; every path in between must
    // balance its start and end calls so the slot table stays aligned.
    composerImpl.startRestartGroup(1973500916)
    // Compose change flags; bits in [defaults] mark parameters left at their default.
    val modifierDirty = if ((changed and 0xe) == 0) {
        // Each parameter owns a three-bit slot in the flag word. When the caller left the slot at
        // zero, the composer is asked: 4 means changed and 2 means unchanged. For example, with
        // changed = 0 and a different modifier, the result is 4.
        changed or (if (composerImpl.changed(modifier)) 4 else 2)
    } else {
        changed
    }
    // The context slot is given a fixed flag and is never compared through the composer.
    var dirty = modifierDirty or 0x10
    val prefsDefault = defaults and 4
    if (prefsDefault != 0) {
        // Starting again from modifierDirty keeps the fixed context flag, because 0x90 includes
        // 0x10.
        dirty = modifierDirty or 0x90
    }
    val bitmapDefault = defaults and 8
    if (bitmapDefault != 0) {
        dirty = dirty or 0x400
    }
    val attachmentDefault = defaults and 0x10
    if (attachmentDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0xe000) == 0) {
        // The attachment id sits in the 0xe000 slot: 16384 marks it as changed and 8192 as
        // unchanged.
        dirty = dirty or (if (composerImpl.changed(attachment)) 16384 else 8192)
    }
    val directUrlDefault = defaults and 0x20
    if (directUrlDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x70000) == 0) {
        dirty = dirty or (if (composerImpl.changed(directUrl)) 131072 else 65536)
    }
    val originalSizeDefault = defaults and 0x40
    if (originalSizeDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x380000) == 0) {
        dirty = dirty or (if (composerImpl.changed(originalSize)) 1048576 else 524288)
    }
    val loadingDefault = defaults and 0x80
    if (loadingDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0x1c00000) == 0) {
        dirty = dirty or (if (composerImpl.changed(loading)) 8388608 else 4194304)
    }
    val placeholderDefault = defaults and 0x100
    if (placeholderDefault != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0xe000000) == 0) {
        dirty = dirty or (if (composerImpl.changed(placeholderShown)) 67108864 else 33554432)
    }
    val errorDefault = defaults and 0x200
    if (errorDefault != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x70000000) == 0) {
        dirty = dirty or (if (composerImpl.changed(errorShown)) 536870912 else 268435456)
    }
    // From errorRes onward the flags go into a second word, `changed1`/`dirty1`, which starts
    // again at the lowest slot.
    val errorResDirty = if ((changed1 and 0xe) == 0) {
        // A defaulted errorRes is never compared and counts as unchanged; the same holds for
        // placeholderRes on the next step.
        changed1 or (if ((defaults and 0x400) == 0 && composerImpl.changed(errorImage)) 4 else 2)
    } else {
        changed1
    }
    val placeholderResDirty = if ((changed1 and 0x70) == 0) {
        errorResDirty or (if ((defaults and 0x800) == 0 && composerImpl.changed(placeholderRes)) 32 else 16)
    } else {
        errorResDirty
    }
    val colorFilterDefault = defaults and 0x1000
    val colorFilterDirty = if (colorFilterDefault != 0) {
        placeholderResDirty or 0x180
    } else if ((changed1 and 0x380) == 0) {
        placeholderResDirty or (if (composerImpl.changed(colorFilter)) 256 else 128)
    } else {
        placeholderResDirty
    }
    val contentScaleDefault = defaults and 0x2000
    var dirty1 = if (contentScaleDefault != 0) {
        colorFilterDirty or 0xc00
    } else if ((changed1 and 0x1c00) == 0) {
        colorFilterDirty or (if (composerImpl.changed(contentScale)) 2048 else 1024)
    } else {
        colorFilterDirty
    }
    val backgroundDefault = defaults and 0x4000
    if (backgroundDefault != 0) {
        dirty1 = dirty1 or 0x6000
    } else if ((changed1 and 0xe000) == 0) {
        dirty1 = dirty1 or (if (composerImpl.changed(background)) 16384 else 8192)
    }
    val clickableDefault = defaults and 0x8000
    if (clickableDefault != 0) {
        dirty1 = dirty1 or 0x30000
    } else if ((changed1 and 0x70000) == 0) {
        dirty1 = dirty1 or (if (composerImpl.changed(tappable)) 131072 else 65536)
    }
    val onClickDefault = defaults and 0x10000
    if (onClickDefault != 0) {
        dirty1 = dirty1 or 0x180000
    } else if ((changed1 and 0x380000) == 0) {
        // The callback is compared with changedInstance, so a new lambda instance counts as a
        // change even if it behaves the same.
        dirty1 = dirty1 or (if (composerImpl.changedInstance(onClick)) 1048576 else 524288)
    }
    val currentContext: Context?
    val currentBitmap: Bitmap?
    val placeholderImage: Int
    val currentScale: androidx.compose.ui.layout.ContentScale?
    val tapCallback: Function1<*, *>?
    val prefs: app.attachment.SessionStore?
    val currentColorFilter: androidx.compose.ui.graphics.ColorFilter?
    if ((defaults and 0xe) == 14 && (0x5b6db6db and dirty) == 306783378 && (dirty1 and 0x2db6db) == 599186 &&
        composerImpl.skipping
    ) {
        // Skipping needs bits 2, 4 and 8 of `defaults` to be set, both flag words to show no
        // changed parameter, and the composer to allow skipping. In that case nothing is drawn
        // again, and the locals take the raw arguments so the restart scope still has values.
        composerImpl.skipToGroupEnd()
        currentContext = context
        currentBitmap = bitmap
        placeholderImage = placeholderRes
        currentScale = contentScale
        tapCallback = onClick
        prefs = sharedPrefs
        currentColorFilter = colorFilter
    } else {
        // The startDefaults/endDefaults calls bracket default resolution, so the composer can tell
        // whether the defaults computed here are still valid on a later pass.
        composerImpl.startDefaults()
        val emptyValue = androidx.compose.runtime.Composer.Empty
        // If the caller reports that the defaults were already resolved (bit 1 of `changed`) and
        // they are still valid, the arguments are used as given. The flags of a defaulted errorRes
        // or placeholderRes are cleared.
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            if ((defaults and 0x400) != 0) {
                dirty1 = dirty1 and 0xe.inv()
            }
            currentContext = context
            currentBitmap = bitmap
            placeholderImage = placeholderRes
            currentColorFilter = colorFilter
            currentScale = contentScale
            tapCallback = onClick
            dirty1 = if ((defaults and 0x800) != 0) dirty1 and 0x70.inv() else dirty1
            prefs = sharedPrefs
        } else {
            // On this path the context always comes from LocalContext, and the `context` argument
            // is not used.
            currentContext = composerImpl.consume(androidx.compose.ui.platform.LocalContext) as Context
            if (prefsDefault != 0) {
                // The session store is read from Koin's root scope and remembered in a slot. This
                // throws IllegalStateException if Koin has not been started.
                composerImpl.startReplaceableGroup(-909571169)
                val koinApplication = org.koin.core.context.GlobalContext.getKoinApplicationOrNull()
                    ?: throw IllegalStateException("KoinApplication has not been started")
                val rootScope = koinApplication.koin.scopeRegistry.rootScope
                composerImpl.startReplaceableGroup(-3686552)
                // Both checks compare a constant null, so once the slot holds an instance, later
                // passes reuse it without another Koin lookup.
                val invalid = composerImpl.changed(null) or composerImpl.changed(null)
                var injected = composerImpl.rememberedValue()
                if (invalid || injected == emptyValue) {
                    injected = rootScope.get<Any>(app.attachment.SessionStore::class, null, null)
                    composerImpl.updateRememberedValue(injected)
                }
                composerImpl.endReplaceGroup()
                composerImpl.endReplaceGroup()
                prefs = injected as app.attachment.SessionStore
            } else {
                prefs = sharedPrefs
            }
            currentBitmap = if (bitmapDefault != 0) null else bitmap
            if (attachmentDefault != 0) {
                attachmentId = null
            }
            if (directUrlDefault != 0) {
                directUrl = false
            }
            if (originalSizeDefault != 0) {
                originalSize = false
            }
            if (loadingDefault != 0) {
                loading = false
            }
            if (placeholderDefault != 0) {
                placeholderShown = true
            }
            errorShown = if (errorDefault != 0) true else errorShown
            // One drawable id serves as the default for both the error image and the placeholder.
            var defaultPlaceholder = 2131231401
            if ((defaults and 0x400) != 0) {
                dirty1 = dirty1 and 0xe.inv()
                errorImage = 2131231401
            }
            if ((defaults and 0x800) != 0) {
                dirty1 = dirty1 and 0x70.inv()
            } else {
                defaultPlaceholder = placeholderRes
            }
            placeholderImage = defaultPlaceholder
            currentColorFilter = if (colorFilterDefault != 0) null else colorFilter
            // A defaulted scale becomes ContentScale.Crop. A defaulted colour filter and bitmap
            // stay null.
            currentScale = if (contentScaleDefault != 0) androidx.compose.ui.layout.ContentScale.Crop else contentScale
            if (backgroundDefault != 0) {
                // The default background is the theme's background colour value, stored as a Long.
                background = app.ui.theme.AppColors.background.value.toLong()
            }
            if (clickableDefault != 0) {
                tappable = false
            }
            if (onClickDefault != 0) {
                // The default callback is remembered, so it keeps the same instance across passes
                // and does not force the tap handler below to be rebuilt.
                composerImpl.startReplaceGroup(1485918241)
                var callbackValue = composerImpl.rememberedValue()
                if (callbackValue == emptyValue) {
                    callbackValue = Cb.IgnoredCallback(8)
                    composerImpl.updateRememberedValue(callbackValue)
                }
                tapCallback = callbackValue as Function1<*, *>
                composerImpl.endReplaceGroup()
            } else {
                tapCallback = onClick
            }
        }
        composerImpl.endDefaults()
        // A new ImageLoader with the network observer turned off is built on every pass that is
        // not skipped.
        val loaderBuilder = coil.ImageLoader.Builder(currentContext!!)
        loaderBuilder.networkObserverEnabled(false)
        val interceptors = ArrayList<Any>()
        val mappers = ArrayList<Any>()
        val keyers = ArrayList<Any>()
        val fetchers = ArrayList<Any>()
        val decoders = ArrayList<Any>()
        // The decoder list holds exactly one decoder, chosen by API level: ImageDecoderDecoder
        // from 28 on, GifDecoder below.
        if (Build.VERSION.SDK_INT >= 28) {
            decoders.add(coil.decode.ImageDecoderDecoder.Factory())
        } else {
            decoders.add(coil.decode.GifDecoder.Factory())
        }
        // Only the decoder factories are registered with the loader's component registry.
        val registry = coil.ComponentRegistry.Builder()
        decoders.forEach { registry.add(it as coil.decode.Decoder.Factory) }
        loaderBuilder.components(registry.build())
        val imageLoader = loaderBuilder.build()
        val requestBuilder = coil.request.ImageRequest.Builder(currentContext)
        // A direct URL is used as given. Otherwise the id is appended to the tenant base URL
        // with no separator, so that URL must end in "/". For id 42 the request ends in
        // "download/attachments/stream?attachmentId=42", and a null id is appended as the
        // text "null".
        requestBuilder.data(if (directUrl) {
            attachmentId
        } else {
            prefs!!.multiTenantBaseUrl + "download/attachments/stream?attachmentId=" + attachmentId
        })
        // The placeholder and error drawables are attached only when their flags are true; both
        // flags default to true.
        if (placeholderShown) {
            requestBuilder.placeholder(placeholderImage)
        }
        if (errorShown) {
            requestBuilder.error(errorImage)
        }
        // The session's bearer token is sent only with requests built from the tenant base
        // URL, never with direct URLs.
        if (!directUrl) {
            requestBuilder.addHeader("Authorization", "Bearer ${prefs!!.activeToken}")
        }
        // New images fade in over 300 milliseconds.
        requestBuilder.crossfade(300)
        // Size.ORIGINAL loads the picture at its full size instead of sizing it to the layout.
        if (originalSize) {
            requestBuilder.size(coil.size.Size.ORIGINAL)
        }
        val request = requestBuilder.build()
        // This shifts the content-scale flag from `dirty1` into the slot the image calls expect.
        // For example, 0x800 shl 3 = 0x4000, which lies inside 0xe000.
        val scaleFlags = (dirty1 shl 3) and 0xe000
        val painter = i4.AsyncImagePainterCall.rememberAsyncImagePainter(request, imageLoader, null, null, currentScale, composerImpl, 108)
        composerImpl.startReplaceGroup(1485952898)
        // The remembered tap handler lives in its own group, so its slot exists only while
        // `tappable` is true.
        if (tappable) {
            // Taps are enabled only when nothing is loading and the image has loaded.
            val tapEnabled = !loading && painter.state is coil.compose.AsyncImagePainter.State.Success
            composerImpl.startReplaceGroup(1485956272)
            // The handler is rebuilt when the painter changes or when the callback's flag equals
            // 1048576, which means it changed.
            val invalid = composerImpl.changed(painter) or ((dirty1 and 0x380000) == 1048576)
            var tapValue = composerImpl.rememberedValue()
            if (invalid || tapValue == emptyValue) {
                tapValue = Ab.ValueTapHandler(12, painter, tapCallback)
                composerImpl.updateRememberedValue(tapValue)
            }
            val onTap = tapValue as Function0<*>
            composerImpl.endReplaceGroup()
            // The click handling goes on the image's modifier, not on the box. It is built from
            // the caller's modifier.
            imageModifier = androidx.compose.foundation.ModifierCalls.clickable(modifier, tapEnabled, null, onTap, 6)
        }
        composerImpl.endReplaceGroup()
        // The box modifier applies the background with a rectangle shape, then the shimmer, which
        // is driven by `loading`.
        val boxModifier = app.ui.common.AppHelpers.shimmer(
            androidx.compose.foundation.ModifierCalls.background(modifier, background, androidx.compose.ui.graphics.RectangleShape), loading, null, composerImpl, 2,
        )
        // The box aligns its children to the top start and does not pass its minimum constraints
        // on to them.
        val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val boxKey = composerImpl.compoundKeyHash
        val boxLocals = composerImpl.currentCompositionLocalMap
        val materializedBox = composerImpl.materializeModifier(boxModifier)
        val nodeFactory = v1.ComposeUiNodeSetters.newNode
        // A new layout node is created while inserting; otherwise the existing node is reused.
        // After that, its measure policy, locals, key hash and modifier are set.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        J0.ComposeCalls.setNodeProperty(composerImpl, boxPolicy, v1.ComposeUiNodeSetters.setMeasurePolicy)
        J0.ComposeCalls.setNodeProperty(composerImpl, boxLocals, v1.ComposeUiNodeSetters.setCompositionLocals)
        val setCompositeKey = v1.ComposeUiNodeSetters.setCompositeKeyHash
        // The composite key hash is written only on insertion or when the remembered hash differs
        // from the current one.
        if (composerImpl.inserting || composerImpl.rememberedValue() != boxKey) {
            androidx.lifecycle.ComposeNodeHelpers.setKeyHash(boxKey, composerImpl, boxKey, setCompositeKey)
        }
        J0.ComposeCalls.setNodeProperty(composerImpl, materializedBox, v1.ComposeUiNodeSetters.setModifier)
        composerImpl.startReplaceGroup(-216804080)
        // A given bitmap is drawn whatever the value of `loading`.
        if (currentBitmap != null) {
            r5.ImageCalls.bitmapImage(androidx.compose.ui.graphics.AndroidImageBitmap(currentBitmap), imageModifier, currentScale, composerImpl, scaleFlags or 0x38, 232)
        }
        composerImpl.endReplaceGroup()
        composerImpl.startReplaceGroup(-216795973)
        // The fetched image is drawn only when nothing is loading and no bitmap was given. So with
        // `loading` true and no bitmap, the box shows only its background and shimmer.
        if (!loading && currentBitmap == null) {
            r5.ImageCalls.image(
                painter, null, imageModifier, null, currentScale, 0.0f, currentColorFilter, composerImpl,
                scaleFlags or 0x30 or ((dirty1 shl 12) and 0x380000), 40,
            )
        }
        composerImpl.endReplaceGroup()
        composerImpl.endNode()
    }
    // endRestartGroup returns a scope when the body read state. The lambda re-invokes this
    // function with the resolved values and the original flag words.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(previews.ScreenContentLambda(
            modifier, currentContext, prefs, currentBitmap, attachmentId, directUrl, originalSize, loading,
            placeholderShown, errorShown, errorImage, placeholderImage, currentColorFilter, currentScale,
            background, tappable, tapCallback, changed, changed1, defaults,
        ) as (androidx.compose.runtime.Composer, Int) -> Unit)
    }
}
