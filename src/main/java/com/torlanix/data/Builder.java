/*
 * Collects the settings for an AppConfig3: seven host and domain names, the shop id, and the
 * logging, SSL, cipher and app-version options. The constructor fills each host and domain name
 * with a default that decryptString builds from the static byte table. Each fluent setter then
 * overwrites one field and returns the same builder, so calls chain in any order before build()
 * hands the builder itself to AppConfig3.
 */
package com.torlanix.data;

import app.ui.CryptoHelper;
import app.ui.AppConfig3;
import app.ui.AppUtil;

public class Builder {
    private static int stateIndex = 0;
    private static int stateSeed = 1;
    /**
     * Shared source for every default name: decryptString walks a run of consecutive bytes in it,
     * and the constructor takes its call arguments from single entries of it.
     */
    private static final byte[] encryptedBytes = {89, 20, -85, -100, -4, 11, -8, -14, 55, -17, 2, -54, -21, -6, 60, -65, -12, -9, 67, -17, 2, -66, 6, -14, 53, -59, -18, -4, 12, -3, -5, -21, 1, 53, -17, 2, -66, 6, -14, 53, -59, -18, -4, -21, 1, 49, -2, -17, 2, -66, 6, -14, 53, -59, -18, -4, -4, -18, -12, -1, -5, -5, 58, -17, 2, -66, 6, -14, 53, -59, -18, -4};
    private static int xorKey = 208;

    private String apiServerHostName;
    private String api2ServerHostName;
    private String cdnServerHostName;
    private String ecouponServerHostName;
    private String websiteDomainName;
    private String trackServerHostName;
    private String appDomainName;

    /**
     * Set only by the constructor and never by a setter, so it stays fixed for the builder's
     * lifetime.
     */
    private int shopId;
    private AppUtil logger;
    private boolean isLoggable;
    private String appVer;
    private CryptoHelper aesCipher;

    /**
     * These flags, like the logger, cipher and app version, stay false or null unless their
     * setters run before build.
     */
    private boolean isSslEnabled;
    private boolean isOverrideHostNameVerify;
    private boolean hasLocationMemberModule;

    public int getShopId() {
        return shopId;
    }

    public String getApiServerHostName() {
        return apiServerHostName;
    }

    public String getApi2ServerHostName() {
        return api2ServerHostName;
    }

    public String getCdnServerHostName() {
        return cdnServerHostName;
    }

    public String getEcouponServerHostName() {
        return ecouponServerHostName;
    }

    public String getTrackServerHostName() {
        return trackServerHostName;
    }

    public String getWebsiteDomainName() {
        return websiteDomainName;
    }

    public boolean isSslEnabled() {
        return isSslEnabled;
    }

    public CryptoHelper getAesCipher() {
        return aesCipher;
    }

    public AppUtil getLogger() {
        return logger;
    }

    public boolean isLoggable() {
        return isLoggable;
    }

    public String getAppVer() {
        return appVer;
    }

    public String getAppDomainName() {
        return appDomainName;
    }

    public boolean isOverrideHostNameVerify() {
        return isOverrideHostNameVerify;
    }

    public boolean hasLocationMemberModule() {
        return hasLocationMemberModule;
    }


    /**
     * The defaults are computed before any setter can run, so a later call such as cdnServer
     * replaces the decoded value; the api and cdn defaults use identical arguments and start out
     * equal.
     */
    public Builder(final int shopId) {
        apiServerHostName = decryptString((short) (encryptedBytes[32] - 1), (short) (encryptedBytes[32]), (byte) 28);
        api2ServerHostName = decryptString((short) (22), (short) (-encryptedBytes[29]), (byte) (encryptedBytes[28] + 1));
        cdnServerHostName = decryptString((short) (encryptedBytes[32] - 1), (short) (encryptedBytes[32]), (byte) 28);
        ecouponServerHostName = decryptString((short) (-encryptedBytes[26]), (short) (encryptedBytes[32] - 1), (byte) (encryptedBytes[32] - 1));
        websiteDomainName = decryptString((short) (-encryptedBytes[29]), (short) (-encryptedBytes[30]), (byte) (-encryptedBytes[30] | 34));
        trackServerHostName = decryptString((byte) (-encryptedBytes[29]), (short) (-encryptedBytes[29]), (byte) (xorKey >>> 2));
        appDomainName = decryptString((byte) (-encryptedBytes[29]), (byte) (-encryptedBytes[30]), (byte) (-encryptedBytes[30] | 34));

        this.shopId = shopId;
    }

