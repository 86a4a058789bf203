/*
 * Turns a numeric type code and one captured value into a parameterless function. invoke switches
 * on the code, casts the value to the type that branch expects, and either returns a computed
 * object or runs a side effect and returns Unit. Many branches are one-liners that fire callbacks,
 * toggle state, navigate or build serialization descriptors. Two branches are full image decoders.
 * The bitmap branch peeks the same buffered stream for bounds and EXIF orientation, picks config,
 * sample size and density scaling, decodes once more, then mirrors or rotates the result. The GIF
 * branch decodes a Movie and wraps it in a drawable.
 */
package com.skydoves.balloon.internals

import activitynav.ActivityNavigation
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Movie
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.viewModelScope
import approval.ApprovalStatus
import bitmaputils.isHardware
import builderlambdas.DescriptorBuilderLambda
import chat.ChatViewModel
import clicks.ClickCallback
import closing.CloseCallback
import com.google.common.collect.l6_2
import com.lordazo.features.auth.presentation.forgetpassword.ForgetPasswordFragment
import com.lordazo.features.auth.presentation.initial.InitialFragment
import com.lordazo.features.core.domain.model.UIState
import content.ContentViewModel
import decisions.DecisionCallback
import decoding.BitmapDecoder
import decoding.BitmapPaints
import decoding.DecodeResult
import decoding.ExifData
import decoding.ExifInputStream
import decoding.ExifOrientationPolicy
import decoding.ExifSupport
import decoding.GuardedSource
import decoding.MovieDecoder
import decoding.ResourceMetadata
import descriptorbuilders.DescriptorBuilder
import descriptors.BuiltDescriptor
import descriptors.ContextualDescriptor
import descriptors.Descriptor
import descriptors.PolymorphicKinds
import dismiss.DismissCallback
import fragmentnav.FragmentNavigation
import gif.MovieDrawable
import hashing.DescriptorHashing
import holders.StateHolder
import io.realm.kotlin.internal.interop.RealmInterop
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import loader.ImageLoaderState
import okio.buffer
import opacity.PixelOpacity
import payloads.Payload
import pipeline.Stage
import pipeline.StageConfig
import pipeline.StageRunner
import pipeline.StageSource
import pipeline.StageWrapper
import polymorphic.PolymorphicTypeSerializer
import realmquery.QueryHandle
import requests.DecodeOptions
import requests.ImageRequestData
import retry.RetryCallback
import sizeutils.toPx
import sizing.Scale
import sizing.TargetSize
import sources.ExceptionCatchingSource
import submit.SubmitCallback
import toggles.ToggleController
import typeinfo.TypeArgument
import viewmodels.LazyViewModel

/**
 * Runs one of several zero-argument actions, selected by [type], on the captured [data].
 */
