/*
 * Compound view that inflates the comment star rating layout into itself and exposes its five star
 * ImageViews as public fields for callers to set.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class StarRatingView extends LinearLayout
{
    public ImageView star3;
    public ImageView star1;
    public ImageView star2;
    public ImageView star4;
    public ImageView star5;
    
    
    /**
     * All three constructors go through initViews, so the stars exist whether the view is built in
     * code or from XML.
     */
    public StarRatingView(Context context) 
    {
        super(context);
        initViews(context);    
    }
    
    public StarRatingView(Context context, AttributeSet attrs) 
    {
        super(context, attrs);
        initViews(context);
    }

    public StarRatingView(Context context, AttributeSet attrs, int defStyle) 
    {
        super(context, attrs, defStyle);
        initViews(context);
    }
    
    /**
     * Inflating with this view as root attaches the layout's children directly to this
     * LinearLayout. The lookups must follow inflation, and a field is null if the layout lacks
     * that id.
     */
    private void initViews(Context context)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.comment_star_rating, this);
        star3 = (ImageView) findViewById(R.id.comment_star_3);
        star1 = (ImageView) findViewById(R.id.comment_star_1);
        star2 = (ImageView) findViewById(R.id.comment_star_2);
        star4 = (ImageView) findViewById(R.id.comment_star_4);
        star5 = (ImageView) findViewById(R.id.comment_star_5);
    }
}
