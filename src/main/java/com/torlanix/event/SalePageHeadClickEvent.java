package com.torlanix.event;

import com.torlanix.data.model.layout.LayoutTemplateData;

/**
 * Posted when the head picture of a category's sale page list is tapped.
 */
public class SalePageHeadClickEvent {
    private final LayoutTemplateData layoutTemplateData;

    /**
     * Carries the tapped head's template data as given; null is not checked.
     */
    public SalePageHeadClickEvent(LayoutTemplateData layoutTemplateData) {
        this.layoutTemplateData = layoutTemplateData;
    }

    public LayoutTemplateData getLayoutTemplateData() {
        return layoutTemplateData;
    }
}
