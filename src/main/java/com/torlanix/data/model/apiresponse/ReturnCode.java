package com.torlanix.data.model.apiresponse;

/**
 * The common API result: ReturnCode (an ApiCode name such as "API0001" for success), a Message
 * to show, and Data as text (for example the member guid after registration). uAUTH carries the
 * member's auth cookie value when an API signs the member in.
 */
public class ReturnCode {
    public String ReturnCode;
    public String Message;
    public String Data;
    public String uAUTH;
}
