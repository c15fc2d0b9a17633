// Stand-in for the Google Play Billing Library internal service connection: tells the client's listener the setup result.
package app.billing;

public class SliderPageListener {
    public Owner owner;
    public ResultCallback listener;

    // Passes the result on to the listener, if any.
    public void deliver(ResponseHolder result) {
        if (listener != null) {
            listener.onResult(result);
        }
    }

    // The client's connection state: 0 disconnected, and the bound service or null.
    public static class Owner {
        public int status;
        public Object connection;
    }
}
