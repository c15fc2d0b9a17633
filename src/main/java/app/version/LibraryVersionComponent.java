/*
 * Builds container components that provide a LibraryVersionBase. One kind wraps a fixed name and
 * version; the other derives the version from a Context at creation time through a caller-supplied
 * extractor.
 */
package app.version;

import android.content.Context;

import app.components.Component;
import app.components.ConstantFactory;
import app.components.Dependency;

public class LibraryVersionComponent {
    /**
     * Turns a context object into a version string for LibraryVersionFactory.
     */
    public interface VersionNameSource<T> {
        String extractVersion(T context);
    }

    @SuppressWarnings("rawtypes")
    public static Component<?> createComponent(String key, final String version) {
        // The LibraryVersion is created now, so a null key or version fails here rather than when
        // the component is used.
        LibraryVersion libraryVersion = new LibraryVersion(key, version);
        Component.Builder builder = Component.builder(LibraryVersionBase.class);
        builder.type = 1;
        builder.factory = new ConstantFactory(libraryVersion, 0);
        return builder.build();
    }

    @SuppressWarnings("rawtypes")
    public static Component<?> createContextComponent(String key, final VersionNameSource<Context> parser) {
        Component.Builder builder = Component.builder(LibraryVersionBase.class);
        builder.type = 1;
        // Declares the Context dependency that LibraryVersionFactory reads from the container.
        builder.add(new Dependency(Context.class, 1, 0));
        builder.factory = new LibraryVersionFactory(key,parser);
        return builder.build();
    }
}
