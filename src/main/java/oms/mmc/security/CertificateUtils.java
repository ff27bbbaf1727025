/*
 * Reads an installed package's signing signatures from PackageManager and parses a signature's
 * bytes as an X.509 certificate to get its public key. Both methods catch their checked failures
 * and return null instead, so callers must check for null.
 */
package oms.mmc.security;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.ByteArrayInputStream;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import oms.mmc.util.DebugConfig;

public final class CertificateUtils {
	
    /** 从 X.509 证书的 Byte 数组中取出 PublicKey */
	public static PublicKey parsePublicKey(byte[] signatureData)  {
		PublicKey publicKey = null;
		
		try {
			CertificateFactory cf = CertificateFactory.getInstance("X.509");
			ByteArrayInputStream bis = new ByteArrayInputStream(signatureData);
			// Expects the encoded certificate that Signature.toByteArray returns; other bytes
			// throw CertificateException, which leads to a null result.
			X509Certificate cert = (X509Certificate) cf.generateCertificate(bis);
			publicKey = cert.getPublicKey();
		} catch (CertificateException e) {
			e.printStackTrace();
		}
		
		return publicKey;
	}
	
    /** 获取包签名 */
	public static Signature[] getPackageSignatures(Context context, String packageName) {
		PackageManager pm = context.getPackageManager();
		Signature[] signatures = null;
		try {
			// GET_SIGNATURES fills packageInfo.signatures; an unknown package name goes to the
			// catch and leaves the result null.
			PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
			signatures = packageInfo.signatures;
		} catch (PackageManager.NameNotFoundException e) {
            DebugConfig.logWarn(e.getMessage(), e);
		}
		return signatures;
	}
    
}
