/*
 * Value object for a library name and version pair, with field-based equality, hashing and a
 * readable toString. The constructor rejects null for either field, so the other methods use both
 * fields without null checks.
 */
package app.library;

public final class AutoValueLibraryVersion
        extends LibraryVersion {
    public final String libraryName;
    public final String version;

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LibraryVersion) {
            LibraryVersion other = (LibraryVersion) obj;
            return (this.libraryName.equals(((AutoValueLibraryVersion) other).libraryName)) && (this.version.equals(((AutoValueLibraryVersion) other).version));
        }
        return false;
    }

    public AutoValueLibraryVersion(String libraryName, String version) {
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public int hashCode() {
        int hash = 1;
        // Multiplies by the prime 1000003 before each XOR and lets int overflow wrap; equal name
        // and version always give equal hashes.
        hash *= 1000003;
        hash ^= this.libraryName.hashCode();
        hash *= 1000003;
        hash ^= this.version.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        // Example: name a and version 1 give LibraryVersion{libraryName=a, version=1}.
        return "LibraryVersion{libraryName=" + this.libraryName + ", version=" + this.version + "}";
    }
}
