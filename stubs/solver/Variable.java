// Stand-in for a layout solver variable: its name and its nine strengths.
package solver;

public class Variable {
    public final String name;
    public final float[] strengthVector = new float[9];

    public Variable(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
