package app.dispatch3


/**
 * The representation of a Radar geofence.
 */
class RadarGeofence @JvmOverloads constructor(
  /** The request ID of the geofence. */
  @JvmField val requestId: String,
  /** The latitude of the geofence. */
  @JvmField val latitude: Double,
  /** The longitude of the geofence. */
  @JvmField val longitude: Double,
  /** The radius of the geofence. */
  @JvmField val radius: Float,
  /** Whether to trigger on enter events. */
  @JvmField val transitionEnter: Boolean = false,
  /** Whether to trigger on exit events. */
  @JvmField val transitionExit: Boolean = true,
  /** Whether to trigger on dwell events. */
  @JvmField val transitionDwell: Boolean = false,
  /** The dwell time period for dwell events. */
  @JvmField val dwellDuration: Int = 0
) {
  /**
   * Doubles and floats are compared with equals, not ==, so NaN matches NaN and 0.0 differs from
   * -0.0. This keeps equals consistent with Double.hashCode below.
   */
  override fun equals(other: Any?): Boolean {
    return if (this === other) {
      true
    } else if (other !is RadarGeofence) {
      false
    } else {
      requestId == other.requestId && latitude.equals(other.latitude) && longitude.equals(
        other.longitude
      ) && radius.equals(other.radius) && transitionEnter == other.transitionEnter && transitionExit == other.transitionExit && transitionDwell == other.transitionDwell && dwellDuration == other.dwellDuration
    }
  }

  override fun hashCode(): Int {
    // Fields are folded in the same order equals compares them, each step multiplying by 31. Int
    // overflow simply wraps.
    var hashCode = requestId.hashCode()
    var result = hashCode * 31
    hashCode = java.lang.Double.hashCode(latitude)
    result = (result + hashCode) * 31
    hashCode = java.lang.Double.hashCode(longitude)
    val withLongitude = result + hashCode
    hashCode = (withLongitude * 31 + java.lang.Float.hashCode(radius)) * 31
    val enter = transitionEnter
    val afterRadius: Int = hashCode
     var bit: Int
    var flag: Boolean

    // Each boolean adds 1 or 0 before the next multiply by 31.
    if (enter) {
      bit = 1
    } else {
      bit = 0
    }

    hashCode = (afterRadius + bit) * 31
    flag = transitionExit
    if (flag) {
      bit = 1
    } else {
      bit = 0
    }

    hashCode = (hashCode + bit) * 31
    flag = transitionDwell
    val afterExit: Int = hashCode
    if (flag) {
      bit = 1
    } else {
      bit = 0
    }

    bit = if (bit != 0) 1 else 0

    // With the default flags (false, true, false) and dwellDuration 0, a radius stage value h
    // gives 29791h + 961.
    return (afterExit + bit) * 31 + dwellDuration
  }

  override fun toString(): String {
    return (
      StringBuilder("RadarAbstractGeofence(requestId=").append(requestId)
          .append(", latitude=").append(latitude)
          .append(", longitude=").append(longitude)
          .append(", radius=").append(radius)
          .append(", transitionEnter=").append(transitionEnter)
          .append(", transitionExit=").append(transitionExit)
          .append(", transitionDwell=").append(transitionDwell)
          .append(", dwellDuration=")
      .append(dwellDuration).append(')')
    ).toString()
  }
}
