// Stand-in for Crashlytics' HTTP request factory, held by the settings client.
package httpfactory;

public class RequestFactory {
}
