/*
 * Opens the member view's HTML content in WebViewFragment when clicked, and does nothing while no
 * content has been set.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public final class OpenHtmlClickListener implements View.OnClickListener
{
    private VipMemberListView owner;

    OpenHtmlClickListener(VipMemberListView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        if (owner.htmlContent != null) {

            Context context = owner.getContext();
            String composedString = owner.htmlContent;

            Bundle bundle = new Bundle();
            // The content is passed as a string extra under com.torlanix.extra.html in the
            // navigator's extras, which are set before launch.
            bundle.putString("com.torlanix.extra.html", composedString);

            TargetRedirectNavigator navigator =
                    TargetRedirectNavigator.create(WebViewFragment.class);
            navigator.extras = bundle;

            navigator.launch(context);
        }
    }
}
