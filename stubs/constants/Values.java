// Stand-in for shared constant values: the code the migration reads.
package constants;

public final class Values {
    public static final int code = 1;
}
