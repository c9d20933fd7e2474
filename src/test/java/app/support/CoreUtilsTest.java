/*
 * Robolectric tests for the static helpers in CoreUtils. They cover awaiting tasks from coroutine
 * code, argument and capacity checks, server timestamp and increment resolution, path encoding,
 * signature hashing, system property parsing and thread-state scoping. Each test calls the helpers
 * directly with small inputs and pins exact results or error messages. NOW and STAMP are shared
 * fixtures: the server values map and the timestamp placeholder.
 */
package app.support;

import static app.support.CoreUtils.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import com.google.android.gms.tasks.*;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.*;
import java.util.concurrent.CancellationException;
import java.util.function.Function;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import h9.t_2;
import o7.b_2;
import o7.h_2;
import o7.l0_2;
import o7.r0_2;
import w7.LeafNode;
import w7.c_2;
import w7.f_2;

@RunWith(RobolectricTestRunner.class)
public class CoreUtilsTest {
  /**
   * Server values map: resolving a timestamp placeholder against it gives 1000.
   */
  static final Map<String, Object> NOW = Map.of("timestamp", 1000L);
  static final Map<String, Object> STAMP = Map.of(".sv", "timestamp");

  @Test
  public void awaitTaskOnCompletedTask() {
    // A completed task returns its result or rethrows its own exception instance, and a canceled
    // task throws CancellationException.
    assertEquals("x", awaitTask(Tasks.forResult("x"), new t_2()));
    IOException failure = new IOException();
    assertSame(failure, assertThrows(IOException.class, () -> awaitTask(Tasks.forException(failure), new t_2())));
    assertThrows(CancellationException.class, () -> awaitTask(Tasks.forCanceled(), new t_2()));
  }

