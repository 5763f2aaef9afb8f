package app.ui;

import com.torlanix.data.model.installment.InstallmentShopInstallmentList;
import com.torlanix.data.model.salepage.SalePageShippingType;
import com.torlanix.product.SalePageWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Payment and shipping rows of a sale page, read by index for the options view. Missing lists
 * count as empty.
 */
public final class PaymentShippingData {
    private final List<String> payments;
    private final List<SalePageShippingType> shippings;
    private final List<InstallmentShopInstallmentList> installments;

    public PaymentShippingData(SalePageWrapper wrapper) {
        this.payments = wrapper.payProfileTypeDefList != null
                ? wrapper.payProfileTypeDefList : Collections.<String>emptyList();
        this.shippings = wrapper.shippingTypeList != null
                ? wrapper.shippingTypeList : Collections.<SalePageShippingType>emptyList();
        this.installments = wrapper.installmentList != null
                ? wrapper.installmentList : new ArrayList<InstallmentShopInstallmentList>();
    }

    public final int getPaymentCount() {
        return this.payments.size();
    }

    public final String getPaymentType(int index) {
        return this.payments.get(index);
    }

    public final List<InstallmentShopInstallmentList> getInstallments() {
        return this.installments;
    }

    public final int getShippingCount() {
        return this.shippings.size();
    }

    /**
     * The shipping profile type name, compared by callers with ShippingProfileType names.
     */
    public final String getShippingType(int index) {
        return this.shippings.get(index).ShippingProfileTypeDef;
    }

    public final String getShippingName(int index) {
        return this.shippings.get(index).DisplayString;
    }
}
