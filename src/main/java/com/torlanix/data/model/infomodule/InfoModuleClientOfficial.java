package com.torlanix.data.model.infomodule;

/**
 * One info module that the home layout asks the official-module call about.
 */
public class InfoModuleClientOfficial {

    /**
     * Gson maps these public fields by their names, so renaming one changes the JSON key it reads.
     */
    public String InfoModuleId;
    public String InfoModuleType;
    public int Order;
}
