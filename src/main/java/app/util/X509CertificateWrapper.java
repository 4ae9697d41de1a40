/*
 * Presents an existing X.509 certificate under the X509Certificate type. Every overridden method
 * forwards to the wrapped certificate unchanged, except getCriticalExtensionOIDs, which returns a
 * copy that is empty when the delegate gives null. Nothing is cached, so each answer reflects the
 * delegate at the time of the call. Callers can iterate the critical OIDs without a null check.
 */
package app.util;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Principal;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Wraps an {@link X509Certificate} so that {@link X509Certificate#getCriticalExtensionOIDs()}
 * does not return NULL.
 */
public final class X509CertificateWrapper extends X509Certificate {

    /**
     * Set once in the constructor. A null delegate is not rejected there, so every forwarded call
     * would then throw NullPointerException.
     */
    public final X509Certificate delegate;

    /**
     * Constructor
     *
     * @param delegate the certificate
     */
    public X509CertificateWrapper(X509Certificate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void checkValidity() throws CertificateExpiredException, CertificateNotYetValidException {
        // The delegate checks its validity dates against the current time.
        delegate.checkValidity();
    }

    @Override
    public void verify(PublicKey key) throws CertificateException, NoSuchAlgorithmException, InvalidKeyException, NoSuchProviderException, SignatureException {
        // Signature checks run entirely on the delegate's own encoded data.
        delegate.verify(key);
    }

    @Override
    public void checkValidity(Date date) throws CertificateExpiredException, CertificateNotYetValidException {
        delegate.checkValidity(date);
    }

    @Override
    public void verify(PublicKey key, String sigProvider) throws CertificateException, NoSuchAlgorithmException, InvalidKeyException, NoSuchProviderException, SignatureException {
        delegate.verify(key, sigProvider);
    }

    @Override
    public int getBasicConstraints() {
        // By the X509Certificate contract this is the path-length limit for a CA certificate, and
        // -1 for a certificate that is not a CA.
        return delegate.getBasicConstraints();
    }

    @Override
    public Set<String> getCriticalExtensionOIDs() {
        // A new set is returned on each call, so changes to it never reach the delegate.
        // hasUnsupportedCriticalExtension and getExtensionValue also ask the delegate.
        Set<String> oids = delegate.getCriticalExtensionOIDs();
        return oids != null ? new HashSet<>(oids) : new HashSet<>();
    }

    @Override
    public byte[] getEncoded() throws CertificateEncodingException {
        return delegate.getEncoded();
    }

    @Override
    public byte[] getExtensionValue(String oid) {
        return delegate.getExtensionValue(oid);
    }

    @Override
    public Principal getIssuerDN() {
        return delegate.getIssuerDN();
    }

    @Override
    public boolean[] getIssuerUniqueID() {
        return delegate.getIssuerUniqueID();
    }

    @Override
    public boolean[] getKeyUsage() {
        return delegate.getKeyUsage();
    }

    @Override
    public Set<String> getNonCriticalExtensionOIDs() {
        // Unlike the critical set, this set is passed straight through, so it may still be null
        // when the delegate has no non-critical extensions.
        return delegate.getNonCriticalExtensionOIDs();
    }

    @Override
    public Date getNotAfter() {
        return delegate.getNotAfter();
    }

    @Override
    public Date getNotBefore() {
        return delegate.getNotBefore();
    }

    @Override
    public PublicKey getPublicKey() {
        return delegate.getPublicKey();
    }

    @Override
    public BigInteger getSerialNumber() {
        return delegate.getSerialNumber();
    }

    @Override
    public String getSigAlgName() {
        return delegate.getSigAlgName();
    }

    @Override
    public String getSigAlgOID() {
        return delegate.getSigAlgOID();
    }

    @Override
    public byte[] getSigAlgParams() {
        return delegate.getSigAlgParams();
    }

    @Override
    public byte[] getSignature() {
        return delegate.getSignature();
    }

    @Override
    public Principal getSubjectDN() {
        return delegate.getSubjectDN();
    }

    @Override
    public boolean[] getSubjectUniqueID() {
        return delegate.getSubjectUniqueID();
    }

    @Override
    public byte[] getTBSCertificate() throws CertificateEncodingException {
        // Returns the delegate's signed part, so signatures checked against it match the delegate.
        return delegate.getTBSCertificate();
    }

    @Override
    public int getVersion() {
        return delegate.getVersion();
    }

    @Override
    public boolean hasUnsupportedCriticalExtension() {
        return delegate.hasUnsupportedCriticalExtension();
    }

    @Override
    public String toString() {
        // Logs and debug output show the delegate's text, with no sign of the wrapper.
        return delegate.toString();
    }
}
