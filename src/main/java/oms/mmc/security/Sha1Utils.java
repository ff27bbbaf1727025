/*
 * Returns the SHA-1 of a byte array as 40 uppercase hex characters, using Md5Utils.appendHexByte
 * for each of the 20 digest bytes, or null if the SHA1 algorithm is unavailable. SignatureVerifier
 * and KeyLoader compare these strings with known certificate hashes.
 */
package oms.mmc.security;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import oms.mmc.util.DebugConfig;

public final class Sha1Utils {

    public static String sha1Hex(byte[] data) {
        String s = null;

        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
            byte[] digest = messageDigest.digest(data);
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < digest.length; i++) {
                Md5Utils.appendHexByte(digest[i], buffer);
            }
            s = buffer.toString();
        } catch (NoSuchAlgorithmException e) {
            DebugConfig.logWarn(e.getMessage(), e);
        }

        return s;
    }

}
