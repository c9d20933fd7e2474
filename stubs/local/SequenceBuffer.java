// Stand-in for Firestore's rolling sequence number buffer: keeps the n lowest numbers, highest at the head.
package local;

import java.util.Collections;
import java.util.PriorityQueue;

public final class SequenceBuffer {
  public final PriorityQueue<Long> queue = new PriorityQueue<>(10, Collections.reverseOrder());
  private final int maxElements;

  public SequenceBuffer(int maxElements) {
    this.maxElements = maxElements;
  }

  public void add(long sequenceNumber) {
    if (queue.size() < maxElements) {
      queue.add(sequenceNumber);
    } else if (sequenceNumber < queue.peek()) {
      queue.poll();
      queue.add(sequenceNumber);
    }
  }
}
