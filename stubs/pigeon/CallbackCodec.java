// Stand-in for the billing plugin's pigeon message codec.
package pigeon;

public final class CallbackCodec {
  public static final CallbackCodec INSTANCE = new CallbackCodec();
}
