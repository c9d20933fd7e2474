// Stand-in for Firestore's error codes.
package firestore;

public enum ErrorCode { ABORTED, FAILED_PRECONDITION, UNAUTHENTICATED, UNIMPLEMENTED }
