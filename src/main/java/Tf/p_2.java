package Tf;

/**
 * Platform kinds. q_2 fixes the platform to Jvm, so the Browser and Node checks there are always
 * false.
 */
public enum p_2 {
    /** JVM platform */
    Jvm,
    /** Native platform */
    Native,
    /** Browser platform */
    Browser,
    /** Node.js platform */
    Node
}
