// Stand-in for Firestore's garbage collection results: what one collection pass reports.
package local;

public final class CollectionResults {}
