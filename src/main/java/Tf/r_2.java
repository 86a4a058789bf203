/*
 * Query contract over names: it provides entries and names, a List per name through o, a String
 * through q, and p, which takes a two-argument callback.
 */
package Tf;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function2;

public interface r_2 {
    Set entries();
    List o(String name);
    Set names();
    boolean isEmpty();
    String q(String name);
    void p(Function2 block);
    boolean l();
}
