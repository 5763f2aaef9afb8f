/*
 * List adapter that builds each row by inflating side_nav_list and filling its text and image from
 * two arrays, taken at construction and indexed by row position.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shows a fixed count of six rows, each with a text and an image.
 */
public final class ImageTextAdapter extends BaseAdapter {
    private Context                 context;
    /**
     * Both arrays are read by position in getView, so each needs at least six entries or an index
     * exception is thrown; images holds drawable resource ids.
     */
    private final String[]          texts;
    private final Integer[]         images;

    public ImageTextAdapter(Activity act, String[] prgname, Integer[] imgid) {
        super();
        this.context = act;
        this.texts = prgname;
        this.images = imgid;
    }

    @Override
    public int getCount() {
        return 6;
    }

    @Override
    public Object getItem(int position) {
        // No row objects or ids are exposed, so click handlers must work from the position alone.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A fresh row is inflated on every call and convertView is never reused; with no parent
        // passed, the layout root's own layout parameters are not applied at inflate time.
        View rowView = inflater.inflate(R.layout.side_nav_list, null);
        TextView txtTitle = (TextView)rowView.findViewById(R.id.text);
        ImageView imageView = (ImageView)rowView.findViewById(R.id.img);

        txtTitle.setText(texts[position]);
        imageView.setImageResource(images[position]);

        return  rowView;
    }
}
