// Stand-in for the ads services shared by the SDK: exception reporter, web view helper and clock.
package adservices;

import ads.WebViewHelper;
import java.time.Clock;

public class AdServices {
    public static final AdServices instance = new AdServices();

    public final ExceptionReporter exceptionReporter = new ExceptionReporter();
    public final WebViewHelper webViewHelper = new WebViewHelper();
    public final Clock clock = Clock.systemUTC();
}
