// Stand-in for a consumer that takes one value.
package consumers;

public interface Receiver {
    void accept(Object value);
}
