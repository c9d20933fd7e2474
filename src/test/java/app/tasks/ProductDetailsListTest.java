/*
 * Checks that ProductDetailsList reports the product type of the first product in the builder's
 * list and ignores later entries. An empty list makes the call fail with
 * IndexOutOfBoundsException.
 */
package app.tasks;

import static org.junit.Assert.*;

import com.google.android.gms.internal.play_billing.zzai;
import dispatch.ParamsBuilder;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailsListTest {
    private final ParamsBuilder builder = new ParamsBuilder();

    @Test
    public void firstProductTypeIsTheTypeOfTheFirstProduct() throws Exception {
        // The two products have different types, so getting subs back shows that the first entry
        // decides and the later inapp one does not.
        builder.products = new zzai<>(List.of(new ProductInfo(new ProductJson("{\"productId\":\"a\",\"type\":\"subs\"}")),
                new ProductInfo(new ProductJson("{\"productId\":\"b\",\"type\":\"inapp\"}"))));
        assertEquals("subs", new ProductDetailsList(builder).getFirstProductType());
    }

    @Test
    public void emptyListThrows() {
        builder.products = new zzai<>(List.of());
        assertThrows(IndexOutOfBoundsException.class, () -> new ProductDetailsList(builder).getFirstProductType());
    }
}
