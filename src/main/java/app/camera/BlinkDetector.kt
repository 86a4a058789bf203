/*
 * Builds one FaceLandmarker when constructed and sends its results to a BlinkResultListener, which
 * holds this detector and calls onBlinkingDetected. In live-stream mode the landmarker reports
 * through that listener rather than returning results. The companion distance function is the
 * helper the listener uses for its eye measurements.
 */
package app.camera

import android.content.Context
import com.google.mediapipe.tasks.components.containers.NormalizedLandmark
import com.google.mediapipe.tasks.core.BaseOptions
import com.google.mediapipe.tasks.vision.core.RunningMode
import com.google.mediapipe.tasks.vision.facelandmarker.FaceLandmarker
import kotlin.math.pow
import kotlin.math.sqrt

// MediaPipe FaceLandmarker on the live camera stream that calls onBlinkingDetected when a blink is seen.
class BlinkDetector(
    context: Context?,
    val onBlinkingDetected: () -> Unit
) {
    /**
     * Tracks at most one face, with 0.5 minimum detection, presence and tracking confidence, using
     * the model asset face_landmarker.task. Passing this to the listener hands out the detector
     * during construction, but the listener only reads onBlinkingDetected, a constructor property
     * assigned before this initializer runs.
     */
    val landmarker: FaceLandmarker = FaceLandmarker.createFromOptions(
        context,
        FaceLandmarker.FaceLandmarkerOptions.builder()
            .setBaseOptions(BaseOptions.builder().setModelAssetPath("face_landmarker.task").build())
            .setMinFaceDetectionConfidence(0.5f)
            .setMinTrackingConfidence(0.5f)
            .setMinFacePresenceConfidence(0.5f)
            .setNumFaces(1)
            .setOutputFaceBlendshapes(true)
            .setRunningMode(RunningMode.LIVE_STREAM)
            .setResultListener(BlinkResultListener(this))
            .build()
    )

    /**
     * Ignores z, so depth does not affect the ratio. For example, (0.1, 0.2) and (0.4, 0.6) are
     * 0.5 apart.
     */
    companion object {
        // Distance between two landmarks in normalized x/y coordinates.
        @JvmStatic
        fun distance(a: NormalizedLandmark, b: NormalizedLandmark): Float =
            sqrt((a.x() - b.x()).pow(2) + (a.y() - b.y()).pow(2))
    }
}
