/*
 * Mutable holder for a single response code, handed to the result and purchase callbacks.
 */
package app.billing;

public final class ResponseHolder {

    public int responseCode;
}
