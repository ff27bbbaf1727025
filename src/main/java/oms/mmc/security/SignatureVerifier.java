/*
 * Computes the SHA-1 of a package's first signing certificate and checks it against a fixed list
 * of accepted hashes. getSignatureHash is the shared step, used by verifySignature and by
 * MMCApplication for debug mode. startCheckThread runs verifySignature for the app itself on a new
 * thread through SignatureCheckTask.
 */
package oms.mmc.security;

import android.content.Context;
import android.content.pm.Signature;

public final class SignatureVerifier {

	/** 合法证书的 SHA1 签名 */
    public static final String[] validHashes = new String[] {
        "67F9AFC6729316FEDFBE540A68BD481774CDB695",
        "30077724CFC8CAB51E48C954285C7D783AD01E46",
        "C861143660C3428FEC1AB60479C8B244EBFA6710",
        "D4DED8EC2787459479F4325DA6AD8E2C9993F702",
    };
    
    public static void startCheckThread(Context context) {
    	new Thread(new SignatureCheckTask(context)).start();
    }
    
    public static boolean verifySignature(Context context, String packageName) {
        boolean valid = false;
        
        String[] hashes = validHashes;
        String hash = getSignatureHash(context, packageName);
        
        // A null hash, from an unknown package or a missing algorithm, counts as invalid; matching
        // ignores case, so lowercase hex also passes.
        if (hash != null) {
            for (int i = 0; i < hashes.length; i++) {
                if (hashes[i].equalsIgnoreCase(hash)) {
                    valid = true;
                    break;
                }
            }
        }
        
        return valid;
    }
    
    public static String getSignatureHash(Context context, String packageName) {
        Signature[] signatures = CertificateUtils.getPackageSignatures(context, packageName);
        // Only signatures[0] is hashed, so a package with several signers is judged by its first
        // one.
        return signatures == null ? null : Sha1Utils.sha1Hex(signatures[0].toByteArray());
    }
    
}
