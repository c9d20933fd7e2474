/*
 * Copies a product's id and type from a ProductJson into immutable fields; getProductType returns
 * the stored type.
 */
package app.tasks;

public final class ProductInfo {

    /**
     * Returns the product type.
     */
    public final String getProductType() {
        return productType;
    }


    public final String productId;
    public final String productType;

    public ProductInfo(ProductJson productJson) {
        this.productId = productJson.productId;
        this.productType = productJson.productType;
    }

}
