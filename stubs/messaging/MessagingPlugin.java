// Stand-in for the Firebase Messaging plugin.
package messaging;

public final class MessagingPlugin {}
