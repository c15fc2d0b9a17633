// Stand-in for a datatransport runtime internal event-store type (only handed to a constructor here).
package e1;

public class t_2 {
}
