/*
 * Empty marker interface with no methods, implemented by NotesDaoImpl.
 */
package app.data.dao;

public interface Dao {

}
