// Stand-in for the Google Play services Tasks API: OnCompleteListener.
package tasks;

public interface CompletionListener {
    void onComplete(TaskResult task);
}
