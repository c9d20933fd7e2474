package app.support;

import static app.support.CoreUtils.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import com.google.android.gms.tasks.*;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.*;
import java.util.concurrent.CancellationException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import w7.LeafNode;

@RunWith(RobolectricTestRunner.class)
public class CoreUtilsTest {
  static final Map<String, Object> NOW = Map.of("timestamp", 1000L);
  static final Map<String, Object> STAMP = Map.of(".sv", "timestamp");

  @Test
  public void awaitTaskOnCompletedTask() {
    assertEquals("x", awaitTask(Tasks.forResult("x"), new h9.t_2()));
    IOException failure = new IOException();
    assertSame(failure, assertThrows(IOException.class, () -> awaitTask(Tasks.forException(failure), new h9.t_2())));
    assertThrows(CancellationException.class, () -> awaitTask(Tasks.forCanceled(), new h9.t_2()));
  }

  @Test
  public void awaitTaskSuspendsUntilCompletion() {
    h9.t_2 caller = new h9.t_2();
    TaskCompletionSource<String> source = new TaskCompletionSource<>();
    assertSame(rb.a_2.COROUTINE_SUSPENDED, awaitTask(source.getTask(), caller));
    assertFalse(caller.c);
    source.setResult("done");
    assertEquals("done", caller.a);
  }

  @Test
  public void suspendedAwaitResumesWithFailureOrCancellation() {
    h9.t_2 failed = new h9.t_2(), cancelled = new h9.t_2();
    TaskCompletionSource<String> source = new TaskCompletionSource<>();
    awaitTask(source.getTask(), failed);
    source.setException(new IOException());
    assertTrue(failed.b instanceof IOException);
    CancellationTokenSource token = new CancellationTokenSource();
    awaitTask(new TaskCompletionSource<String>(token.getToken()).getTask(), cancelled);
    token.cancel();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(cancelled.b instanceof CancellationException);
  }

  @Test
  public void smallChecks() {
    assertNull(newProxy(Runnable.class, null));
    assertEquals("Expected positive parallelism level, but got 0",
        assertThrows(IllegalArgumentException.class, () -> checkParallelism(0)).getMessage());
    assertEquals(16, clampCapacity(3, 16));
    assertEquals(1073741823, clampCapacity(Integer.MAX_VALUE, 16));
    assertEquals("min (1073741824) must be less than or equal to max (1073741823)",
        assertThrows(IllegalArgumentException.class, () -> clampCapacity(1, 1 << 30)).getMessage());
    long before = System.currentTimeMillis();
    assertTrue((Long) timestampMap(new r7.a_2()).get("timestamp") >= before);
  }

  @Test
  public void pathsEncodeAndDecode() {
    String encoded = "a\1\20b\1\1c\1\21\1\1";
    assertEquals(encoded, encodePath(new m8.p_2(List.of("a\0b", "c\1"))));
    assertEquals(List.of("a\0b", "c\1"), decodePath(encoded).a);
    assertSame(m8.p_2.b, decodePath("\1\1"));
    for (String bad : new String[] {"a", "ab", "a\1\2\1\1", "a\1\1b"}) {
      assertThrows(IllegalArgumentException.class, () -> decodePath(bad));
    }
  }

