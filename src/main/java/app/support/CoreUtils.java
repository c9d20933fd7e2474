/*
 * Static helpers that work on their own or in small chains: awaiting a Play Services Task from a
 * suspending caller, building reflective proxies, bounds checks, an escaped resource-path
 * encoding, a SHA-1 of a package's signing certificate, server-value placeholders, bounded
 * system-property parsing and running a block under a swapped context state. The placeholder chain
 * runs from resolveChildren through resolveNode to resolveServerValue, and timestampMap builds the
 * map that the chain reads timestamps from. encodePath and decodePath are inverses over the same
 * escape scheme, and getIntSystemProperty narrows getLongSystemProperty. The static fields are
 * built once at class load and shared by every caller.
 */
package app.support;

import a1.o1_2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import cb.g0_2;

import com.google.android.gms.tasks.Task;

import h9.t_2;

import ic.m_2;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.ranges.IntRange;

import l5.f_2;

import m8.e_2;
import m8.p_2;

import m9.d0_2;

import mc.n_2;

import nc.a0_2;
import nc.z_2;

import o2.h_2;

import o7.l0_2;
import o7.r0_2;
import o7.x_2;

import p1.u0_2;

import qb.d_2;

import u6.g_2;

import w7.c_2;

public abstract class CoreUtils {
  /**
   * Attribute keys are created once from fixed names, so every user of these constants gets the
   * same key instances.
   */
  public static final cb.b_2 remoteAddrAttr = new cb.b_2("io.grpc.Grpc.TRANSPORT_ATTR_REMOTE_ADDR");

  public static final cb.b_2 localAddrAttr = new cb.b_2("io.grpc.Grpc.TRANSPORT_ATTR_LOCAL_ADDR");

  public static final cb.b_2 sslSessionAttr = new cb.b_2("io.grpc.Grpc.TRANSPORT_ATTR_SSL_SESSION");

  public static final h_2 version1 = new h_2(1, 2, 0);

  public static final h_2 version2 = new h_2(3, 4, 1);

  public static final h_2 version3 = new h_2(4, 5, 2);

  public static final h_2 version4 = new h_2(6, 7, 3);

  public static final h_2 version5 = new h_2(7, 8, 4);

  public static final h_2 version6 = new h_2(8, 9, 5);

  public static final h_2 version7 = new h_2(11, 12, 6);

  public static final u0_2 sharedHelper = new u0_2();

