/*
 * Value type pairing a library name with its version string; equality and hashing use both fields.
 */
package licenses;

import app.leave.ui.ViewHelpers;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        // Only version is checked here, and a null version throws at construction.
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LibraryVersion) {
            LibraryVersion that = (LibraryVersion) o;
            if (libraryName.equals(that.libraryName) && version.equals(that.version)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Since * binds tighter than ^, the name's hash is XORed with 1000003 and multiplied by
        // 1000003, and the version's hash is then XORed in. Objects that are equal get equal
        // hashes because both methods read the same two fields.
        return (libraryName.hashCode() ^ 1000003) * 1000003 ^ version.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("LibraryVersion{libraryName=").append(libraryName).append(", version=");
        return ViewHelpers.appendAndBuild(version, "}", builder);
    }
}
