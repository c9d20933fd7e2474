package app.support;

import e0.e_2;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Forwards proxy invocations to the method with the same name and parameter types on the
 * delegate, resolved through the delegate's class loader.
 */
public final class DelegatingInvocationHandler implements InvocationHandler {

  /**
   * The object that invocations are forwarded to.
   */
  public final Object delegate;

  public DelegatingInvocationHandler(e_2 delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
    // The method is looked up again by its declaring class name through the delegate's loader, so
    // the proxied interface may come from a different class loader than the delegate's copy.
    Class<? extends Object> targetClass = delegate.getClass();

    ClassLoader classLoader = targetClass.getClassLoader();
    String methodClassName = method.getDeclaringClass().getName();

    try {
      Class<?> methodClass = Class.forName(methodClassName, true, classLoader);

      Class<?>[] paramTypeClasses = method.getParameterTypes();
      Method targetMethod = methodClass.getDeclaredMethod(method.getName(), paramTypeClasses);

      return targetMethod.invoke(delegate, args);
    } catch (InvocationTargetException ite) {
      // Unwraps the reflective wrapper so callers see the delegate's own exception.
      throw ite.getTargetException();
    } catch (ReflectiveOperationException roe) {
      // Lookup or access failures surface as unchecked exceptions, since they are not declared by
      // the proxied interface.
      throw new RuntimeException("Reflection failed for method " + method, roe);
    }
  }
}