  /**
   * A finished task is handled at once: its exception is rethrown, a cancellation becomes a
   * CancellationException, and otherwise its result is returned. An unfinished task gets a
   * completion listener that feeds a cancellable wrapper of the continuation, and the wrapper's
   * s() value is returned.
   */
  public static final Object awaitTask(Task task, t_2 continuation) {
    Object result;
    if (task.isComplete()) {
      Exception exception = task.getException();
      if (exception != null) {
        // The exception is checked before isCanceled, so a failed task surfaces its own error.
        // rethrowUnchecked always throws, and the throw keyword only satisfies the compiler.
        throw rethrowUnchecked(exception);
      }
      if (task.isCanceled()) {
        throw new CancellationException("Task " + task + " was cancelled normally.");
      }
      result = task.getResult();
    } else {
      // Suspend until the task reports completion.
      m_2 cancellable = new m_2(1, fb.t_2.n0(continuation));
      cancellable.t();
      task.addOnCompleteListener(rc.a_2.a, new a5.h_2(cancellable, 1));
      result = cancellable.s();
      Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
    return result;
  }

  /**
   * A null handler yields null instead of a proxy. The proxy is defined in CoreUtils' class
   * loader, implements only the given type, and type.cast checks the result against that type.
   */
  public static Object newProxy(Class type, InvocationHandler handler) {
    if (handler == null) {
      return null;
    }
    ClassLoader classLoader = CoreUtils.class.getClassLoader();
    return type.cast(Proxy.newProxyInstance(classLoader, new Class[] {type}, handler));
  }

  /**
   * Any value below 1 is rejected, so 0 and negative levels throw.
   */
  public static final void checkParallelism(int parallelism) {
    if (parallelism < 1) {
      throw new IllegalArgumentException("Expected positive parallelism level, but got " + parallelism);
    }
  }

  /**
   * The value is raised to min and then capped at 1073741823; for example (5, 16) gives 16 and
   * (2000000000, 16) gives 1073741823. A min above the cap throws instead of producing an empty
   * range.
   */
  public static int clampCapacity(int value, int min) {
    if (!(min <= 1073741823)) {
      throw new IllegalArgumentException(
          j5.a_2.R(
              "min (%s) must be less than or equal to max (%s)",
              new Object[] {Integer.valueOf(min), 1073741823}));
    }
    return Math.min(Math.max(value, min), 1073741823);
  }

  /**
   * Decodes a path whose segments each end with the pair 0x01 0x01; inside a segment, 0x01 0x10
   * stands for NUL and 0x01 0x11 for 0x01.
   */
  public static p_2 decodePath(String str) {
    int length = str.length();
    g0_2.w("Invalid path \"%s\"", length >= 2, str);
    List list;
    // A length-2 string must be exactly the terminator pair 0x01 0x01 and decodes to no segments,
    // which ends in the shared empty p_2.b.
    if (length == 2) {
      g0_2.w(
          "Non-empty path \"%s\" had length 2",
          str.charAt(0) == 1 && str.charAt(1) == 1,
          str);
      list = Collections.emptyList();
    } else {
      int lastSeparator = str.length() - 2;
      ArrayList segments = new ArrayList();
      StringBuilder sb = new StringBuilder();
      int i = 0;
      while (i < length) {
        int separator = str.indexOf(1, i);
        if (separator < 0 || separator > lastSeparator) {
          throw new IllegalArgumentException(
              o1_2.o("Invalid encoded resource path: \"", str, "\""));
        }
        int escapeIndex = separator + 1;
        char escape = str.charAt(escapeIndex);
        if (escape == 1) {
          String component = str.substring(i, separator);
          if (sb.length() != 0) {
            sb.append(component);
            component = sb.toString();
            sb.setLength(0);
          }
          segments.add(component);
        } else if (escape == 16) {
          sb.append(str.substring(i, separator));
          sb.append((char) 0);
        } else {
          if (escape != 17) {
            throw new IllegalArgumentException(
                o1_2.o("Invalid encoded resource path: \"", str, "\""));
          }
          // The range includes the 0x01 marker itself, so the pair 0x01 0x11 contributes a single
          // literal 0x01.
          sb.append(str.substring(i, escapeIndex));
        }
        i = separator + 2;
      }
      list = segments;
    }
    return list.isEmpty() ? p_2.b : new p_2(list);
  }

  public static String encodePath(e_2 path) {
    StringBuilder sb = new StringBuilder();
    int segmentCount = path.k();
    for (int i = 0; i < segmentCount; i++) {
      if (sb.length() > 0) {
        sb.append((char) 1);
        sb.append((char) 1);
      }
      String segment = path.h(i);
      int length = segment.length();
      for (int j = 0; j < length; j++) {
        char ch = segment.charAt(j);
        if (ch == 0) {
          sb.append((char) 1);
          ch = 16;
        } else if (ch == 1) {
          sb.append((char) 1);
          ch = 17;
        }
        sb.append(ch);
      }
    }
    sb.append((char) 1);
    sb.append((char) 1);
    return sb.toString();
  }

  /**
   * The single "timestamp" entry is what resolveServerValue substitutes for a {".sv": "timestamp"}
   * placeholder.
   */
  public static HashMap timestampMap(r7.a_2 provider) {
    HashMap map = new HashMap();
    map.put("timestamp", provider.b());
    return map;
  }

  /**
   * The result is null unless the package has exactly one signature or if SHA1 cannot be obtained
   * in two attempts. Otherwise it is the digest of that signature's bytes. A missing package
   * surfaces as NameNotFoundException.
   */
  public static byte[] getSignatureSha1(Context context, String packageName)
      throws PackageManager.NameNotFoundException {
    PackageInfo packageInfo = j5.b_2.a(context).c(64, packageName);
    Signature[] signatures = packageInfo.signatures;
    if (signatures == null || signatures.length != 1) {
      return null;
    }
    int attempt = 0;
    MessageDigest digest = null;
    while (true) {
      if (attempt < 2) {
        try {
          digest = MessageDigest.getInstance("SHA1");
          if (digest != null) {
            break;
          }
        } catch (NoSuchAlgorithmException e) {
        }
        attempt++;
      } else {
        break;
      }
    }
    if (digest == null) {
      return null;
    }
    return digest.digest(packageInfo.signatures[0].toByteArray());
  }

  /**
   * Anything that is not a map with an ".sv" key is returned unchanged. "timestamp" resolves from
   * map. An "increment" number is added to the node's existing numeric value, or replaces it when
   * there is none. Unrecognized or unresolvable placeholders return the original map.
   */
  public static Object resolveServerValue(Object value, f_2 node, Map map) {
    Object resolved = null;
    if (!(value instanceof Map)) {
      return value;
    }
    Map valueMap = (Map) value;
    if (!valueMap.containsKey(".sv")) {
      return value;
    }
    Object serverValue = valueMap.get(".sv");
    if (serverValue instanceof String) {
      String str = (String) serverValue;
      if ("timestamp".equals(str) && map.containsKey(str)) {
        resolved = map.get(str);
      }
    } else if ((serverValue instanceof Map) && ((Map) serverValue).containsKey("increment")) {
      Object delta = ((Map) serverValue).get("increment");
      if (delta instanceof Number) {
        Number increment = (Number) delta;
        w7.t_2 existing = node.x();
        if (existing.n() && (existing.getValue() instanceof Number)) {
          Number current = (Number) existing.getValue();
          if ((!(increment instanceof Double) && !(increment instanceof Float)) && (!(current instanceof Double) && !(current instanceof Float))) {
            long incrementLong = increment.longValue();
            long currentLong = current.longValue();
            long sum = incrementLong + currentLong;
            // Fall back to double addition when the long sum overflows.
            if (((incrementLong ^ sum) & (currentLong ^ sum)) >= 0L) {
              resolved = Long.valueOf(sum);
            } else {
              resolved = Double.valueOf(current.doubleValue() + increment.doubleValue());
            }
          } else {
            resolved = Double.valueOf(current.doubleValue() + increment.doubleValue());
          }
        } else {
          resolved = increment;
        }
      }
    }
    return resolved == null ? value : resolved;
  }

  /**
   * Each write is resolved against a source positioned at path plus that write's key and is added
   * to the result started from o7.b_2.b, so keys keep their order of iteration.
   */
  public static o7.b_2 resolveChildren(o7.b_2 writes, l0_2 source, o7.h_2 path, HashMap map) {
    o7.b_2 resolved = o7.b_2.b;
    for (Object item : writes) {
      Map.Entry entry = (Map.Entry) item;
      resolved =
          resolved.e(
              (o7.h_2) entry.getKey(),
              resolveNode(
                  (w7.t_2) entry.getValue(),
                  new r0_2(
                      source,
                      path.h((o7.h_2) entry.getKey())),
                  map));
    }
    return resolved;
  }

  /**
   * The priority is resolved first against the source's ".priority" child. A node with n() true
   * keeps its identity when neither its value nor its priority changes. Empty nodes return as they
   * are, and other nodes have each child rewritten by an x_2 visitor into holder, and the priority
   * is reapplied only if it differs.
   */
  public static w7.t_2 resolveNode(w7.t_2 node, f_2 source, Map map) {
    Object priority = node.f().getValue();
    Object resolvedPriority = resolveServerValue(
        priority,
        source.m(c_2.b(".priority")),
        map);
    boolean samePriority = false;
    if (node.n()) {
      Object resolvedValue = resolveServerValue(node.getValue(), source, map);
      if (resolvedValue.equals(node.getValue())) {
        // The identity check first covers both priorities being null, which equals() could not.
        if (resolvedPriority == priority) {
          samePriority = true;
        } else if (resolvedPriority != null && priority != null) {
          samePriority = resolvedPriority.equals(priority);
        }
        if (samePriority) {
          return node;
        }
      }
      return d0_2.c(
          resolvedValue,
          j5.a_2.V(null, resolvedPriority));
    }
    if (node.isEmpty()) {
      return node;
    }
    w7.f_2 children = (w7.f_2) node;
    g_2 holder = new g_2(children);
    children.h(new x_2(source, map, holder), false);
    return !((w7.t_2) holder.a).f().equals(resolvedPriority)
        ? ((w7.t_2) holder.a).A(j5.a_2.V(null, resolvedPriority))
        : (w7.t_2) holder.a;
  }

  /**
   * If the property is absent, or reading it throws SecurityException, the default is returned
   * without a range check. Otherwise the text must be a signed decimal long within min..max, or
   * IllegalStateException is thrown.
   */
  public static final long getLongSystemProperty(String name, long value, long min, long max) {
    int ignored = z_2.a;
    String property = null;
    try {
      property = System.getProperty(name);
    } catch (SecurityException e) {
    }
    if (property != null) {
      if (10 > new IntRange(2, 36).getLast()) {
        throw new IllegalArgumentException("radix 10 was not in valid range " + new IntRange(2, 36));
      }
      Long parsed = null;
      int length = property.length();
      if (length != 0) {
        char first = property.charAt(0);
        long limit = -Long.MAX_VALUE;
        boolean negative = false;
        boolean valid = true;
        int start = 0;
        // A leading character below '0' is accepted only as a sign followed by more text, so "-"
        // and "+" alone are invalid and "+5" parses as 5.
        if (first < '0') {
          if (length == 1) {
            valid = false;
          } else if (first == '-') {
            negative = true;
            limit = Long.MIN_VALUE;
            start = 1;
          } else if (first == '+') {
            start = 1;
          } else {
            valid = false;
          }
        }
        if (valid) {
          // Digits are accumulated as a negative number so that Long.MIN_VALUE parses without overflow.
          long result = 0L;
          long limitBeforeMultiply = -256204778801521550L;
          int i = start;
          for (; i < length; i++) {
            int digit = Character.digit((int) property.charAt(i), 10);
            if (digit < 0) {
              break;
            }
            // Once result drops below the initial sentinel, the bound is recomputed once as limit
            // / 10, and a result below that would overflow when multiplied by 10.
            if (result < limitBeforeMultiply) {
              if (limitBeforeMultiply != -256204778801521550L) {
                break;
              }
              limitBeforeMultiply = limit / 10;
              if (result < limitBeforeMultiply) {
                break;
              }
            }
            long scaled = result * 10;
            // For "9223372036854775808" the last step has scaled -9223372036854775800 below
            // -Long.MAX_VALUE + 8, so parsing stops and the value is rejected; with a leading '-'
            // the limit is Long.MIN_VALUE and the step succeeds.
            if (scaled < limit + digit) {
              break;
            }
            result = scaled - digit;
          }
          // Any non-digit or overflow leaves i short of length, so input such as "12a" produces
          // null and the exception below.
          if (i >= length) {
            parsed = negative ? result : -result;
          }
        }
      }
      if (parsed == null) {
        throw new IllegalStateException(
            ("System property '" + name + "' has unrecognized value '" + property + "'").toString());
      }
      value = parsed.longValue();
      boolean inRange = true;
      if (min > value || value > max) {
        inRange = false;
      }
      if (!inRange) {
        throw new IllegalStateException(
            ("System property '" + name + "' should be in range " + min + ".." + max + ", but is '" + value + '\'')
                .toString());
      }
    }
    return value;
  }

  /**
   * Bit 4 of defaultsMask forces the minimum to 1 and bit 8 forces the maximum to
   * Integer.MAX_VALUE; for example mask 12 allows 1..Integer.MAX_VALUE. All bounds and the default
   * fit in int, so the cast loses nothing.
   */
  public static int getIntSystemProperty(String name, int value, int min, int max, int defaultsMask) {
    return (int) getLongSystemProperty(name, value, (defaultsMask & 4) != 0 ? 1 : min, (defaultsMask & 8) != 0 ? Integer.MAX_VALUE : max);
  }

  /**
   * a0_2.c installs contextState and returns the previous state, which the finally block restores
   * even when block throws. The block receives the receiver and a wrapper that carries the
   * continuation and context, and its result, possibly the suspension marker, is returned.
   */
  public static final Object withContext(qb.h_2 context, Object receiver, Object contextState, Function2 block, d_2 continuation) {
    Object previousState = a0_2.c(context, contextState);
    Object result;
    try {
      n_2 wrapped = new n_2(continuation, context);
      TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
      result = block.invoke(receiver, wrapped);
    } finally {
      a0_2.a(context, previousState);
    }
    if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
      Intrinsics.checkNotNullParameter(continuation, "frame");
    }
    return result;
  }

  /**
   * The cast to T is erased, so checked exceptions leave without being declared. The
   * RuntimeException return type lets callers write throw rethrowUnchecked(e).
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
