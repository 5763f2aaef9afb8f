package com.torlanix.data.model.infomodule;

/**
 * One info module (article, album or video) shown on the home page.
 */
public class InfoModuleItemOfficial {

    /**
     * Gson maps these fields by name, and a missing ModuleId reads as 0.
     */
    public int ModuleId;
    public String InfoModuleTypeDesc;
    public String MainPicURL;
}
