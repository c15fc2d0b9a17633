// Stand-in for Firebase encoders internal type EncodingException, under its obfuscated name.
package h5;

public class c_2 extends RuntimeException {
}
