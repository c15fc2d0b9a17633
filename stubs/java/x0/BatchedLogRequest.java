// Stand-in for the datatransport cct internal type BatchedLogRequest: the body of an upload.
package x0;

public class BatchedLogRequest {
}
