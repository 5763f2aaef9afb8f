package com.torlanix.data.model.fanpage;

/**
 * One card of a multi-link post.
 */
public class FBChildAttachment {

    public String link;
    public String name;
    public String picture;
}
