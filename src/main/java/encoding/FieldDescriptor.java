package encoding;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Map;

/**
 * Describes a field by its name and a map of properties keyed by their type.
 */
public final class FieldDescriptor {
    public final String name;
    public final Map<Class<?>, Object> properties;

    /**
     * The map is stored as passed, so later changes to it by the caller change equals and
     * hashCode.
     */
    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    //Creates a new field descriptor with no properties
    @NonNull
    public static FieldDescriptor of(@NonNull String name) {
        // Uses the shared immutable empty map; adding properties to it throws.
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    // Compares this FieldDescriptor to the specified object.
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor that = (FieldDescriptor) o;
        // A null name throws NullPointerException here and in hashCode.
        return name.equals(that.name) && properties.equals(that.properties);
    }


    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal descriptors hash alike.
        return 31 * name.hashCode()
                + properties.hashCode();
    }

    //Returns a string representation of this field.
    @Override
    @NonNull
    public String toString() {
        // Prints only the property values, not their type keys.
        return "FieldDescriptor{"
                + "name="
                + name
                + ", properties="
                + properties.values()
                + "}";
    }
}
