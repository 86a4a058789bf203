/*
 * Declares a reflective invocation: call runs the member with an argument array, and the getters
 * expose the member, its parameter types and its return type.
 */
package app.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.List;

public interface Caller {
    Object call(Object[] args) throws IllegalAccessException, InstantiationException, InvocationTargetException;

    List getParameterTypes();

    Member getMember();

    Type getReturnType();
}
