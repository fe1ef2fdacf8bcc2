/*
 * Immutable product id and type, copied from a ProductBuilder2 and cast to String.
 */
package app.billing;

import billinghelper.ProductBuilder2;

public final class Product2 {
    public Product2(ProductBuilder2 productBuilder2){
        // The cast throws ClassCastException if the builder holds a non-String.
        this.productId = (String) productBuilder2.productId;
        this.productType = (String) productBuilder2.productType;
    }
    public final String productId;
    public final String productType;

}
