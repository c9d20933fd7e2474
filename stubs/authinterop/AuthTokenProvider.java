// Stand-in for Firebase's internal auth provider interface.
package authinterop;

public interface AuthTokenProvider {}
