/*
 * Declares one callback with no arguments and no result, which MainActivity's album button fires.
 */
package helper;

public interface AlbumListener {
    void onAlbumRequested();
}
