// Stand-in for the datatransport runtime internal type SQLiteEventStore.
package e1;

import app.eventstore.EventDatabase;

public class SQLiteEventStore extends EventDatabase {
    // The encoding ("proto") of a payload stored without one.
    public static final v0.Encoding PROTOBUF_ENCODING = new v0.Encoding();

    // Function over a database.
    public interface DatabaseFunction extends EventDatabase.CursorFunction {
    }

    // Function over a cursor.
    public interface CursorFunction extends EventDatabase.CursorFunction {
    }

    // Metadata of one event: name and value (the third argument is not kept).
    public static final class Metadata {
        public final String name;
        public final String value;

        public Metadata(String name, String value, Object extra) {
            this.name = name;
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Metadata)) {
                return false;
            }
            Metadata other = (Metadata) o;
            return java.util.Objects.equals(name, other.name) && java.util.Objects.equals(value, other.value);
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(name, value);
        }
    }
}
