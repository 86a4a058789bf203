package Tf;

import app.roster.ui5.u_2;

public abstract class i_2 {
    public static final char[] a;

    static {
        // Lowercase hex digits, where index n gives the digit for the value n (0–15).
        char[] cArr = u_2.M("0123456789abcdef");
        a = cArr;
    }
}
