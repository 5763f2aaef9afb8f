/*
 * Wraps a list of layout templates as a list item of type 0 with no image URL. getData hands back
 * the same list reference that was passed to the constructor.
 */
package app.ui;

import com.torlanix.data.model.layout.LayoutTemplateData;

import java.util.ArrayList;

public final class LayoutTemplateHolder<T extends ArrayList<LayoutTemplateData>> implements ListItem6 {
	public int shopId;
	public ArrayList<LayoutTemplateData> templates;
	private String type;

	public LayoutTemplateHolder(int s, String type, T templates)
	{
		this.shopId = 630;
		this.type = type;
		this.templates = templates;
	}

	@Override
	public int getItemType()
	{
		return 0;
	}

	@Override
	public String getImageUrl()
	{
		return null;
	}

	@Override
	public Object getData()
	{
		return this.templates;
	}
}
