/*
 * Checks that ProductInfo takes its productId and its product type from a ProductJson; the extra
 * title key is present but not asserted.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProductInfoTest {

    @Test
    public void copiesIdAndTypeFromTheProductJson() throws Exception {
        ProductInfo info = new ProductInfo(new ProductJson("{\"productId\":\"gold\",\"type\":\"subs\",\"title\":\"Gold\"}"));
        assertEquals("gold", info.productId);
        assertEquals("subs", info.getProductType());
    }
}
