// Stand-in for a write's reply: acknowledges the write in the sync tree and completes it.
package o7;

public class i_2 {
    private final u owner;
    private final h_2 path;
    private final long writeId;
    private final r7.m_2 completion;

    public i_2(u owner, h_2 path, long writeId, r7.m_2 completion, int kind) {
        this.owner = owner;
        this.path = path;
        this.writeId = writeId;
        this.completion = completion;
    }

    public void a(String status, String reason) {
        j7.c_2 error = "ok".equals(status) ? null : new j7.c_2(-1, status + ": " + reason);
        owner.m(owner.n.ack(writeId, error == null));
        owner.i(completion, error, path);
    }
}
