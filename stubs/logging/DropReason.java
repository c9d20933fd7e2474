// Stand-in for the transport's reasons a log event was dropped.
package logging;

public enum DropReason { REASON_UNKNOWN, INVALID_PAYLOD }
