package app.ui;

import java.io.InputStream;

/**
 * Certificate pinning data: a key store of trusted certificates and the SHA-1 hashes (hex) of the
 * public keys that a server chain must contain.
 */
public interface PinningInfoSource {
    InputStream getKeyStoreStream();

    String getKeyStorePassword();

    String[] getPins();
}
