package contract;

/**
 * Marks a view that a result callback reports to.
 */
public interface ViewContract {
}
