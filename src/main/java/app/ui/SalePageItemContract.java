/*
 * Read access to a cart line's sale page, SKU, picture, quantity and limit, totals, group order,
 * gifts and promotions, plus quantity updates, on top of the list-row contract.
 */
package app.ui;

import com.torlanix.data.model.shoppingcart.v4.SalePageGiftList;
import com.torlanix.data.model.shoppingcart.v4.SalePagePromotionList;

import java.util.List;

public interface SalePageItemContract extends ListItem5
{
	int getSalePageId();
	
	int getQtyLimit();
	
	int getSaleProductSkuId();
	
	String getPicUrl();
	
	String getSkuPropertyDisplay();
	
	String getTitle();

	int getQty();
	
	void setQty(int val);
	
	double getTotalPayment();
	
	double getTotalDiscount();
	
	int getSalePageGroupSeq();
	
	boolean isExcludeECouponDiscount();
	
	boolean isSelected();

    List<SalePageGiftList> getGiftList();
    
    List<SalePagePromotionList> getPromotionList();

}
