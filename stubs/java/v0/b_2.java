// Stand-in for the datatransport runtime internal type Encoding, under its obfuscated name.
package v0;

public final class b_2 {
    public final String name;

    public b_2(String name) {
        this.name = name;
    }
}
