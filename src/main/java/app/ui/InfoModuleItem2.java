/*
 * Adapts an info module to the list item contract: the module itself is the data, the item type is
 * 0, and the image is the module's main picture URL.
 */
package app.ui;

import com.torlanix.data.model.infomodule.InfoModuleItemOfficial;

public final class InfoModuleItem2<T extends InfoModuleItemOfficial> implements ListItem6 {

    private String title;
    public InfoModuleItemOfficial infoModule;

    public InfoModuleItem2(T infoModule, String title) {
        this.infoModule = infoModule;
        this.title = title;
    }

    @Override
    public final int getItemType() {
        return 0;
    }

    @Override
    public final String getImageUrl() {
        // this module type stores its picture URL without a scheme
        if (infoModule.InfoModuleTypeDesc.equals(InfoModuleType.PROTOCOL_RELATIVE.name())) {
            return "https:" + infoModule.MainPicURL;
        } else {
            return infoModule.MainPicURL;
        }
    }

    @Override
    public final Object getData() {
        return this.infoModule;
    }
}
