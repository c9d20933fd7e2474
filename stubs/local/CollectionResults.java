// Stand-in for Firestore's garbage collection results: what one collection pass reports.
package local;

public final class CollectionResults {
    public final boolean hasRun;
    public final int sequenceNumbersCollected;
    public final int targetsRemoved;
    public final int documentsRemoved;

    /** The results of a pass that did not run. */
    public CollectionResults() {
        this(false, 0, 0, 0);
    }

    public CollectionResults(boolean hasRun, int sequenceNumbersCollected, int targetsRemoved, int documentsRemoved) {
        this.hasRun = hasRun;
        this.sequenceNumbersCollected = sequenceNumbersCollected;
        this.targetsRemoved = targetsRemoved;
        this.documentsRemoved = documentsRemoved;
    }
}
