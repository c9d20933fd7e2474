// Stand-in for a function of no arguments (Kotlin's Function0).
package lambdas;

public interface NoArgFunction {
    Object invoke();
}
