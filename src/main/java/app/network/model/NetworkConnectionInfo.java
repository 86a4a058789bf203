/*
 * Immutable pair of network type and mobile subtype that describes a connection, with value
 * equality, hashing and a readable string form. Either field may be null. equals treats two nulls
 * as equal, and hashCode gives a null field the hash 0.
 */
package app.network.model;

public final class NetworkConnectionInfo extends ConnectionInfo {
  public final NetworkType networkType;
  public final MobileSubtype mobileSubtype;

  public NetworkConnectionInfo(NetworkType networkType, MobileSubtype mobileSubtype) {
    this.networkType = networkType;
    this.mobileSubtype = mobileSubtype;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof ConnectionInfo) {
        ConnectionInfo that = (ConnectionInfo)obj;
      NetworkType localNetworkType = this.networkType;
      // Fields are compared one at a time with null-safe checks, and both must match for the
      // result to be true.
      if ((localNetworkType == null ? ((NetworkConnectionInfo)that).networkType == null : localNetworkType.equals(((NetworkConnectionInfo)that).networkType))) {
        MobileSubtype localMobileSubtype = this.mobileSubtype;
        if ((localMobileSubtype == null ? ((NetworkConnectionInfo)that).mobileSubtype == null : localMobileSubtype.equals(((NetworkConnectionInfo)that).mobileSubtype))) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public  final int hashCode() {
    int h = 1;
    // Combines the two field hashes in a fixed order with the 1000003 multiplier, so swapping
    // values between the fields changes the result.
    int localHashCode = this.networkType == null ? 0 : this.networkType.hashCode();
    h *= 1000003;
    h ^= localHashCode;
    localHashCode = this.mobileSubtype == null ? 0 : this.mobileSubtype.hashCode();
    h *= 1000003;
    h ^= localHashCode;
    return h;
  }

  @Override
  public  final String toString() {
    return "NetworkConnectionInfo{" + "networkType=" + this.networkType + ", mobileSubtype=" + this.mobileSubtype + "}";
  }
}
