// Stand-in for the kinds of database view events.
package view;

public enum EventType {
    CHILD_REMOVED, CHILD_ADDED, CHILD_MOVED, CHILD_CHANGED, VALUE
}
