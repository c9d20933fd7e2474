// Stand-in for androidx's MutableCreationExtras: a copy of other extras that takes more.
package extras;

public class MutableExtras extends Extras {
    public MutableExtras(Extras initial) {
        map.putAll(initial.map);
    }
}
