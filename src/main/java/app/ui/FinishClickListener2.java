/*
 * Click handler for the finish button: saves the template with only the switched-on components,
 * then closes the activity.
 */
package app.ui;

import android.view.View;

final class FinishClickListener2 implements View.OnClickListener {

    private ShopHomeTemplateActivity activity;

    FinishClickListener2(ShopHomeTemplateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ShopHomeTemplateActivity.saveTemplate(activity);

        activity.finish();
    }
}
