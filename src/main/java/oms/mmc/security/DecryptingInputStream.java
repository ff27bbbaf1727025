/*
 * InputStream that decrypts another stream with AES as it is read. The constructor builds a cipher
 * from the raw key and wraps the source in a CipherInputStream. Every read and close goes straight
 * to that wrapper.
 */
package oms.mmc.security;

import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public final class DecryptingInputStream extends InputStream {
	
	CipherInputStream cipherStream;
	
	/**
	 * @param key byte数组
	 * @param inputStream 加密数据
	 * @throws InvalidKeyException
	 * @throws NoSuchAlgorithmException
	 * @throws NoSuchPaddingException
	 */
	public DecryptingInputStream(byte[] key, InputStream inputStream) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        SecretKeySpec spec = new SecretKeySpec(key, "AES");
		// Plain "AES" uses the provider's default mode and padding, so the data must have been
		// encrypted the same way; a key length the provider rejects throws InvalidKeyException at
		// init, and a null key makes SecretKeySpec throw IllegalArgumentException.
		Cipher cipher = Cipher.getInstance("AES");
		cipher.init(Cipher.DECRYPT_MODE, spec);
		cipherStream = new CipherInputStream(inputStream, cipher);
	}
	
	@Override
	public int read() throws IOException {
		return cipherStream.read();
	}
	
	@Override
	public int read(byte[] buffer) throws IOException {
		return cipherStream.read(buffer);
	}
	
	@Override
	public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
		return cipherStream.read(buffer, byteOffset, byteCount);
	}
	
	@Override
	public void close() throws IOException {
		// Closing the CipherInputStream also closes the source stream passed to the constructor.
		cipherStream.close();
	}

}
