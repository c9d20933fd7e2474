// Stand-in for an indexed Realtime Database node.
package w7;

public class m_2 {
    public final t_2 a;

    public m_2(t_2 a) {
        this.a = a;
    }

    public static m_2 h(t_2 node) {
        return new m_2(node);
    }
}
