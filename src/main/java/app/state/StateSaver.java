/*
 * Contract for writing state into an Android Bundle that the caller supplies.
 */
package app.state;

import android.os.Bundle;

public interface StateSaver {
    void saveState(Bundle state);
}
