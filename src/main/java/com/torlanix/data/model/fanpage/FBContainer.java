package com.torlanix.data.model.fanpage;

import java.util.List;

/**
 * A page of fan page posts from the Graph API.
 */
public class FBContainer {

    public List<FBData> data;
}