  @Test
  public void awaitTaskSuspendsUntilCompletion() {
    t_2 caller = new t_2();
    TaskCompletionSource<String> source = new TaskCompletionSource<>();
    // An incomplete task returns the coroutine suspension marker, and its later result reaches the
    // caller object.
    assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), awaitTask(source.getTask(), caller));
    assertFalse(caller.c);
    source.setResult("done");
    assertEquals("done", caller.a);
  }

  @Test
  public void checkParallelismRefusesBelowOne() {
    checkParallelism(1);
    assertEquals("Expected positive parallelism level, but got 0",
        assertThrows(IllegalArgumentException.class, () -> checkParallelism(0)).getMessage());
  }

  @Test
  public void clampCapacityClampsUpToTheMaximum() {
    // The second argument is a minimum and the upper bound is fixed at 1073741823: 3 rises to 16,
    // and Integer.MAX_VALUE falls to the bound.
    assertEquals(16, clampCapacity(3, 16));
    assertEquals(1073741823, clampCapacity(Integer.MAX_VALUE, 16));
    // A minimum of 1 << 30 exceeds the fixed bound, so the call fails.
    assertEquals("min (1073741824) must be less than or equal to max (1073741823)",
        assertThrows(IllegalArgumentException.class, () -> clampCapacity(1, 1 << 30)).getMessage());
  }

  @Test
  public void timestampMapHoldsTheClocksTime() {
    long before = System.currentTimeMillis();
    assertTrue((Long) timestampMap(new r7.a_2()).get("timestamp") >= before);
  }

  @Test
  public void pathsEncodeAndDecode() {
    String encoded = "a\1\20b\1\1c\1\21\1\1";
    // The encoding round-trips segments that contain control characters.
    assertEquals(encoded, encodePath(new m8.p_2(List.of("a\0b", "c\1"))));
    assertEquals(List.of("a\0b", "c\1"), decodePath(encoded).a);
    // "\1\1" alone decodes to the shared empty path constant, and the malformed inputs below are
    // rejected.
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
    // The hash is SHA-1 over the single certificate's bytes; with two certificates, null is
    // returned.
    assertArrayEquals(MessageDigest.getInstance("SHA-1").digest(new byte[] {1, 2}), getSignatureSha1(context, "one"));
    info.packageName = "two";
    info.signatures = new Signature[] {new Signature(new byte[] {1}), new Signature(new byte[] {2})};
    shadowOf(context.getPackageManager()).installPackage(info);
    assertNull(getSignatureSha1(context, "two"));
  }

  @Test
  public void serverValuesResolveAgainstStoredData() {
    l0_2 tree = new l0_2();
    tree.g.put(new h_2("n"), 5L, true);
    tree.g.put(new h_2("big"), Long.MAX_VALUE, true);
    r0_2 n = new r0_2(tree, new h_2("n"));
    Function<Number, Map> increment = by -> Map.of(".sv", Map.of("increment", by));
    // A timestamp placeholder becomes 1000 from NOW. Increments add to the stored 5: by 3 gives
    // 8L, and by 2.5 gives 7.5.
    assertEquals(1000L, resolveServerValue(STAMP, n, NOW));
    assertEquals(8L, resolveServerValue(increment.apply(3), n, NOW));
    assertEquals(7.5, resolveServerValue(increment.apply(2.5), n, NOW));
    // Long.MAX_VALUE + 1 overflows long, so the sum comes back as a double.
    assertEquals(Long.MAX_VALUE + 1.0, resolveServerValue(increment.apply(1), new r0_2(tree, new h_2("big")), NOW));
    // With no stored number, the result is the increment itself, still an Integer 4.
    assertEquals(4, resolveServerValue(increment.apply(4), n.m(c_2.b("none")), NOW));
  }

  @Test
  public void nodesResolveRecursivelyAndUnchangedOnesStay() {
    LeafNode leaf = new LeafNode("v", new LeafNode(2.0, null)), stamp = new LeafNode(STAMP, null);
    c_2 at = c_2.b("at"), v = c_2.b("v");
    b_2 writes = b_2.b.e(new h_2("x"), new f_2(Map.of(at, stamp, v, leaf), stamp)).e(new h_2("y"), leaf);
    // Placeholders are replaced in both x's child and its priority. y holds none, so it comes back
    // as the identical instance.
    b_2 resolved = resolveChildren(writes, new l0_2(), new h_2("/"), new HashMap<>(NOW));
    f_2 x = (f_2) resolved.a.get(new h_2("x"));
    assertEquals(new LeafNode(1000L, null), x.c.get(at));
    assertEquals(new LeafNode(1000L, null), x.f());
    assertSame(leaf, resolved.a.get(new h_2("y")));
  }

  @Test
  public void systemPropertiesParseWithinRange() {
    // An unset property returns the default; out-of-range or unparsable values throw with the
    // messages shown.
    assertEquals(7L, getLongSystemProperty("test.unset", 7L, 1L, 10L));
    System.setProperty("test.p", "-9");
    assertEquals("System property 'test.p' should be in range 1..10, but is '-9'",
        assertThrows(IllegalStateException.class, () -> getLongSystemProperty("test.p", 7L, 1L, 10L)).getMessage());
    System.setProperty("test.p", "12x");
    assertEquals("System property 'test.p' has unrecognized value '12x'",
        assertThrows(IllegalStateException.class, () -> getIntSystemProperty("test.p", 7, 1, 10, 0)).getMessage());
    System.setProperty("test.p", "1000");
    // The int variant returns 1000 and 2 as parsed here, even outside 5..10.
    assertEquals(1000, getIntSystemProperty("test.p", 7, 5, 10, 8));
    System.setProperty("test.p", "2");
    assertEquals(2, getIntSystemProperty("test.p", 7, 5, 10, 4));
    // Clears the property so other tests see it unset.
    System.clearProperty("test.p");
  }

  @Test
  public void withContextInstallsAndRestoresThreadState() {
    qb.h_2 context = new qb.h_2();
    context.a.set("outer");
    // Inside the block the context holds "inner", and "outer" is back afterwards, also when the
    // block throws.
    assertEquals("r:inner", withContext(context, "r", "inner", (r, c) -> r + ":" + context.a.get(), new t_2()));
    assertEquals("outer", context.a.get());
    assertThrows(IllegalStateException.class, () -> withContext(context, "r", "inner", (r, c) -> {
      throw new IllegalStateException();
    }, new t_2()));
    assertEquals("outer", context.a.get());
  }
}
