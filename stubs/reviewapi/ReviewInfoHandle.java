// Stand-in for Play's ReviewInfo: the handle the review flow is launched with.
package reviewapi;

public final class ReviewInfoHandle {
}
