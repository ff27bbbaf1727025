/*
 * Supplies the app key, the payment server URLs, and SHA1WithRSA signing and verification for
 * payment parameters. Each URL method first checks the lingji.api.base system property; if it is
 * set, the method returns that base plus "/api/pay/" plus a name. Otherwise the method rebuilds
 * its built-in URL from an int array by turning each int into a char and Base64-decoding the
 * result. sign and verify encode the data as GBK and take keys and signatures as Base64; they
 * return null or false instead of throwing when anything fails.
 */
package oms.mmc.pay;

import java.io.IOException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

/**
 * 支付的工具类
 */
public final class PaySignUtil {
    public static String getAppKey() {
        return "YOUR_APP_KEY";
    }

    /**
     * 用私钥对数据签名
     *
     * @param content 需要签名的数据
     * @return 返回sign的value
     */
    public static String sign(String content) {
        return signWithPrivateKey(content, "YOUR_RSA_PRIVATE_KEY");
    }

    /**
     * 设置了 lingji.api.base（指向本机的替代服务器，见 README）时，支付接口也走它下面的 /api/pay/，不连外网；
     * 没有设置时为 null，用下面各方法里原有的地址
     */
    private static String localEndpoint(String name) {
        // For example, with the property set to base b, the name "wx_check" gives
        // b/api/pay/wx_check; a trailing slash on b is not trimmed.
        String base = System.getProperty("lingji.api.base");
        return base == null ? null : base + "/api/pay/" + name;
    }

    /**
     * 设置了 lingji.api.base 时为它下面的 /api/pay/name，否则为编码在 literal 里的原有地址
     */
    public static String endpoint(String name, int[] literal) {
        // This is the general form of the lookup that the methods below repeat: the caller passes
        // both the local name and the encoded fallback.
        String local = localEndpoint(name);
        return local != null ? local : decodeLiteral(literal);
    }

    public static String selectEndpoint(boolean isWxV3) {
        // isWxV3 picks both the local name and which of the two encoded fallbacks is used.
        String local = localEndpoint(isWxV3 ? "wx_check_v3" : "wx_check");
        if (local != null) {
            return local;
        }
        return isWxV3 ? decodeLiteral(new int[]{97, 72, 82, 48, 99, 72, 77, 54, 76, 121, 57, 104, 99, 72, 66, 119, 89, 88, 107, 117, 98, 71, 108, 117, 90, 50, 104, 112, 100, 67, 53, 106, 98, 50, 48, 118, 89, 88, 66, 112, 76, 49, 100, 108, 97, 88, 104, 112, 98, 108, 57, 106, 97, 71, 86, 106, 97, 48, 57, 121, 90, 71, 86, 121, 86, 106, 77, 61})
                : decodeLiteral(new int[]{97, 72, 82, 48, 99, 72, 77, 54, 76, 121, 57, 104, 99, 72, 66, 119, 89, 88, 107, 117, 98, 71, 108, 117, 90, 50, 104, 112, 100, 67, 53, 106, 98, 50, 48, 118, 89, 88, 66, 112, 76, 49, 100, 108, 97, 88, 104, 112, 98, 108, 57, 106, 97, 71, 86, 106, 97, 48, 57, 121, 90, 71, 86, 121});
    }

    public static String getGmPayNotifyUrl() {
        // Same lookup as above, under the name gm_notify.
        String local = localEndpoint("gm_notify");
        if (local != null) {
            return local;
        }
        return decodeLiteral(new int[]{97, 72, 82, 48, 99, 72, 77, 54, 76, 121, 57, 104, 99, 72, 66, 119, 89, 88, 107, 117, 98, 71, 108, 117, 90, 50, 104, 112, 100, 67, 53, 106, 98, 50, 48, 118, 89, 88, 66, 112, 76, 48, 57, 121, 90, 71, 86, 121, 88, 50, 100, 118, 98, 50, 100, 115, 90, 88, 66, 115, 89, 88, 107, 61});
    }

