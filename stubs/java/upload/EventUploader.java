// Stand-in for the datatransport Uploader: its event store.
package upload;

public class EventUploader {
    public Store eventStore;

    public interface Store {
        // recordSuccess for a batch of events.
        void recordAll(Iterable events);
    }
}
