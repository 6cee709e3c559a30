/*
 * An empty interface: it declares no methods, constants or nested types.
 */
package annotation;

public interface Element {
}
