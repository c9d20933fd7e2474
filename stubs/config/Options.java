// Stand-in for the async queue's options: the project only reads the shared instance.
package config;

public final class Options {
}
