package com.torlanix.data.model.apirequest;

import com.torlanix.data.model.infomodule.InfoModuleClientOfficial;

import java.util.ArrayList;

/**
 * Request values for the official info modules of the home page.
 */
public class InfoModuleOfficialValues {
    public int shopId;
    public ArrayList<InfoModuleClientOfficial> infoModuleClients = new ArrayList<>();

    public InfoModuleOfficialValues() {
    }
}
