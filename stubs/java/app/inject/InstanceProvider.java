// Stand-in for javax.inject.Provider as the datatransport runtime's Dagger factories use it: gives an instance.
package app.inject;

public interface InstanceProvider {
    Object get();
}
