// Stand-in for Firebase Cloud Messaging internal service state: how many binds are open.
package app.messaging;

public final class MessagingService {
    public static int bindCount;
}
