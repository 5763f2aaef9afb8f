/*
 * Insertion-ordered map from section keys to display titles, filled once when constructed.
 */
package app.ui;

import java.util.LinkedHashMap;

final class SectionTitleMap extends LinkedHashMap<String, String> {

	SectionTitleMap() {
		this.put("Home", "最新動態");
		this.put("InfoModule", "品牌資訊");
		this.put("HotSaleRanking", "最新訊息");
	}
}
