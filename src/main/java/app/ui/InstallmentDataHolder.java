/*
 * Wraps one installment list and forwards four read-only getters to it.
 */
package app.ui;

import android.os.Parcelable;

import com.torlanix.data.model.installment.InstallmentShopInstallmentList;

import java.util.ArrayList;

public class InstallmentDataHolder {
    public InstallmentShopInstallmentList installmentList;

    /**
     * The Parcelable is cast directly, so anything other than an InstallmentShopInstallmentList
     * throws ClassCastException.
     */
    public InstallmentDataHolder(Parcelable parcelable) {
        this.installmentList = (InstallmentShopInstallmentList) parcelable;
    }

    /**
     * Leaves installmentList null, so every getter throws NullPointerException until the field is
     * assigned.
     */
    public InstallmentDataHolder() {
    }

    public int getInstallmentDef() {
        return this.installmentList.getInstallmentDef();
    }

    public String getInterestDisplayName() {
        return this.installmentList.getInterestDisplayName();
    }

    public ArrayList getBankList() {
        return this.installmentList.getBankList();
    }

    public boolean isHasInterest() {
        return this.installmentList.isHasInterest();
    }
}
