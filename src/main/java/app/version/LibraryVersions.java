/*
 * Builds a space-separated "name/version" description from a fixed set of versions captured at
 * construction. Each call to getDescription appends the holder's current versions.
 */
package app.version;

import java.util.Iterator;
import java.util.Set;

public class LibraryVersions implements Describable {
  public final MultiTypeHolder versionSource;
  public final String description;

  public LibraryVersions(Set<LibraryVersionBase> versions,MultiTypeHolder holder) {
    description = formatVersions(versions);
    versionSource = holder;
  }

  /**
   * Example: entries a with 1.0 and b with 2.0 give "a/1.0 b/2.0", in the set's iteration order;
   * an empty set gives "".
   */
  public static String formatVersions(Set<LibraryVersionBase> versions) {
    StringBuilder sb = new StringBuilder();
    Iterator<LibraryVersionBase> iter = versions.iterator();
    while (iter.hasNext()) {
      LibraryVersionBase version = iter.next();
      sb.append(version.getLibraryName())
              .append('/')
              .append(version.getVersion());
      if (iter.hasNext()) {
        sb.append(' ');
      }
    }
    return sb.toString();
  }

  @Override
  public String getDescription() {
    // With no extra versions the fixed text is returned unchanged, so no trailing space is added.
    if(versionSource.getVersions().isEmpty())
      return this.description;

    return this.description + " " + formatVersions(versionSource.getVersions());
  }
}
