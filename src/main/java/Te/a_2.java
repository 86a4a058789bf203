/*
 * Wraps a dictionary and checks in the constructor that the value dictionary.z0 returns for key
 * j.I2 equals the constant expected for its kind. If it does not match, construction fails with
 * IllegalArgumentException. toString adds detail only for kind 0.
 */
package Te;

import Ee.d_2;
import Ee.j;

import com.tom_roush.pdfbox.pdmodel.documentinterchange.markedcontent.b_2;

public final class a_2 extends b_2
{
    public final int b;

    public a_2(d_2 dictionary, int kind) {
        super(dictionary);
        this.b = kind;
        // Kind 1 requires j.Z1 and every other kind, 0 included, requires j.Y1, both under the
        // same key j.I2.
        switch (kind) {
      case 1:
        j dictType = j.Z1;
        j typeKey = j.I2;
        Ee.b_2 t = dictionary.z0(typeKey);
        if (!t.equals(dictType)) {
          throw new java.lang.IllegalArgumentException("Provided dictionary is not of type '" + dictType + "'");
        }
        break;
      default:
        dictType = j.Y1;
        typeKey = j.I2;
        t = dictionary.z0(typeKey);
        if (!t.equals(dictType)) {
          throw new java.lang.IllegalArgumentException("Provided dictionary is not of type '" + dictType + "'");
        }
        break;
    }
    }

    @Override
    public String toString() {
        switch (this.b) {
            case 0:
                // Only kind 0 appends, in parentheses, the result of C0(j.U1) on the inherited
                // field a.
                return super.toString() + " (" + this.a.C0(j.U1) + ")";
            default:
                return super.toString();
        }
    }
}
