package drm

/** The error that a failed DRM session holds. */
class SessionException(cause: Throwable?) : Exception(cause)
