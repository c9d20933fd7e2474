// Stand-in for one stored measurement state: its key and value.
package measurement;

public class StateEntry {
    public final int key;
    public final Long value;

    public StateEntry(int key, Long value) {
        this.key = key;
        this.value = value;
    }
}
