// Stand-in for Firebase encoders internal type DataEncoder.
package h5;

public interface DataEncoder {
}
