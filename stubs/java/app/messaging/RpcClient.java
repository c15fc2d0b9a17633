// Stand-in for Firebase Cloud Messaging internal type GmsRpc: the registration RPC client (no service here).
package app.messaging;

public class RpcClient {
}
