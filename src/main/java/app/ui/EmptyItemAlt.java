/*
 * Same shape as EmptyItem: it holds nothing and get always returns null.
 */
package app.ui;

/**
 * 用來當空DataSupplier
 */
public final class EmptyItemAlt implements DataSupplier {

	@Override
	public final Object get() {

		return null;
	}

}
