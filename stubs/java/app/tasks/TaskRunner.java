// Stand-in for a library-internal task runner: a unit of work that returns a result.
package app.tasks;

public interface TaskRunner {
    interface Task {
        Object execute();
    }
}
