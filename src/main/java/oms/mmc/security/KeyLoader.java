/*
 * Loads the AES key for encrypted assets, choosing its source by the SHA-1 of the app's first
 * signing certificate. For four known hashes, the key is an asset file decrypted with RSA using
 * that certificate's own public key. Any other hash falls back to a plain asset read as stored.
 * readFully turns each asset into bytes, and EncryptedAssetLoader caches the result.
 */
package oms.mmc.security;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class KeyLoader {

	private static final String SUANMING_SHA_1 = "C861143660C3428FEC1AB60479C8B244EBFA6710";
	private static final String DULIBAN_SHA_1 = "D4DED8EC2787459479F4325DA6AD8E2C9993F702";
	private static final String JUPIN_SHA_1 = "30077724CFC8CAB51E48C954285C7D783AD01E46";

	/** 读取密钥，根据应用签名选择对应的密钥文件 */
	public static byte[] loadKeyBytes(Context context) throws IOException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		// Only the first signer is used; its certificate bytes feed both the public key and the
		// SHA-1 that picks the asset.
		final byte[] signatureRaw = CertificateUtils.getPackageSignatures(context, context.getPackageName())[0].toByteArray();
		final PublicKey publicKey = CertificateUtils.parsePublicKey(signatureRaw);
		
		final byte[] keyData;

		// Compared with equals against the uppercase hex from Sha1Utils, so every constant here
		// must be uppercase.
		String signatureSha1 = Sha1Utils.sha1Hex(signatureRaw);
		if ("67F9AFC6729316FEDFBE540A68BD481774CDB695".equals(signatureSha1)) {
			keyData = decryptAsset(context, "debug_key.dat", publicKey);
		} else if (SUANMING_SHA_1.equals(signatureSha1)) {
			keyData = decryptAsset(context, "suanming_key.dat", publicKey);
		} else if (DULIBAN_SHA_1.equals(signatureSha1)) {
			keyData = decryptAsset(context, "duliban_key.dat", publicKey);
		} else if (JUPIN_SHA_1.equals(signatureSha1)) {
			keyData = decryptAsset(context, "other_key.dat", publicKey);
		} else {
			// An unmatched signature reads simple_key.dat as stored, with no RSA step.
			InputStream is = context.getAssets().open("simple_key.dat");
			keyData = readFully(is);
			is.close();
		}

		return keyData;
	}

	/** 解密资源 */
	private static byte[] decryptAsset(Context context, String assetName, PublicKey publicKey) throws IOException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		final byte[] encryptedData;
		final InputStream is = context.getAssets().open(assetName);
		try {
			encryptedData = readFully(is);
		} finally {
			is.close();
		}
		final Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.DECRYPT_MODE, publicKey);
		// Only a file made with the matching private key passes the PKCS#1 padding check; a
		// mismatch throws BadPaddingException. The whole file goes to one doFinal call, so it must
		// fit in a single RSA block or IllegalBlockSizeException is thrown.
		return cipher.doFinal(encryptedData);
	}

	/** 输入流的数据读成Byte数组输出 */
	private static byte[] readFully(InputStream is) throws IOException {
		// Copies in 1024-byte chunks until read returns -1; for example, a 2500-byte asset read in
		// full chunks takes 1024, 1024 and then 452 bytes.
		final byte[] buffer = new byte[1024];
		final ByteArrayOutputStream bos = new ByteArrayOutputStream();

		while (true) {
			final int num = is.read(buffer);
			if (num == -1) {
				break;
			}
			bos.write(buffer, 0, num);
		}

		return bos.toByteArray();
	}
	
}
