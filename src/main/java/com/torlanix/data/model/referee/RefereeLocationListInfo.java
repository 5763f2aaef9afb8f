package com.torlanix.data.model.referee;

/**
 * One store that can be named as referee.
 */
public class RefereeLocationListInfo {

    /**
     * Unannotated, so the keys are "Id" and "Name". Id is 0 when absent.
     */
    public int Id;
    public String Name;
}
