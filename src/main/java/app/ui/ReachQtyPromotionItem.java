/*
 * Tracks one reach-quantity promotion by id within a cart. The constructor and updateCart both
 * store the cart and put the first list entry with that id into matchedPromotion, and get returns
 * the item itself. When no entry matches, matchedPromotion keeps its earlier value, which is null
 * after construction.
 */
package app.ui;

import com.torlanix.data.model.shoppingcart.v4.ReachQtyPromotionList;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

public final class ReachQtyPromotionItem implements DataSupplier {

	private int promotionId;
	public ShoppingCartV4 cart;
	public ReachQtyPromotionList matchedPromotion;

	@Override
	public final Object get() {

		return this;
	}

	public ReachQtyPromotionItem(int id, ShoppingCartV4 sc) {
		promotionId = id;
		cart = sc;
		for ( ReachQtyPromotionList r : cart.getShoppingCartData().getReachQtyPromotionList() ) {
			if ( r.getPromotionId() == promotionId ) {
				matchedPromotion = r;
				break;
			}
		}
	}

	public final void updateCart(ShoppingCartV4 sc) {

		cart = sc;
		for ( ReachQtyPromotionList r : cart.getShoppingCartData().getReachQtyPromotionList() ) {
			if ( r.getPromotionId() == promotionId ) {
				matchedPromotion = r;
				break;
			}
		}
	}

}
