// Stand-in for the Firebase OptionalProvider's empty provider.
package p4;

public final class s_2 {
    public static final n5.b_2 a = new n5.b_2() {
        @Override
        public Object get() {
            return null;
        }
    };
}
