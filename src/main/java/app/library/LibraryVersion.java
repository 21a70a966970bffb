/*
 * Abstract AutoValue base type with no members; AutoValueLibraryVersion carries the fields.
 */
package app.library;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class LibraryVersion {



}
