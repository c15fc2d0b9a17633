/*
 * Keeps no state: the constructor accepts an id and a tag but assigns no field.
 */
package app.ui.util;

public class IdTag {
    public IdTag(int id, String tag) {
    }
}
