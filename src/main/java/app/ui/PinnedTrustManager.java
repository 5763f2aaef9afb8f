/*
 * Decides whether a server chain is accepted. checkServerTrusted rejects an empty chain and then
 * runs two checks in order, trust first and pins second, and both must pass. The trust check
 * accepts a chain that ends in, or is signed by, a certificate of the pinned key store. Otherwise
 * it hands the chain to the platform's default trust managers. The pin check needs at least one
 * certificate in the chain whose public key hashes to a configured pin. Pins are read once, in the
 * constructor, and a failure at any step is a CertificateException.
 */
package app.ui;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Accepts a server chain only when the system (or the pinned key store) trusts it and one of its
 * public keys matches a pin.
 */
final class PinnedTrustManager implements X509TrustManager {

    private final TrustManager[] systemTrustManagers;
    private final PinnedKeyStore keyStore;
    private final Set<String> pins = new HashSet<>();

    PinnedTrustManager(PinnedKeyStore keyStore, PinningInfoSource pinningInfo) {
        this.keyStore = keyStore;
        this.systemTrustManagers = createSystemTrustManagers();
        String[] pinList = pinningInfo.getPins();
        if (pinList != null) {
            for (String pin : pinList) {
                // Pins are lower-cased here because sha1Hex writes lower-case hex, so pins given
                // in either case match.
                this.pins.add(pin.toLowerCase(Locale.US));
            }
        }
    }

    private static TrustManager[] createSystemTrustManagers() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance("X509");
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            factory.init((KeyStore) null);
            return factory.getTrustManagers();
        } catch (GeneralSecurityException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // No client certificate is ever accepted by this manager.
        throw new CertificateException("Client certificates not supported!");
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (chain == null || chain.length == 0) {
            throw new CertificateException("Empty certificate chain");
        }
        checkSystemTrust(chain, authType);
        checkPinTrust(chain);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }

    private void checkSystemTrust(X509Certificate[] chain, String authType) throws CertificateException {
        // A chain that ends in a certificate of the pinned key store is trusted as well, when each
        // of its certificates is signed by the next.
        X509Certificate last = chain[chain.length - 1];
        // On this path the system trust managers are skipped, and only the links inside the chain
        // are checked. With a chain of three, certificate 0 must verify with the key of 1, and 1
        // with the key of 2.
        if (this.keyStore.isTrustRoot(last) || this.keyStore.getTrustRootFor(last) != null) {
            verifyChainLinks(chain);
            return;
        }
        // Every X509TrustManager returned by the factory must accept the chain; the first one that
        // throws rejects it.
        for (TrustManager trustManager : this.systemTrustManagers) {
            if (trustManager instanceof X509TrustManager) {
                ((X509TrustManager) trustManager).checkServerTrusted(chain, authType);
            }
        }
    }

    private static void verifyChainLinks(X509Certificate[] chain) throws CertificateException {
        for (int i = 0; i < chain.length - 1; i++) {
            try {
                chain[i].verify(chain[i + 1].getPublicKey());
            } catch (GeneralSecurityException e) {
                throw new CertificateException(e);
            }
        }
    }

    private void checkPinTrust(X509Certificate[] chain) throws CertificateException {
        for (X509Certificate certificate : chain) {
            // The loop stops at the first match. For a leaf, intermediate and root chain, a pinned
            // intermediate key is enough even when the leaf's key is not pinned.
            if (this.pins.contains(sha1Hex(certificate.getPublicKey().getEncoded()))) {
                return;
            }
        }
        throw new CertificateException("No valid pins found in chain!");
    }

    private static String sha1Hex(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA1").digest(data);
            StringBuilder builder = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Each digest byte becomes two hex digits; for example the byte -1 is masked to
                // 255 and written "ff". The 20-byte SHA-1 digest therefore gives 40 characters.
                builder.append(String.format(Locale.US, "%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        }
    }
}
