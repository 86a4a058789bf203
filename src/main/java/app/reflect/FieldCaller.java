/*
 * Adapts a Field into a caller by passing the field and the flag straight to FieldCallerBase.
 */
package app.reflect;

import java.lang.reflect.Field;

public final class FieldCaller extends FieldCallerBase implements FieldAccess {

    public FieldCaller(Field field, boolean z) {
        super(field, z);
    }
}
