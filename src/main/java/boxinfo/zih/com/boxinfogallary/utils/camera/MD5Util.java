/*
 * Builds signed request parameters. getParams adds a random field to the front of a JSON object
 * string. It then hashes the key, timestamp, platform, version and data together with MD5, and
 * returns those values with the sign in a map. MD5 gives the digest as 32 uppercase hex
 * characters.
 */
package boxinfo.zih.com.boxinfogallary.utils.camera;

import android.util.Log;

import boxinfo.zih.com.boxinfogallary.utils.ConstantVar;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * 签名工具
 *
 */
public class MD5Util {
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String MD5(String source) {
        String signStr = null;
        try {
            // UTF-8 encoding makes non-ASCII text give the same hash on every device.
            byte[] bytes = source.getBytes("utf-8");
            char hexDigits[] = { // 用来将字节转换成 16 进制表示的字符
                    '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a',
                    'b', 'c', 'd', 'e', 'f' };
            MessageDigest messagedigest = MessageDigest
                    .getInstance("MD5");
            messagedigest.update(bytes);
            byte[] tmp = messagedigest.digest();
            char str[] = new char[16 * 2]; // 每个字节用 16 进制表示的话，使用两个字符，所以需要 32 个字符
            int k = 0; // 表示转换结果中对应的字符位置
            for (int i = 0; i < 16; i++) { // 从第一个字节开始，对 MD5 的每一个字节进行转换
                byte byte0 = tmp[i]; // 取第 i 个字节
                // The byte is promoted to int with sign extension, and the mask keeps the high
                // four bits. For example, byte 0xA7 (-89) becomes 0xFFFFFFA7; shifting gives
                // 0x0FFFFFFA and masking gives 0xA, so the characters are 'a' then '7'.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf]; // 取字节中高 4 位的数字转换
                str[k++] = hexDigits[byte0 & 0xf]; // 取字节中低 4 位的数字转换
            }
            signStr = new String(str);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // For example, "a7…" becomes "A7…", so the sign is always uppercase hex.
        return signStr.toUpperCase(); // 返回转换后的大写结果
    }

    /**
     * dataTemp must be JSON object text that starts with '{', because its first character is
     * dropped and replaced by the new opening.
     */
    public static Map<String, String> getParams(String dataTemp) {
        // The random value ranges from 1 to 10000 inclusive.
        int random = 1 + RANDOM.nextInt(10000);
        String bodyLength;
        bodyLength = "{\"random\":\"" + random + "\"";
        // 在原有数据前插入随机数字段
        if(dataTemp.equals("{}")) {
            dataTemp = bodyLength + dataTemp.substring(1);
        } else {
            dataTemp = "{\"random\":\"" + random + "\"," + dataTemp.substring(1);
        }

        Long time = System.currentTimeMillis();

        // The key sits at both ends of the signed string but is never added to the returned map.
        String key = "YOUR_SIGN_KEY";

        StringBuilder sb = new StringBuilder();
        sb.append(key);
        // Any change to the field names, their order or their values gives a different sign.
        sb.append("timestamp").append(time);
        sb.append("plat").append("android");
        sb.append("v").append(ConstantVar.v);
        sb.append("data").append(dataTemp);
        sb.append(key);

        String md52 = MD5Util.MD5(sb.toString());

        Map<String, String> result2 = new HashMap<>();
        // The map holds the same timestamp, platform, version and modified data that were signed,
        // so the receiver can rebuild the signed string.
        result2.put("timestamp", time + "");
        result2.put("plat", "android");
        result2.put("v", ConstantVar.v);
        result2.put("sign", md52);
        Log.d("MD5Util", "time = " + time + "    md5 = " + md52);
        result2.put("data",dataTemp);
        return result2;
    }

}
