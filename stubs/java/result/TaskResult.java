// Stand-in for a Firebase task payload type: the value a TaskSource's task is completed with (marker).
package result;

public interface TaskResult {
}
