// Stand-in for androidx's HasDefaultViewModelProviderFactory: an owner that gives default creation extras.
package androidx.lifecycle;

import extras.Extras;

public interface HasDefaultViewModelProviderFactory {
    /**
     * androidx's interface also declares getDefaultViewModelProviderFactory; this stub does not.
     */
    Extras getDefaultViewModelCreationExtras();
}
