/*
 * Parcelable creator that rebuilds ProductTabLayout.SavedState from a parcel through its
 * two-argument constructor. It also allocates typed SavedState arrays when the framework asks.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.product.secondscreen.ui.ProductTabLayout;

public final class SavedStateCreator2 implements Parcelable.Creator
{
	@Override
	public final Object createFromParcel(Parcel source)
	{
		return new ProductTabLayout.SavedState(source, (byte)0);
	}

	@Override
	public final Object[] newArray(int size)
	{
		return new ProductTabLayout.SavedState[size];
	}
}
