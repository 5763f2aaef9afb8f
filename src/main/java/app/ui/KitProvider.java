/*
 * Supplies a collection of Kit instances or of any Kit subtype.
 */
package app.ui;

import java.util.Collection;

public interface KitProvider {
	Collection<? extends Kit> getKits();
}
