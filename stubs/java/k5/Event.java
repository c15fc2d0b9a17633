// Stand-in for the Firebase events Event (marker).
package k5;

public class Event {
}
