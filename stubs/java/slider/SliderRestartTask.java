// Stand-in for the datatransport runtime's WorkInitializer under another name: runs its reschedule step through its guard.
package slider;

public class SliderRestartTask extends d1.i_2 {
    // Runs the critical section that reschedules every active context.
    public Guard scheduler;

    public interface Guard {
        Object schedule(f1.b_2.a_2 section);
    }
}
