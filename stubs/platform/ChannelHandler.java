// Stand-in for a platform channel handler: active or not, changed under the shared lock.
package platform;

public final class ChannelHandler {
    public static final Object LOCK = new Object();
    public boolean active;

    public void setActive(boolean active) {
        synchronized (LOCK) {
            this.active = active;
        }
    }
}
