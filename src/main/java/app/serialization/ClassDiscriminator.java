/*
 * Runtime-retained annotation carrying one discriminator string, so it can be read through
 * reflection while the program runs.
 */
package app.serialization;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ClassDiscriminator {
    String discriminator();
}
