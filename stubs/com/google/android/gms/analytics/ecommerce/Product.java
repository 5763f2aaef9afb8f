/* Stand-in for the Google Analytics ecommerce product, which no registry serves at a working version here: holds its values for the hit. */
package com.google.android.gms.analytics.ecommerce;

public class Product {
    private String id;
    private String name;
    private String category;
    private double price;
    private int quantity;

    public Product setId(String id) {
        this.id = id;
        return this;
    }

    public Product setName(String name) {
        this.name = name;
        return this;
    }

    public Product setCategory(String category) {
        this.category = category;
        return this;
    }

    public Product setPrice(double price) {
        this.price = price;
        return this;
    }

    public Product setQuantity(int quantity) {
        this.quantity = quantity;
        return this;
    }

    @Override
    public String toString() {
        return "id=" + id + ",nm=" + name + ",ca=" + category + ",pr=" + price + ",qt=" + quantity;
    }
}
