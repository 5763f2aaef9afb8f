package app.ui;

import de.greenrobot.event.EventBus;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.torlanix.event.ErrorHandle;
import com.torlanix.event.GenBarCodeEvent;

/**
 * Runs the barcode encoding off the main thread and reports the bitmap both on the event bus and
 * to the callback.
 */
public final class BarcodeBitmapTask extends AsyncTask<String, Void, Bitmap> {
	
	/**
	 * Bitmap ready callback
	 */
	public interface BitmapReadyCallback {		
		/**
		 * Called with the generated bitmap
		 * @param bm Bitmap
		 * @param data String
		 * @param infoType int
		 */
		public void onBitmapReady(Bitmap bm, String data, int infoType);
	}

	/**
	 * Encoded barcode content
	 */
	private String content;
	
	/**
	 * BitmapReadyCallback
	 */
	public BitmapReadyCallback callback;
	
	/**
	 * Bitmap width
	 */
	private int width;
	
	/**
	 * Bitmap height
	 */
	private int height;
	
	/**
	 * BarcodeFormat
	 */
	private BarcodeFormat format;
	
	/**
	 * Info type from the four-argument constructor; it stays 0 with the three-argument one and is
	 * passed back unchanged.
	 */
	private int extra;
	
	/* (non-Javadoc)
	 * @see android.os.AsyncTask#doInBackground(Params[])
	 */
	@Override
	protected Bitmap doInBackground(String... params) {
		// Only the first parameter is encoded; execute needs at least one string.
		this.content = params[0];
		return encode(params[0]);
	}
	
	/* (non-Javadoc)
	 * @see android.os.AsyncTask#onPostExecute(Result)
	 */
	@Override
	protected void onPostExecute(Bitmap result) {
		super.onPostExecute(result);
		// The event is posted even when result is null, so subscribers must accept a null bitmap.
		EventBus.getDefault().post(new GenBarCodeEvent(result, content));
		// The callback is optional; a null callback only skips this call.
		if(null != callback) callback.onBitmapReady(result, content, extra);
	}
	
	/**
	 * Constructor
	 */
	public BarcodeBitmapTask( int width, int height, BarcodeFormat format ){
		this.width = width;
		this.height = height;
		this.format = format;
	}

	/**
	 * Constructor
	 */
	public BarcodeBitmapTask( int width, int height, BarcodeFormat format, int infoType ){
		this.width = width;
		this.height = height;
		this.format = format;
		this.extra = infoType;
	}
	
	/**
	 * Encodes the content into a barcode bitmap.
	 * @param content String
	 * @return Bitmap, or null if encoding fails
	 */
	private Bitmap encode(String content){
        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix result;
		try {
			// The matrix is requested at the bitmap size, so get(x, y) below stays in range.
			result = writer.encode(content, format, width, height);
			Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
	        
	        for (int x = 0; x < width; x++) {
	            for (int y = 0; y < height; y++) {
	                // Set pixel by pixel: about 216,000 calls for a 900 by 240 bitmap, all on the
	                // worker thread.
	                bitmap.setPixel(x, y, result.get(x, y) ? Color.BLACK : Color.WHITE);
	            }
	        }
	        return bitmap;
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, including bad content for the format, is reported as an ErrorHandle
			// event and yields null.
			EventBus.getDefault().post(new ErrorHandle(e.getMessage()));
	        return null;
		}
	}
}
