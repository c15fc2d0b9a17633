// Stand-in for the Google Play services Tasks API: Task, under its readable member names.
package tasks;

public interface PendingTask extends TaskResult {
    Exception getException();

    Object getResult();

    // getResult(Class): the result; a failure of the given type is thrown as it is, any other wrapped.
    @SuppressWarnings("unchecked")
    default <X extends Throwable> Object getResultOrThrow(Class<X> type) throws X {
        Exception exception = getException();
        if (exception != null) {
            if (type.isInstance(exception)) {
                throw (X) exception;
            }
            throw new RuntimeException(exception);
        }
        return getResult();
    }
}
