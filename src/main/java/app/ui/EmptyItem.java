/*
 * get always returns null, and the object holds no state.
 */
package app.ui;

/**
 * 用來當空DataSupplier
 */
public final class EmptyItem implements DataSupplier {

	@Override
	public final Object get() {

		return null;
	}

}