class ActionDispatcher(
  val type: Int,
  val data: Any?
) : () -> Any? {
  /**
   * The result depends on the branch: some return a built object, and side-effect branches return
   * Unit. Any code without its own case falls to the descriptor-hashing branch. A captured value
   * of the wrong type fails with ClassCastException at the cast.
   */
  override fun invoke(): Any? {
    return when (type) {
      0 -> onViewPropertyChanged(data as View)
      // Codes 1 through 4 run the same click callback in the same way.
      1 -> {
        (data as ClickCallback).invoke()
        Unit
      }
      2 -> {
        (data as ClickCallback).invoke()
        Unit
      }
      3 -> {
        (data as ClickCallback).invoke()
        Unit
      }
      4 -> {
        (data as ClickCallback).invoke()
        Unit
      }
      // Each call builds a new int state holding a snapshot of the stored interval, or 0 when the
      // key is absent.
      5 -> mutableIntStateOf(
        (data as ChatViewModel).preferenceStore.preferences.getInt("chatBlockTimeInterval", 0)
      )
      6 -> (data as ImageLoaderState).requestLazy.value as ImageRequestData
      7 -> {
        val viewModel = (data as LazyViewModel).value as ContentViewModel
        // Loading is flagged before the launch, so observers see it before loadContent starts on
        // the main dispatcher.
        viewModel.uiState.value = UIState(isLoading = true)
        viewModel.viewModelScope.launch(Dispatchers.Main) {
          viewModel.loadContent()
        }
        Unit
      }
      8 -> {
        // Decodes a bitmap, reading its bounds first and applying EXIF flip/rotation and sampling.
        val decoder = data as BitmapDecoder
        val options = BitmapFactory.Options()
        val decodeOptions: DecodeOptions = decoder.options
        val imageSource = decoder.imageSource
        // Errors raised while BitmapFactory reads through this wrapper are recorded and rethrown
        // after each pass by the safeSource.exception checks.
        val safeSource = ExceptionCatchingSource(imageSource.source())
        val bufferedSource = safeSource.buffer()
        options.inJustDecodeBounds = true
        // Reads through a peek, so the buffer is not consumed and the final decode still starts at
        // the first byte; only size, MIME type and outConfig are filled in.
        BitmapFactory.decodeStream(bufferedSource.peek().inputStream(), null, options)
        safeSource.exception?.let { throw it }
        options.inJustDecodeBounds = false
        val outMimeType = options.outMimeType
        // RESPECT_PERFORMANCE reads EXIF only for MIME types listed in ExifSupport.mimeTypes, so
        // an unknown (null) MIME type skips it.
        val readExif = when (decoder.exifOrientationPolicy) {
          ExifOrientationPolicy.RESPECT_PERFORMANCE ->
            outMimeType != null && ExifSupport.mimeTypes.contains(outMimeType)
          ExifOrientationPolicy.IGNORE -> false
          ExifOrientationPolicy.RESPECT_ALL -> true
        }
        val exifData = if (readExif) {
          val exif = ExifInterface(ExifInputStream(bufferedSource.peek().inputStream()))
          val orientation = exif.getAttributeInt("Orientation", 1)
          // Orientation values follow the EXIF standard, and a missing tag counts as 1. For
          // example, 7 gives flipped = true and rotation 90, while 1 gives no flip and 0.
          val flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
          val rotation = when (exif.getAttributeInt("Orientation", 1)) {
            3, 4 -> 180
            5, 8 -> 270
            6, 7 -> 90
            else -> 0
          }
          ExifData(rotation, flipped)
        } else {
          ExifData.NONE
        }
        val rotationDegrees = exifData.rotationDegrees
        val isFlipped = exifData.isFlipped
        safeSource.exception?.let { throw it }
        options.inMutable = false
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 26) {
          val colorSpace = decodeOptions.colorSpace
          if (colorSpace != null) {
            options.inPreferredColorSpace = colorSpace
          }
        }
        val context = decodeOptions.context
        val size = decodeOptions.size
        options.inPremultiplied = decodeOptions.premultipliedAlpha
        var config = decodeOptions.config
        // The rotate/flip step redraws the bitmap with a Canvas into a new bitmap of the decoded
        // config, and a hardware bitmap cannot be drawn that way. So an unset or hardware config
        // becomes ARGB_8888 whenever a transform is pending.
        if ((isFlipped || rotationDegrees > 0) && (config == null || config.isHardware())) {
          config = Bitmap.Config.ARGB_8888
        }
        // JPEG has no alpha channel, so halving memory with RGB_565 loses no transparency.
        if (decodeOptions.allowRgb565 && config == Bitmap.Config.ARGB_8888 &&
          options.outMimeType == "image/jpeg"
        ) {
          config = Bitmap.Config.RGB_565
        }
        // outConfig comes from the bounds pass. A source reported as RGBA_F16 keeps that depth
        // unless a hardware bitmap was requested.
        options.inPreferredConfig =
          if (sdkInt >= 26 && options.outConfig == Bitmap.Config.RGBA_F16 &&
            config != Bitmap.Config.HARDWARE
          ) Bitmap.Config.RGBA_F16 else config
        val metadata = imageSource.metadata()
        // A resource decoded at original size is not sampled. It is scaled from its own density to
        // the screen density, as resource loading does.
        if (metadata is ResourceMetadata && size == TargetSize.ORIGINAL) {
          options.inSampleSize = 1
          options.inScaled = true
          options.inDensity = metadata.density
          options.inTargetDensity = context.resources.displayMetrics.densityDpi
        } else {
          val outWidth = options.outWidth
          // When the bounds pass yields no positive size, the decode runs without sampling or
          // scaling.
          if (outWidth > 0) {
            val outHeight = options.outHeight
            if (outHeight > 0) {
              // For 90 or 270 degrees the source sides are swapped, so they are compared with the
              // target in displayed orientation.
              val srcWidth = if (rotationDegrees != 90 && rotationDegrees != 270) outWidth else outHeight
              val srcHeight = if (rotationDegrees != 90 && rotationDegrees != 270) outHeight else outWidth
              val scale = decodeOptions.scale
              val dstWidth = if (size == TargetSize.ORIGINAL) srcWidth else size.width.toPx(scale)
              val dstHeight = if (size == TargetSize.ORIGINAL) srcHeight else size.height.toPx(scale)
              // Worked example: a 4000x3000 source with a 1000x1000 target gives widthSampleSize
              // highestOneBit(4) = 4 and heightSampleSize highestOneBit(3) = 2. FILL takes the
              // smaller one, 2, and FIT takes the larger one, 4.
              val widthSampleSize = Integer.highestOneBit(srcWidth / dstWidth)
              val heightSampleSize = Integer.highestOneBit(srcHeight / dstHeight)
              var sampleSize = when (scale) {
                Scale.FILL -> min(widthSampleSize, heightSampleSize)
                Scale.FIT -> max(widthSampleSize, heightSampleSize)
              }
              // A target larger than the source gives an integer quotient of 0, and
              // highestOneBit(0) is 0, so this clamp keeps the sample size valid.
              if (sampleSize < 1) {
                sampleSize = 1
              }
              options.inSampleSize = sampleSize
              val sampleFactor = sampleSize.toDouble()
              // This is the residual scale after sampling. With the example above, FIT gives
              // 1000/1000 = 1.0 and 1000/750 = 1.33, and min is 1.0, so the size is exact. FILL
              // gives 0.5 and 0.667, and max is 0.667.
              val widthScale = dstWidth / (srcWidth / sampleFactor)
              val heightScale = dstHeight / (srcHeight / sampleFactor)
              var scaleFactor = when (scale) {
                Scale.FILL -> max(widthScale, heightScale)
                Scale.FIT -> min(widthScale, heightScale)
              }
              // With inexact size allowed, the image is never upscaled past its sampled size.
              if (decodeOptions.allowInexactSize && scaleFactor > 1.0) {
                scaleFactor = 1.0
              }
              val isExact = scaleFactor == 1.0
              options.inScaled = !isExact
              if (!isExact) {
                // BitmapFactory scales by inTargetDensity / inDensity. Pinning one side at
                // Int.MAX_VALUE makes that ratio equal scaleFactor with the most integer
                // precision.
                if (scaleFactor > 1.0) {
                  options.inDensity = (Int.MAX_VALUE / scaleFactor).roundToInt()
                  options.inTargetDensity = Int.MAX_VALUE
                } else {
                  options.inDensity = Int.MAX_VALUE
                  options.inTargetDensity = (Int.MAX_VALUE * scaleFactor).roundToInt()
                }
              }
            } else {
              options.inSampleSize = 1
              options.inScaled = false
            }
          } else {
            options.inSampleSize = 1
            options.inScaled = false
          }
        }
        // use closes the source once this full decode finishes.
        val decoded: Bitmap? = bufferedSource.use {
          BitmapFactory.decodeStream(it.inputStream(), null, options)
        }
        safeSource.exception?.let { throw it }
        if (decoded == null) {
          throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
        }
        var bitmap: Bitmap = decoded
        // The bitmap is tagged with the display density, so BitmapDrawable does not rescale it for
        // a density mismatch.
        bitmap.density = context.resources.displayMetrics.densityDpi
        if (isFlipped || rotationDegrees > 0) {
          // The flip and rotation both pivot on the center. For example, a 100x50 bitmap turned 90
          // degrees maps to x 25..75 and y -25..75, so the translate below shifts it by (-25, 25)
          // into a 50x100 canvas.
          val matrix = Matrix()
          val centerX = bitmap.width / 2.0f
          val centerY = bitmap.height / 2.0f
          if (isFlipped) {
            matrix.postScale(-1.0f, 1.0f, centerX, centerY)
          }
          if (rotationDegrees > 0) {
            matrix.postRotate(rotationDegrees.toFloat(), centerX, centerY)
          }
          val rect = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
          matrix.mapRect(rect)
          if (rect.left != 0.0f || rect.top != 0.0f) {
            matrix.postTranslate(-rect.left, -rect.top)
          }
          // Quarter turns swap width and height of the output bitmap.
          val transformed = if (rotationDegrees != 90 && rotationDegrees != 270) {
            Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
          } else {
            Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
          }
          Canvas(transformed).drawBitmap(bitmap, matrix, BitmapPaints.filterPaint)
          // Only the transformed copy is returned, so the decoded original is recycled at once.
          bitmap.recycle()
          bitmap = transformed
        }
        val drawable = BitmapDrawable(context.resources, bitmap)
        // The flag is true when the decode was sampled down or density-scaled rather than kept at
        // full source resolution.
        DecodeResult(drawable, options.inSampleSize > 1 || options.inScaled)
      }
      9 -> {
        // Decodes a GIF into an animated movie drawable.
        val decoder = data as MovieDecoder
        val imageSource = decoder.imageSource
        val decodeOptions: DecodeOptions = decoder.options
        val bufferedSource = GuardedSource(imageSource.source()).buffer()
        val movie: Movie? = bufferedSource.use { Movie.decodeStream(it.inputStream()) }
        // A null movie or one with no positive width and height is rejected before a drawable is
        // built.
        if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
          throw IllegalStateException("Failed to decode GIF.")
        }
        // An opaque movie may use RGB_565 when allowed. Otherwise the requested config is used,
        // with HARDWARE swapped for ARGB_8888 on API 26 and later.
        val config = if (movie.isOpaque && decodeOptions.allowRgb565) {
          Bitmap.Config.RGB_565
        } else {
          val requested = decodeOptions.config
          if (Build.VERSION.SDK_INT >= 26 && requested == Bitmap.Config.HARDWARE) {
            Bitmap.Config.ARGB_8888
          } else {
            decodeOptions.config
          }
        }
        val drawable = MovieDrawable(movie, config, decodeOptions.scale)
        val parameterMap = decodeOptions.parameters.parameterMap
        // A value under any of these four parameter keys aborts with ClassCastException. With none
        // set, the drawable gets repeatCount -1, no animated transformation and
        // PixelOpacity.UNCHANGED before it is invalidated.
        if (parameterMap["coil#repeat_count"] != null) {
          throw ClassCastException()
        }
        drawable.repeatCount = -1
        if (parameterMap["coil#animation_start_callback"] != null) {
          throw ClassCastException()
        }
        if (parameterMap["coil#animation_end_callback"] != null) {
          throw ClassCastException()
        }
        if (parameterMap["coil#animated_transformation"] != null) {
          throw ClassCastException()
        }
        drawable.animatedTransformation = null
        drawable.pixelOpacity = PixelOpacity.UNCHANGED
        drawable.isTransformationActive = false
        drawable.invalidateSelf()
        // GIF frames are never sampled or scaled here, so the flag is false.
        DecodeResult(drawable, false)
      }
      10 -> {
        (data as RetryCallback).invoke()
        Unit
      }
      11 -> {
        (data as CloseCallback).invoke()
        Unit
      }
      12 -> data as Stage
      13 -> StageWrapper(data as StageSource)
      14 -> {
        val config = data as StageConfig
        val node = config.node
        // The node's payload must be a Payload, or the cast fails before the runner is built.
        StageRunner(node, node.payload as Payload, config.executor)
      }
      15 -> {
        ((data as l6_2).b as DismissCallback).invoke()
        Unit
      }
      16 -> {
        (data as ToggleController).setActive(true)
        Unit
      }
      17 -> {
        (data as SubmitCallback).invoke()
        Unit
      }
      // Passes the handle's native query pointer to Realm interop and returns its find-all result.
      18 -> RealmInterop.realm_query_find_all((data as QueryHandle).queryPointer)
      19 -> (data as StateHolder).state.current()
      20 -> {
        @Suppress("UNCHECKED_CAST")
        val state = data as MutableState<Boolean>
        // Each call inverts the current value.
        state.value = !state.value
        Unit
      }
      21 -> {
        (data as DecisionCallback).invoke(ApprovalStatus.REJECTED)
        Unit
      }
      22 -> {
        FragmentNavigation.navigatorFor(data as ForgetPasswordFragment).navigateBack()
        Unit
      }
      // Returns null when the fragment has no activity, so no navigator is created.
      23 -> (data as InitialFragment).activity?.let { ActivityNavigation.navigatorFor(it) }
      24 -> {
        val serializer = data as PolymorphicTypeSerializer
        // The descriptor has the polymorphic name, OPEN kind and no type-parameter descriptors.
        // Its elements are added by the builder lambda, which receives the serializer. It is then
        // tied to the serializer's base type.
        val descriptor = DescriptorBuilder.build(
          "kotlinx.serialization.Polymorphic",
          PolymorphicKinds.OPEN,
          arrayOf<Descriptor>(),
          DescriptorBuilderLambda(17, serializer)
        )
        ContextualDescriptor(descriptor, serializer.baseType)
      }
      // Reads the first type argument, so an empty list throws IndexOutOfBoundsException.
      25 -> ((data as ArrayList<*>)[0] as TypeArgument).type()
      26 -> (data as Array<*>).iterator()
      27 -> (data as Iterable<*>).iterator()
      else -> {
        // Reached by every code not listed above, including negative ones, so the value must be a
        // BuiltDescriptor.
        val descriptor = data as BuiltDescriptor
        DescriptorHashing.hashCodeOf(descriptor, descriptor.typeParameterDescriptors)
      }
    }
  }
}
