// Stand-in for the datatransport runtime internal type Encoding, under its obfuscated name (its name is not read).
package v0;

public final class b_2 {
}
