// Stand-in for a database write's completion callback: null error on success.
package view;

public interface WriteCallback {
    void onComplete(String error);
}
