// Stand-in for the datatransport runtime internal type Encoding (its name is not read).
package v0;

public final class Encoding {
}
