// Stand-in for the query info callback: keeps the query info or the error it got.
package signals;

public class QueryInfoCallback {
    public String queryInfo;
    public String error;

    public void onSuccess(String queryInfo) {
        this.queryInfo = queryInfo;
    }

    public void onFailure(String error) {
        this.error = error;
    }
}
