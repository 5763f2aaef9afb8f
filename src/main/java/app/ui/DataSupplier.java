/*
 * Supplies one value of type T on demand through get.
 */
package app.ui;

public interface DataSupplier<T> {

	T get();

}
