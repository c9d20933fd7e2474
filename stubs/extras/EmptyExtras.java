// Stand-in for androidx's CreationExtras.Empty: no extras.
package extras;

public final class EmptyExtras extends Extras {
    public static final EmptyExtras instance = new EmptyExtras();
}
