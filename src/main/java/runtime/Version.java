/*
 * Immutable version number whose three parts, each from 0 to 255, are packed into one int.
 * Ordering, equality and hashing all use that single value.
 */
package runtime;

import checks.Preconditions;

public final class Version implements Comparable<Version> {
    public static final Version DEFAULT = new Version(1, 4, 32);
    public final int major;
    public final int minor;
    public final int patch;
    public final int packed;

    public Version(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        boolean inRange = 0 <= major && major <= 255 && 0 <= minor && minor <= 255 && 0 <= patch && patch <= 255;
        if (!inRange) {
            String message = "Version components are out of range: " + major + '.' + minor + '.' + patch;
            throw new IllegalArgumentException(message);
        }
        // For example, 1.4.32 packs to 65536 + 1024 + 32 = 66592. A part above 255 would spill
        // into its neighbour, which is why the range is checked first.
        packed = (major << 16) + (minor << 8) + patch;
    }

    @Override
    public int compareTo(Version other) {
        Preconditions.checkParameterNotNull(other, "other");
        // The subtraction cannot overflow, because every packed value lies between 0 and 16777215.
        return packed - other.packed;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            Version other = (Version) (!(obj instanceof Version) ? null : obj);
            if (other == null) return false;
            return packed == other.packed;
        }
         else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return packed;
    }

    @Override
    public String toString() {
        return major + "." + minor + "." + patch;
    }
}
