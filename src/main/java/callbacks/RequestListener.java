/*
 * Declares one callback that takes no arguments and returns nothing; each implementer chooses its
 * effect.
 */
package callbacks;

public interface RequestListener {
    void onRequested();
}
