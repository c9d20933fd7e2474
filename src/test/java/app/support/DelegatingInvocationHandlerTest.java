/*
 * DelegatingInvocationHandler routes proxy calls to a held object, and CoreUtils.newProxy builds a
 * proxy for a given interface. Object methods such as toString, hashCode and equals therefore
 * answer as the held object would. A null handler yields no proxy. Exceptions thrown by the target
 * surface unwrapped, while reflective access failures surface as RuntimeException.
 */
package app.support;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DelegatingInvocationHandlerTest {
  @Test
  public void proxyCallsRunOnTheDelegate() {
    e0.e_2 holder = new e0.e_2("held");
    Runnable proxy = (Runnable) CoreUtils.newProxy(Runnable.class, new DelegatingInvocationHandler(holder));
    assertEquals(holder.toString(), proxy.toString());
    assertEquals(holder.hashCode(), proxy.hashCode());
    assertTrue(proxy.equals(holder));
    assertNull(CoreUtils.newProxy(Runnable.class, null));
  }

  @Test
  public void delegateExceptionsComeOutUnwrappedAndLookupFailuresAsRuntime() {
    DelegatingInvocationHandler handler = new DelegatingInvocationHandler(new e0.e_2("held"));
    // notify outside a monitor throws IllegalMonitorStateException, and it comes out as itself.
    assertThrows(IllegalMonitorStateException.class, () -> handler.invoke(null, Object.class.getMethod("notify"), null));
    // The protected clone cannot be invoked reflectively, so the IllegalAccessException arrives
    // wrapped in a RuntimeException.
    RuntimeException e = assertThrows(RuntimeException.class, () -> handler.invoke(null, Object.class.getDeclaredMethod("clone"), null));
    assertTrue(e.getCause() instanceof IllegalAccessException);
  }
}
