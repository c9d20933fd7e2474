// Stand-in for a Realtime Database snapshot: the reference and its data.
package j7;

public class b_2 {
    public final f_2 a;
    public final w7.m_2 b;

    public b_2(f_2 a, w7.m_2 b) {
        this.a = a;
        this.b = b;
    }
}
