// Stand-in for the Firebase OptionalProvider: a waiting handler and the provider once set.
package p4;

public class OptionalProvider {
    public n5.Deferred.DeferredHandler handler;
    public n5.Provider delegate = EmptyProvider.INSTANCE;
}
