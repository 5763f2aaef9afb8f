package com.torlanix.data.model.login;

/**
 * Reply of the login, register and verify calls: the return code, the message to show and the
 * result data.
 */
public class LoginReturnCode {

    /**
     * Gson maps these public fields by name, and Data is taken as plain text.
     */
    public String ReturnCode;
    public String Message;
    public String Data;
}
