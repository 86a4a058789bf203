/*
 * Receives each live-stream result from the landmarker built in BlinkDetector and measures eye
 * openness with BlinkDetector.distance on fixed indices of the landmark list. The image argument
 * is unused. Each frame is judged on its own, so eyes that stay closed across several frames
 * trigger the callback once per such frame.
 */
package app.camera

import com.google.mediapipe.framework.image.MPImage
import com.google.mediapipe.tasks.core.OutputHandler
import com.google.mediapipe.tasks.vision.facelandmarker.FaceLandmarkerResult

// Computes the eye aspect ratio of both eyes on the first detected face and reports a blink when their mean drops below 0.1.
class BlinkResultListener(
    val detector: BlinkDetector
) : OutputHandler.ResultListener<FaceLandmarkerResult, MPImage> {
    override fun run(result: FaceLandmarkerResult, image: MPImage) {
        // A frame with no detected face reports nothing.
        if (result.faceLandmarks().isNotEmpty()) {
            val landmarks = result.faceLandmarks().firstOrNull()!!
            // Two vertical lid gaps are summed and divided by twice the corner-to-corner width.
            // For example, gaps of 0.01 and 0.012 over a width of 0.1 give 0.022 / 0.2 = 0.11.
            val leftEyeAspectRatio = (BlinkDetector.distance(landmarks[385], landmarks[380]) + BlinkDetector.distance(landmarks[387], landmarks[373])) /
                (BlinkDetector.distance(landmarks[362], landmarks[263]) * 2.0f)
            val rightEyeAspectRatio = (BlinkDetector.distance(landmarks[160], landmarks[144]) + BlinkDetector.distance(landmarks[158], landmarks[153])) /
                (BlinkDetector.distance(landmarks[33], landmarks[133]) * 2.0f)
            // With that left value and a right value of 0.07, the mean is 0.09, which is under
            // 0.1, so a blink is reported. A zero eye width yields infinity or NaN, and neither
            // passes this test.
            if ((leftEyeAspectRatio + rightEyeAspectRatio) / 2 < 0.1f) {
                detector.onBlinkingDetected()
            }
        }
    }
}
