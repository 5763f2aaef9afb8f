/*
 * Shows the text of the bundled asset licenses.txt. onCreateView inflates the layout, sets the
 * action bar title while the fragment is attached, and fills the TextView with the text that
 * readLicenses loads. The options menu goes through a MenuWrapper and is updated with false for
 * both flags.
 */
package app.ui;

import android.app.Activity;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class LicenseFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_licenses, container, false);

        // The title is set only while the fragment is attached; the activity field comes from
        // BaseFragment.
        if (isAdded()) {
            ActionBarHelper.setCustomTitle(activity.getString(R.string.license_name), activity);
        }

        TextView license = (TextView) rootView.findViewById(R.id.license_text);
        license.setText(this.readLicenses());

        return rootView;
    }

    private String readLicenses() {

        // With no host activity the assets cannot be opened, so the text stays empty.
        Activity activity = this.getActivity();
        if (activity == null) {
            return "";
        }

        final AssetManager mAssetManager = activity.getAssets();

        InputStream istr = null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        try {
            istr = mAssetManager.open("licenses.txt");

            byte[] buffer = new byte[1024];
            int count;

            // The file is copied in 1024-byte chunks until read stops returning a positive count:
            // 2500 bytes arrive as 1024, 1024 and 452.
            while((count = istr.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }

            // The bytes are decoded with the platform default charset; the finally block still
            // closes both streams before this value is returned.
            return out.toString();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (istr != null)
                    istr.close();
                out.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // This is reached only after an IOException, so a failed read shows empty text.
        return "";
    }

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		this.menuModel.onUpdate(false, false);
	}

	@Override
	public final ViewStateListener createMenuModel(Menu menu) {
		return new MenuWrapper(menu);
	}
    
}
