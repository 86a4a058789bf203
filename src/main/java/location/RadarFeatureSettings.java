/*
 * Value holder of an int state and a boolean kind, with equality, hashing and a readable form;
 * toString labels them maxConcurrentJobs and schedulerRequiresNetwork.
 */
package location;

import app.camera.support.CameraHelpers;

public final class RadarFeatureSettings {
   public final boolean kind;
   public final int state;

   public RadarFeatureSettings(int state, boolean kind) {
      this.state = state;
      this.kind = kind;
   }

   @Override
   public final boolean equals(Object other) {
      // Two settings are equal when they are the same object, or when the other is a
      // RadarFeatureSettings with matching state and kind.
      compare: {
         if (this != other) {
            if (!(other instanceof RadarFeatureSettings)) {
               return false;
            }

            RadarFeatureSettings settings = (RadarFeatureSettings)other;
            if (this.state != settings.state) {
               return false;
            }

            if (this.kind == settings.kind) {
               break compare;
            }

            return false;
         }

         return true;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      int jobs = this.state;
      int flag = this.kind ? 1 : 0;
      int flagHash = flag;
      if (flag != 0) {
         flagHash = 1;
      }

      // Agrees with equals: state 4 with kind true gives 4 * 31 + 1 = 125, and with kind false
      // gives 124.
      return jobs * 31 + flagHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("RadarFeatureSettings(maxConcurrentJobs=");
      builder.append(this.state);
      builder.append(", schedulerRequiresNetwork=");
      // The builder, flag and closing parenthesis go to CameraHelpers.appendBoolAndChar, and its
      // String is returned.
      return CameraHelpers.appendBoolAndChar(builder, this.kind, ')');
   }
}
