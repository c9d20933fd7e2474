// Stand-in for the measurement service's channel implementation, which owns the service channel.
package measurement;

public final class ChannelImpl {
}
