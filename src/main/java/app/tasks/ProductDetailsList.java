/*
 * Keeps a ParamsBuilder's product list and reports the type of its first product.
 */
package app.tasks;

import com.google.android.gms.internal.play_billing.zzai;

import dispatch.ParamsBuilder;

public final class ProductDetailsList {
  public final zzai products;

  public ProductDetailsList(ParamsBuilder builder) {
    this.products = builder.products;
  }

  public final String getFirstProductType() {
      // Only the first item is read, cast to ProductInfo.
      ProductInfo firstItem = (ProductInfo) products.get(0);
      return firstItem.getProductType();
  }
}
