package drm

/** Carries a DRM session's events to their listeners. */
class EventDispatcher
