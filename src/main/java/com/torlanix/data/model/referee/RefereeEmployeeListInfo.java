package com.torlanix.data.model.referee;

/**
 * One employee who can be named as referee.
 */
public class RefereeEmployeeListInfo {

    public int Id;
    public String FullName;

    /**
     * Used when parsing. Id and FullName take the JSON keys of the same names.
     */
    public RefereeEmployeeListInfo() {
    }

    /** An entry with id 0, such as the "not specified" choice. */
    public RefereeEmployeeListInfo(String fullName) {
        this.FullName = fullName;
    }
}
