/*
 * Lets the user choose which home-screen components to keep. onCreate parses the template from the
 * application's JSON resource and adds one checked switch per component to the container, in list
 * order. The finish button calls saveTemplate, which removes the components whose switch is off
 * and stores the result in ShopApplication. Switches and ComponentList are matched by index, so
 * the container must hold only these switches, in the same order.
 */
package app.ui;

import android.os.Bundle;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.torlanix.data.model.shopapp.home.ShopHomeTemplate;
import com.torlanix.data.model.shopapp.home.ShopHomeTemplateComponent;

import java.util.ArrayList;
import java.util.List;

public class ShopHomeTemplateActivity extends BaseToolbarActivity {

    ShopHomeTemplate template;
    LinearLayout container;

    // Drops every component whose switch is off and stores the remaining template.
    static void saveTemplate(ShopHomeTemplateActivity activity) {
        // Components are collected first and removed after the loop, because removing inside the
        // index loop would shift later components away from their switches.
        List<ShopHomeTemplateComponent> removeItems = new ArrayList<>();
        for (int i = 0; i < activity.template.ComponentList.size(); i++) {
            Switch sw = (Switch) activity.container.getChildAt(i);
            if (!sw.isChecked())
                removeItems.add(activity.template.ComponentList.get(i));
        }

        activity.template.ComponentList.removeAll(removeItems);
        ShopApplication.setHomeTemplate(activity.template);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shophometemplate);

        findViewById(R.id.shop_home_template_btn_finish).setOnClickListener(new FinishClickListener2(this));

        container = (LinearLayout) findViewById(R.id.shop_home_template_container);

        ShopApplication application = ShopApplication.getApplication();
        template = GsonHolder.gson.fromJson(application.readJsonResource(), ShopHomeTemplate.class);
        for (ShopHomeTemplateComponent component : template.ComponentList) {
            Switch sw = new Switch(this);
            // 10dp in pixels, rounded: 20 px at density 2.0.
            int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, getResources()
                    .getDisplayMetrics()));
            sw.setPadding(padding, padding, padding, padding);
            sw.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                                             LinearLayout.LayoutParams.WRAP_CONTENT));
            // Every component starts selected, so saving without changes keeps the full list.
            sw.setChecked(true);
            sw.setText(component.ComponentName);
            container.addView(sw);
        }

    }

}
