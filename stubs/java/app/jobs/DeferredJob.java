// Stand-in for a library internal job run later on another thread.
package app.jobs;

public interface DeferredJob {
    void perform();
}
