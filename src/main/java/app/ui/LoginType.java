package app.ui;

/**
 * enum class of supported login types
 */
public enum LoginType
{
    /**
     * Each code is fixed; keep it stable if it is stored or sent anywhere.
     */
    Facebook(0),
    Torlanix(1),
    ThirdParty(2),
    None(3);

    public final int code;

    LoginType(int code)
    {
        this.code = code;
    }
}
