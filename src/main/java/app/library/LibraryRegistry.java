/*
 * Lazily created process-wide singleton holding a set of library versions. getInstance uses
 * double-checked locking on the volatile sInstance so only one instance is created, and
 * getLibraries returns a read-only view of the set, which starts empty.
 */
package app.library;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class LibraryRegistry {

    public static volatile LibraryRegistry sInstance;
    public final Set<LibraryVersion> mLibraries = new HashSet<>();

    public static LibraryRegistry getInstance() {
        LibraryRegistry local;
        if ((local = LibraryRegistry.sInstance) == null) {
            synchronized (LibraryRegistry.class) {
                if ((local = LibraryRegistry.sInstance) == null) {
                    LibraryRegistry.sInstance = new LibraryRegistry();
                    return LibraryRegistry.sInstance;
                }
            }
        }
        return local;
    }


    public Set<LibraryVersion> getLibraries() {
        synchronized (mLibraries) {
            return Collections.unmodifiableSet(mLibraries);
        }
    }

}
