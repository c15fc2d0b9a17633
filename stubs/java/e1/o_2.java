// Stand-in for the datatransport runtime internal type SQLiteEventStore, under its obfuscated name.
package e1;

import app.eventstore.EventDatabase;

public class o_2 extends EventDatabase {
    // The encoding ("proto") of a payload stored without one.
    public static final v0.b_2 e = new v0.b_2();

    // Function over a database.
    public interface d_2 extends EventDatabase.CursorFunction {
    }

    // Function over a cursor.
    public interface b_2 extends EventDatabase.CursorFunction {
    }

    // Metadata of one event: name and value (the third argument is not kept).
    public static final class c_2 {
        public final String name;
        public final String value;

        public c_2(String name, String value, Object extra) {
            this.name = name;
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof c_2)) {
                return false;
            }
            c_2 other = (c_2) o;
            return java.util.Objects.equals(name, other.name) && java.util.Objects.equals(value, other.value);
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(name, value);
        }
    }
}
