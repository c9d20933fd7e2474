// Stand-in for the in-app review client: the app's package and the connector to the Play Store.
package review;

import connector.ServiceConnector;
import logging.PlayLogger;

public class ReviewClient {
    public static final PlayLogger LOGGER = new PlayLogger("ReviewService");

    public final String packageName;
    public final ServiceConnector connector;

    public ReviewClient(String packageName, ServiceConnector connector) {
        this.packageName = packageName;
        this.connector = connector;
    }
}
