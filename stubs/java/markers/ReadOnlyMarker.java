// Stand-in for Kotlin stdlib internal type KMappedMarker: marks a read-only collection or iterator.
package markers;

public interface ReadOnlyMarker {
}
