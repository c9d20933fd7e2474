// Stand-in for a shared helper object: the project only creates it.
package p1;

public class u0_2 {
}
