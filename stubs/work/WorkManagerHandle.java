// Stand-in for the work manager: its processor.
package work;

public class WorkManagerHandle {
    public final Processor processor = new Processor();
}
