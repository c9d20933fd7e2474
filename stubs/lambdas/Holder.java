// Stand-in for a captured value holder.
package lambdas;

public final class Holder {
  public final Object value;

  public Holder(Object value) {
    this.value = value;
  }
}
