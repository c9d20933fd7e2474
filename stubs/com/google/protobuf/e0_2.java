// Stand-in for protobuf-lite's message builder: edits a copy of the message once it was built.
package com.google.protobuf;

import java.util.function.UnaryOperator;

public final class e0_2 {
  public Object b;
  private final UnaryOperator<Object> copy;
  private boolean built;

  public e0_2(Object instance, UnaryOperator<Object> copy) {
    this.b = instance;
    this.copy = copy;
  }

  public void d() {
    if (built) {
      b = copy.apply(b);
      built = false;
    }
  }

  public Object b() {
    built = true;
    return b;
  }
}
