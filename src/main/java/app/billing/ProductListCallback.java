/*
 * Callback that takes a product details list through one method.
 */
package app.billing;

import java.util.ArrayList;

public interface ProductListCallback {

    void onProductsReceived(ArrayList productDetailsList);
}
