/*
 * Wraps one PromotionDetail and hands it back unchanged from get.
 */
package app.ui;

import com.torlanix.data.model.promotion.PromotionDetail;

public final class PromotionItem3 implements DataSupplier {

	private PromotionDetail detail;

	public PromotionItem3(PromotionDetail result) {
		detail = result;
	}

	@Override
	public final Object get() {

		return detail;
	}

}