    public Builder webApiServer(String webApiServerHostName) {
        apiServerHostName = webApiServerHostName;
        return this;
    }

    public Builder api2Server(String api2ServerHostName) {
        this.api2ServerHostName = api2ServerHostName;
        return this;
    }

    public Builder cdnServer(String cdnServerHostName) {
        this.cdnServerHostName = cdnServerHostName;
        return this;
    }

    public Builder ecouponServer(String ecouponServerHostName) {
        this.ecouponServerHostName = ecouponServerHostName;
        return this;
    }

    public Builder websiteDomain(String websiteDomainName) {
        this.websiteDomainName = websiteDomainName;
        return this;
    }

    public Builder trackDomain(String trackServerHostName) {
        this.trackServerHostName = trackServerHostName;
        return this;
    }

    public Builder enableSSL(boolean enableSSL) {
        isSslEnabled = enableSSL;
        return this;
    }

    public Builder aesCipher(CryptoHelper aesCipher) {
        this.aesCipher = aesCipher;
        return this;
    }

    public Builder setLogger(AppUtil logger) {
        this.logger = logger;
        return this;
    }

    public Builder enableDataDroidLog(boolean isLoggable) {
        this.isLoggable = isLoggable;
        return this;
    }

    public Builder appVer(String appVer) {
        this.appVer = appVer;
        return this;
    }

    public Builder appDomainServer(String appDomainName) {
        this.appDomainName = appDomainName;
        return this;
    }

    public Builder isOverrideHostNameVerify(boolean isOverrideHostNameVerify) {
        this.isOverrideHostNameVerify = isOverrideHostNameVerify;
        return this;
    }

    public Builder locationMemberModule(boolean hasLocationMemberModule) {
        this.hasLocationMemberModule = hasLocationMemberModule;
        return this;
    }

    /**
     * Hands the builder itself to a new AppConfig3, so every setting must be in place before this
     * call.
     */
    public AppConfig3 build() {
        return new AppConfig3(this);
    }

    // Decodes a string from the encoded byte table: each next char is the previous one minus a table byte minus 6.
    private static String decryptString(final short start, final short lengthOffset, final byte tableOffset) {
        // The arguments are offsets from fixed bases: the walk starts at table index 56 -
        // tableOffset (28 gives index 28), the string has 17 - lengthOffset chars, and the first
        // char code is 119 - start.
        int index = 56 - tableOffset;
        int length = 17 - lengthOffset;
        int value = 119 - start;
        byte[] table = encryptedBytes;
        int pos = -1;
        // A string of n chars reads n - 1 table bytes, from index through index + n - 2; a
        // lengthOffset of 17 or more makes n zero or negative, which throws at the allocation or
        // the first store.
        byte[] bytes = new byte[length];
        int last = length - 1;
        if (table == null) {
            stateIndex = (stateSeed + 27) % 128;
            value = last - value - 6;
            index++;
        }
        while (true) {
            pos++;
            // The cast keeps only the low 8 bits, so value may fall below zero and still yield a
            // char code in 0 to 255.
            bytes[pos] = (byte) value;
            if (pos == last) {
                // The String constructor with high byte 0 maps each byte b to char b & 0xff, and
                // intern returns the shared pooled instance.
                return new String(bytes, 0).intern();
            }
            int key = table[index];
            stateIndex = (stateSeed + 59) % 128;
            value = value - key - 6;
            index++;
        }
    }
}
