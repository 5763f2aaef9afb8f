package app.ui;

import com.torlanix.data.model.installment.InstallmentShopInstallmentList;

/**
 * The amount paid in each installment of a plan.
 */
final class InstallmentAmount {
    private InstallmentShopInstallmentList installment;

    InstallmentAmount(InstallmentShopInstallmentList installment) {
        this.installment = installment;
    }

    final double getAmount() {
        // installment must be non-null, and the price is read on every call, not stored.
        return this.installment.getEachInstallmentPrice();
    }
}
