// Stand-in for the connection to the install referrer service: the fetcher and the package asked about.
package measurement;

public class InstallReferrerConnection {
    public final ReferrerFetcher referrerFetcher;
    public final String packageName;

    public InstallReferrerConnection(ReferrerFetcher referrerFetcher, String packageName) {
        this.referrerFetcher = referrerFetcher;
        this.packageName = packageName;
    }
}
