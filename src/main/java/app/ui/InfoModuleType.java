package app.ui;

/**
 * The three kinds of info module: articles, albums and videos. The lower-cased name ("article",
 * "album", "video") is the type key of the detail screen and of shared links.
 */
public enum InfoModuleType {
    /**
     * The lower-cased names are the detail and share keys, so renaming a constant changes those
     * keys.
     */
    ARTICLE,
    ALBUM,
    VIDEO;

    /*
     * Other names callers use for the same three kinds. The side bar numbers them by their
     * lookup keys: the second key is the article list, the first the album list, the third the
     * video list.
     */
    public static final InfoModuleType Article = ARTICLE;
    public static final InfoModuleType Album = ALBUM;
    public static final InfoModuleType Video = VIDEO;
    /**
     * These are aliases, not extra constants: values() still has three entries, and SECOND ==
     * ARTICLE.
     */
    public static final InfoModuleType SECOND = ARTICLE;
    public static final InfoModuleType FIRST = ALBUM;
    public static final InfoModuleType THIRD = VIDEO;
    public static final InfoModuleType InfoList = ARTICLE;
    public static final InfoModuleType InfoProductList = ALBUM;
    public static final InfoModuleType HardwareStoreList = VIDEO;
    /** The kind whose main picture URL comes without a scheme (YouTube preview images). */
    public static final InfoModuleType PROTOCOL_RELATIVE = VIDEO;
}
