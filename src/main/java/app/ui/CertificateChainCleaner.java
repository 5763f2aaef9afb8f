/*
 * Rebuilds a server's certificate chain from the presented certificates, starting at the leaf and
 * repeatedly looking for the issuer of the last certificate kept. A trusted issuer from the
 * TrustRootIndex is preferred over one taken from the presented chain. The walk ends at a
 * self-signed trusted certificate, or when nothing more is found after a trusted one has been
 * reached. signedBy checks both the name link and the signature.
 */
package app.ui;

import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.internal.tls.TrustRootIndex;

public final class CertificateChainCleaner extends okhttp3.internal.tls.CertificateChainCleaner
{
    private final TrustRootIndex rootIndex;

    public CertificateChainCleaner(TrustRootIndex rootIndex)
    {
        this.rootIndex = rootIndex;
    }

    @Override
    public final List<Certificate> clean(List<Certificate> chain, String hostname) throws SSLPeerUnverifiedException
    {
        Deque<Certificate> queue = new ArrayDeque<>(chain);
        List<Certificate> result = new ArrayList<>();
        // The first presented certificate is taken as the leaf; an empty chain makes removeFirst
        // throw.
        result.add(queue.removeFirst());
        boolean foundValidRoot = false;
        // At most nine issuer steps are taken before the chain is rejected as too long.
        followIssuerChain:
        for (int i = 0; i < 9; i++) {
            X509Certificate toVerify = (X509Certificate) result.get(result.size() - 1);
            X509Certificate trustedCert = this.rootIndex.findByIssuerAndSignature(toVerify);
            if (trustedCert != null) {
                // Skips adding the trusted certificate when the leaf itself is that certificate,
                // so it is not listed twice.
                if (result.size() > 1 || !toVerify.equals(trustedCert)) {
                    result.add(trustedCert);
                }
                // A self-signed trusted certificate ends the chain
                if (signedBy(trustedCert, trustedCert)) {
                    return result;
                }
                foundValidRoot = true;
                continue;
            }
            for (Iterator<Certificate> iterator = queue.iterator(); iterator.hasNext(); ) {
                X509Certificate candidate = (X509Certificate) iterator.next();
                if (signedBy(toVerify, candidate)) {
                    iterator.remove();
                    result.add(candidate);
                    continue followIssuerChain;
                }
            }
            // With no further issuer, a chain that already reaches a trusted certificate is
            // accepted; otherwise verification fails.
            if (foundValidRoot) {
                return result;
            }
            throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + toVerify);
        }
        throw new SSLPeerUnverifiedException("Certificate chain too long: " + result);
    }

    private static boolean signedBy(X509Certificate certificate, X509Certificate signerCertificate)
    {
        if (!certificate.getIssuerDN().equals(signerCertificate.getSubjectDN())) {
            return false;
        }
        try {
            certificate.verify(signerCertificate.getPublicKey());
            return true;
        } catch (GeneralSecurityException e) {
            return false;
        }
    }
}
