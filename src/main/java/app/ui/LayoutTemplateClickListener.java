/*
 * On click, hands the first layout template from the fragment's adapter holder to the fragment's
 * listener; a null or empty template list, or no listener, makes the click do nothing.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.layout.LayoutTemplateData;

import java.util.ArrayList;

final class LayoutTemplateClickListener
  implements View.OnClickListener
{
  private LoginFragment2 fragment;

  LayoutTemplateClickListener(LoginFragment2 layoutTemplateFragment)
  {
    this.fragment = layoutTemplateFragment;
  }

    @Override
    public final void onClick(View view)
    {
        ArrayList<LayoutTemplateData> arraylist = this.fragment.adapterHolder.layoutTemplates;
        if (arraylist != null && arraylist.size() > 0 && this.fragment.listener != null)
            this.fragment.listener.onLayoutSelected(arraylist.get(0));
    }

}
