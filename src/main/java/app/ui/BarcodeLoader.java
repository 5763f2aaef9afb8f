package app.ui;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.TypedValue;

import com.google.zxing.BarcodeFormat;

/**
 * Barcode loader to create barcode bitmap images.
 *
 */
public final class BarcodeLoader {
	
	/**
	 * Barcode loader callback.
	 *
	 */
	public interface BarcodeLoaderCallback {
		/**
		 * Success generate bitmap.
		 * 
		 * @param bm bitmap.
		 * @param data barcode data.
		 */
		public void onSuccess(Bitmap bm, String data, int infoType);
		
		/**
		 * Fail
		 */
		public void onError();
	}
		
	/**
	 * BarcodeLoaderCallback
	 */
	BarcodeLoaderCallback callback;
	
	/**
	 * Generate barcode bitmap image. The given width and height are replaced by
	 * a fixed size of 300dp x 80dp.
	 * 
	 * @param callback barcode loader callback.
	 * @param data barcode data.
	 * @param format barcode format.
	 */
	public void generateBarcode(BarcodeLoader.BarcodeLoaderCallback callback, int width, int height, String data, String format, int infoType){
		// The caller's width and height are always discarded: 300 by 80 in unit 1 (dp) become
		// pixels, e.g. 900 by 240 at density 3.0.
		width = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, ShopApplication.getAppResources().getDisplayMetrics()));
        height = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, ShopApplication.getAppResources().getDisplayMetrics()));
        
		// Stored before the checks so onError below can be reached through the field.
		this.callback = callback;
		// Empty or null data or format fails at once through onError, without starting a task.
		if(!TextUtils.isEmpty(data)&&!TextUtils.isEmpty(format)){
	        // The format name is upper-cased, so "code_128" matches CODE_128; a name with no
	        // matching constant makes valueOf throw here instead of calling onError.
	        BarcodeFormat barcodeFormat = BarcodeFormat.valueOf(format.toUpperCase());
			BarcodeBitmapTask barcodeBitmapTaskCoupon = new BarcodeBitmapTask(width, height, barcodeFormat, infoType);
			barcodeBitmapTaskCoupon.callback = new BitmapLoadCallback(this);
			barcodeBitmapTaskCoupon.execute(data);
		} else {
			this.callback.onError();
		}
	}
}
