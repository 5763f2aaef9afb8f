/*
 * Abstract Text wrapper whose getText forwards to the wrapped source, so a null source fails on
 * getText.
 */
package app.ui;

public abstract class DelegatingTextSource implements Text {
	protected Text source;
	protected String text;

	public DelegatingTextSource(Text source) {
		super();
		this.source = source;
	}

	@Override
	public CharSequence getText() {
		return source.getText();
	}

}
