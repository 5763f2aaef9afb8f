package com.torlanix.data.model.salepage;

/**
 * Response of GetSalePageMoreInfo. No caller reads its content yet.
 */
public class SalePageMoreInfo {
}
