package app.ui;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A container item to hold a list of {@link String}s.
 */
public final class StringListItem implements SuggestionItem {
	public ArrayList<String> values;

	public StringListItem(ArrayList<String> values) {
		this.values = values;
	}

	@Override
	public final Serializable getValue() {
		return values;
	}

	@Override
	public final int getType() {
		// Type code 2 identifies this item among SuggestionItem types.
		return 2;
	}
}
