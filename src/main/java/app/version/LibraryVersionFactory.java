/*
 * Component factory that builds a LibraryVersion from a fixed library name and a version string.
 * The version is extracted at creation time from the Context held by the container.
 */
package app.version;

import android.content.Context;

import app.components.ComponentContainer;
import app.components.ComponentFactory;
import app.components.RestrictedComponentContainer;

public final class LibraryVersionFactory implements ComponentFactory {
    public final LibraryVersionComponent.VersionNameSource nameSource;
    public final String libraryName;

	public LibraryVersionFactory(String libraryName, LibraryVersionComponent.VersionNameSource nameSource) {
		this.libraryName = libraryName;
		this.nameSource = nameSource;
	}

	@Override
	public final Object create(ComponentContainer container) {
		String libraryName = this.libraryName;
		// Expects the container to be a RestrictedComponentContainer that can supply a Context; a
		// null extracted version makes the LibraryVersion constructor throw.
		String extractVersion = nameSource.extractVersion((Context) ((RestrictedComponentContainer) container).get(Context.class));
		return new LibraryVersion(libraryName,extractVersion);
	}
}
