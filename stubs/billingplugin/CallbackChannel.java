// Stand-in for the billing plugin's pigeon callback API: its messenger and channel suffix.
package billingplugin;

import channels.Messenger;

public final class CallbackChannel {
  public final Messenger messenger;
  public final String suffix;

  public CallbackChannel(Messenger messenger, String suffix) {
    this.messenger = messenger;
    this.suffix = suffix.isEmpty() ? "" : "." + suffix;
  }
}
