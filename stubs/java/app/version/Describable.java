// Stand-in for Firebase platform-info internal type UserAgentPublisher: gives a description text.
package app.version;

public interface Describable {
    String getDescription();
}
