// Stand-in for Google Play services internal Rpc settings: the code of a timed-out request.
package app.rpc;

public final class RpcConfig {
    public static int timeoutCode = 2;
}
