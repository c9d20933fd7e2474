// Stand-in for a change event: what changed, by name.
package listeners;

public final class ChangeEvent {
  public final String name;

  public ChangeEvent(String name) {
    this.name = name;
  }
}
