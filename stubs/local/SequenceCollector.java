// Stand-in for the LRU collector's consumers: kind 0 takes a target's sequence number, kind 1 a document's.
package local;

public final class SequenceCollector {
  private final SequenceBuffer buffer;
  private final int kind;

  public SequenceCollector(SequenceBuffer buffer, int kind) {
    this.buffer = buffer;
    this.kind = kind;
  }

  public void accept(Object value) {
    buffer.add(kind == 0 ? ((TargetEntry) value).sequenceNumber : (Long) value);
  }
}
