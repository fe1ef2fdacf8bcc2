/*
 * Holds a product list that setProductList checks before storing it. The list must be non-empty
 * and hold a single product type. The copy constructor shares the other instance's list reference.
 */
package app.billing;

import com.google.android.gms.internal.play_billing.zzu;

import java.util.HashSet;
import java.util.List;

public final class ProductListParams {
    public ProductListParams(ProductListParams productListParams){
        this.productList = productListParams.productList;
    }

    public final void setProductList(List products) {
        if (products == null || products.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        HashSet<String> productTypes = new HashSet<>();
        // Every element must be a Product2, or the cast throws ClassCastException.
        for (Product2 product : (List<Product2>) products) {
            // play_pass_subs is left out of the check, so "subs" with "play_pass_subs" passes,
            // while "subs" with "inapp" throws.
            if (!"play_pass_subs".equals(product.productType)) {
                productTypes.add(product.productType);
            }
        }
        if (productTypes.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        this.productList = zzu.zzj(products);
    }
    public zzu productList;
    public ProductListParams(){
    }
}