    public static String getOrderRecoverUrl() {
        // Same lookup as above, under the name order_recover.
        String local = localEndpoint("order_recover");
        if (local != null) {
            return local;
        }
        return decodeLiteral(new int[]{97, 72, 82, 48, 99, 72, 77, 54, 76, 121, 57, 104, 99, 72, 66, 119, 89, 88, 107, 117, 98, 71, 108, 117, 90, 50, 104, 112, 100, 67, 53, 106, 98, 50, 48, 118, 89, 88, 66, 112, 76, 48, 57, 121, 90, 71, 86, 121, 88, 51, 66, 104, 101, 85, 74, 104, 89, 50, 115, 61});
    }

    /**
     * 将int数组转为字符串后做base64解码
     *
     * @param rawData 字符对应的int数组
     * @return 解码后的字符串，出错时为null
     */
    public static String decodeLiteral(int[] rawData) {
        // 数组转字符串
        String data = intsToString(rawData);
        // Stays null if decoding throws IOException, so callers get null instead of an exception;
        // new String uses the platform's default charset.
        String decodedData = null;
        try {
            // base64解码
            decodedData = new String(Base64Codec.decode(data));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return decodedData;
    }

    /**
     * 数组对应转为字符串int的原意
     *
     * @param set 数组int[],例如：{'a','b','c','d','e','f'}
     * @return 得到对应的数组数据, 也就是String
     */
    private static String intsToString(int[] set) {
        // 交给字符创的Builder
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < set.length; i++) {
            // Each int is narrowed to a char, so only its low 16 bits are kept.
            builder.append((char) set[i]);
        }
        return builder.toString();
    }

    /**
     * 用公钥验证数据的签名
     *
     * @param value key-value键值对数据，通过&拼好的字符串
     * @param sign  签名参数
     * @return 验签是否通过
     */
    public static boolean verify(String value, String sign) {
        return verifyWithPublicKey(value, sign, "YOUR_RSA_PUBLIC_KEY");
    }

    /**
     * 使用SHA1WithRSA和公钥验证签名
     *
     * @param value    被签名的数据
     * @param sign     base64编码的签名
     * @param keyValue base64编码的公钥
     * @return 验签是否通过，出错时为false
     */
    private static boolean verifyWithPublicKey(String value, String sign, String keyValue) {
        // Defaults to false; any failure while parsing the key, decoding or verifying is printed
        // and leaves it false.
        boolean result = false;
        try {
            // 创建RSA算法的KeyFactory工厂
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");

            // 通过base64的解码，获得公钥的数据
            byte[] keyBytes = Base64Codec.decode(keyValue);

            // The public key must be Base64 of an X.509 SubjectPublicKeyInfo encoding.
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);

            // 生成的公钥值
            PublicKey publicKey = keyFactory.generatePublic(keySpec);

            // 用公钥对签名进行验证
            java.security.Signature signature = java.security.Signature.getInstance("SHA1WithRSA");
            // The data must be fed as the same GBK bytes the signer used; another charset changes
            // the bytes of non-ASCII text and verification fails.
            signature.initVerify(publicKey);

            // 数据按GBK编码
            signature.update(value.getBytes("GBK"));

            // 验证签名
            result = signature.verify(Base64Codec.decode(sign));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 使用SHA1WithRSA和私钥签名
     *
     * @param content    需要签名的数据，key-value通过&符号拼成的字符串
     * @param privateKey base64编码的私钥
     * @return 返回sign的value，出错时为null
     */
    private static String signWithPrivateKey(String content, String privateKey) {
        try {
            // 通过加密算法工厂，获得RSA的私钥
            PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(Base64Codec.decode(privateKey));
            KeyFactory keyf = KeyFactory.getInstance("RSA");
            PrivateKey priKey = keyf.generatePrivate(priPKCS8);

            // 生成签名
            java.security.Signature signature = java.security.Signature.getInstance("SHA1WithRSA");
            signature.initSign(priKey);

            // 更新签名
            signature.update(content.getBytes("GBK"));

            // 返回base64编码的签名
            byte[] signed = signature.sign();
            // The raw signature bytes are Base64-encoded so they can be sent as text.
            return Base64Codec.encode(signed);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, which has already been printed.
        return null;
    }
}
