package app.ui;

/**
 * One sale page row of the info basket, as BasketView.getSalePages() hands the rows out.
 */
public interface IBasketSalePageList {
}
