// Stand-in for Firebase encoders internal type EncodingException.
package h5;

public class EncodingException extends RuntimeException {
}
