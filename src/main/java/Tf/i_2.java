/*
 * Holds the sixteen lowercase hexadecimal digit characters, indexed by digit value 0 to 15.
 */
package Tf;


public abstract class i_2 {
    public static final char[] a;

    static {
        char[] cArr = "0123456789abcdef".toCharArray();
        a = cArr;
    }
}
