// Stand-in for a change listener: is handed each change event.
package listeners;

public interface ChangeListener {
  void onChange(ChangeEvent event);
}
