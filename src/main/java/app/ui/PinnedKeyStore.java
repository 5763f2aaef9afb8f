/*
 * Loads a key store of the platform's default type from a stream and indexes its X.509
 * certificates by subject name, so PinnedTrustManager can tell whether a server chain ends in one
 * of them. isTrustRoot matches a certificate by subject and public key, while getTrustRootFor
 * finds a stored issuer by the certificate's issuer name and checks its signature. Any failure
 * while loading or listing entries becomes an AssertionError, so a constructed store is always
 * fully indexed.
 */
package app.ui;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Enumeration;
import java.util.HashMap;

import javax.security.auth.x500.X500Principal;

/**
 * Trusted certificates loaded from a key store stream, looked up by subject.
 */
final class PinnedKeyStore {

    final KeyStore keyStore;
    /**
     * Keyed by subject; if two entries share a subject, the alias enumerated later replaces the
     * earlier one. Entries that are not X.509 certificates are skipped.
     */
    private final HashMap<X500Principal, X509Certificate> trustRoots = new HashMap<>();

    /**
     * A null stream gives an empty store.
     */
    PinnedKeyStore(InputStream keyStoreStream, String password) {
        this.keyStore = load(keyStoreStream, password);
        try {
            Enumeration<String> aliases = this.keyStore.aliases();
            while (aliases.hasMoreElements()) {
                java.security.cert.Certificate cert = this.keyStore.getCertificate(aliases.nextElement());
                if (cert instanceof X509Certificate) {
                    X509Certificate x509 = (X509Certificate) cert;
                    this.trustRoots.put(x509.getSubjectX500Principal(), x509);
                }
            }
        } catch (GeneralSecurityException e) {
            throw new AssertionError(e);
        }
    }

    private static KeyStore load(InputStream stream, String password) {
        try {
            KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
            // KeyStore.load with a null stream initialises an empty store, and a null password is
            // passed on as a null char array.
            store.load(stream, password != null ? password.toCharArray() : null);
            return store;
        } catch (GeneralSecurityException | IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * True when the certificate itself is one of the stored ones.
     */
    final boolean isTrustRoot(X509Certificate certificate) {
        X509Certificate stored = this.trustRoots.get(certificate.getSubjectX500Principal());
        // Matching the subject alone is not enough; the public key must be equal too, so a
        // different certificate that reuses a stored subject name is not treated as a root.
        return stored != null && stored.getPublicKey().equals(certificate.getPublicKey());
    }

    /**
     * The stored certificate that issued the given one, or null.
     */
    final X509Certificate getTrustRootFor(X509Certificate certificate) {
        X509Certificate issuer = this.trustRoots.get(certificate.getIssuerX500Principal());
        // If the stored certificate's subject equals the certificate's own subject, the
        // certificate is self-issued; null is returned and only isTrustRoot can accept it.
        if (issuer == null || issuer.getSubjectX500Principal().equals(certificate.getSubjectX500Principal())) {
            return null;
        }
        try {
            certificate.verify(issuer.getPublicKey());
        } catch (GeneralSecurityException e) {
            // A signature that does not verify with the stored key counts as no issuer, not as an
            // error.
            return null;
        }
        return issuer;
    }
}
