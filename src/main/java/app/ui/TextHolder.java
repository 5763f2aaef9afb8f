/*
 * Mutable holder for one String, so code can pass it and change it by reference.
 */
package app.ui;

public final class TextHolder {
	public String text;

	public TextHolder(String text) {
		super();
		this.text = text;
	}

}