  @Test
  public void signatureSha1OnlyForASingleCertificate() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    PackageInfo info = new PackageInfo();
    info.packageName = "one";
    info.signatures = new Signature[] {new Signature(new byte[] {1, 2})};
    shadowOf(context.getPackageManager()).installPackage(info);
    assertArrayEquals(MessageDigest.getInstance("SHA-1").digest(new byte[] {1, 2}), getSignatureSha1(context, "one"));
    info.packageName = "two";
    info.signatures = new Signature[] {new Signature(new byte[] {1}), new Signature(new byte[] {2})};
    shadowOf(context.getPackageManager()).installPackage(info);
    assertNull(getSignatureSha1(context, "two"));
  }

  @Test
  public void serverValuesResolveAgainstStoredData() {
    o7.l0_2 tree = new o7.l0_2();
    tree.g.put(new o7.h_2("n"), 5L, true);
    tree.g.put(new o7.h_2("big"), Long.MAX_VALUE, true);
    assertEquals(1000L, resolveServerValue(STAMP, new o7.r0_2(tree, new o7.h_2("n")), NOW));
    assertEquals(8L, resolveServerValue(increment(3), new o7.r0_2(tree, new o7.h_2("n")), NOW));
    assertEquals(7.5, resolveServerValue(increment(2.5), new o7.r0_2(tree, new o7.h_2("n")), NOW));
    assertEquals(Long.MAX_VALUE + 1.0, resolveServerValue(increment(1), new o7.r0_2(tree, new o7.h_2("big")), NOW));
    assertEquals(4, resolveServerValue(increment(4), new o7.r0_2(tree, new o7.h_2("none")), NOW));
  }

  @Test
  public void nodesResolveRecursivelyAndUnchangedOnesStay() {
    LeafNode leaf = new LeafNode("v", new LeafNode(2.0, null));
    w7.f_2 node = new w7.f_2(Map.of(w7.c_2.b("at"), new LeafNode(STAMP, null), w7.c_2.b("leaf"), leaf), new LeafNode(STAMP, null));
    o7.b_2 resolved = resolveChildren(o7.b_2.b.e(new o7.h_2("x"), node).e(new o7.h_2("y"), leaf), new o7.l0_2(), new o7.h_2("/"), new HashMap<>(NOW));
    w7.f_2 x = (w7.f_2) resolved.a.get(new o7.h_2("x"));
    assertEquals(new LeafNode(1000L, null), x.c.get(w7.c_2.b("at")));
    assertEquals(new LeafNode(1000L, null), x.f());
    assertSame(leaf, x.c.get(w7.c_2.b("leaf")));
    assertSame(leaf, resolved.a.get(new o7.h_2("y")));
    w7.f_2 plain = new w7.f_2(Map.of(w7.c_2.b("leaf"), leaf), new LeafNode(1.0, null));
    assertSame(plain, resolveNode(plain, new o7.r0_2(new o7.l0_2(), new o7.h_2("p")), NOW));
  }

  @Test
  public void systemPropertiesParseWithinRange() {
    assertEquals(7L, getLongSystemProperty("test.unset", 7L, 1L, 10L));
    System.setProperty("test.p", "-9");
    assertEquals(-9L, getLongSystemProperty("test.p", 7L, -10L, 10L));
    assertEquals("System property 'test.p' should be in range 1..10, but is '-9'",
        assertThrows(IllegalStateException.class, () -> getLongSystemProperty("test.p", 7L, 1L, 10L)).getMessage());
    System.setProperty("test.p", "12x");
    assertEquals("System property 'test.p' has unrecognized value '12x'",
        assertThrows(IllegalStateException.class, () -> getIntSystemProperty("test.p", 7, 1, 10, 0)).getMessage());
    System.setProperty("test.p", "1000");
    assertEquals(1000, getIntSystemProperty("test.p", 7, 5, 10, 8));
    System.clearProperty("test.p");
  }

  @Test
  public void withContextInstallsAndRestoresThreadState() {
    qb.h_2 context = new qb.h_2();
    context.a.set("outer");
    assertEquals("r:inner", withContext(context, "r", "inner", (r, c) -> r + ":" + context.a.get(), new h9.t_2()));
    assertEquals("outer", context.a.get());
    assertThrows(IllegalStateException.class, () -> withContext(context, "r", "inner", (r, c) -> {
      throw new IllegalStateException();
    }, new h9.t_2()));
    assertEquals("outer", context.a.get());
  }

  static Map<String, Object> increment(Number n) {
    return Map.of(".sv", Map.of("increment", n));
  }
}
