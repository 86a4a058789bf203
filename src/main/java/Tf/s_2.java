/*
 * Contract with queries like r_2's, plus r0 (a name with an Iterable of values), J (a name with
 * one String), clear and contains.
 */
package Tf;

import java.util.List;
import java.util.Set;

public interface s_2 {
    Set entries();

    boolean isEmpty();

    boolean l();

    Set names();

    List o(String name);

    void r0(String name, Iterable values);

    void J(String name, String value);
    void clear();
    boolean contains(String name);
}
