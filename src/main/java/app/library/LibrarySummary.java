/*
 * Builds a space-separated name/version string from the container's LibraryVersion set once, at
 * construction, and describe() appends the registry's libraries on each call. create() is the
 * factory that takes the set from a Firebase ComponentContainer and uses the singleton registry.
 */
package app.library;

import com.google.firebase.components.ComponentContainer;

import java.util.Iterator;
import java.util.Set;

public class LibrarySummary implements Describable {

    public static String formatLibraries(Set<LibraryVersion> libraries) {
        StringBuilder sb = new StringBuilder();
        // Example: entries a/1 and b/2 give a/1 b/2, with a space only between entries and order
        // set by the set's iterator; an empty set gives an empty string.
        for (Iterator<LibraryVersion> iterator = libraries.iterator(); iterator.hasNext(); ) {
            AutoValueLibraryVersion library = (AutoValueLibraryVersion) iterator.next();
            sb.append(library.libraryName);
            sb.append('/');
            sb.append(library.version);
            if (iterator.hasNext()) {
                sb.append(' ');
            }
        }

        return sb.toString();
    }

    public final String description;
    public final LibraryRegistry registry;

    public LibrarySummary(Set<LibraryVersion> libraries, LibraryRegistry registry) {
        description = formatLibraries(libraries);
        this.registry = registry;

    }

    public static Describable create(ComponentContainer container) {
        return new LibrarySummary(container.setOf(LibraryVersion.class), LibraryRegistry.getInstance());
    }

    @Override
    public String describe() {
        if (registry.getLibraries().isEmpty()) {
            return description;
        }

        StringBuilder sb = new StringBuilder();
        sb.append(description).append(" ");
        sb.append(formatLibraries(registry.getLibraries()));
        return sb.toString();
    }
}
