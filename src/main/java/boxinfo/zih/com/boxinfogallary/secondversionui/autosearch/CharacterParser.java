/*
 * Matches a typed key against candidate words either as a plain substring or against the word's
 * initials string. The initials string is built one char at a time: ASCII is lowercased, and other
 * chars are GB2312-encoded and replaced by the letter of the FIRST_CODES range their two-byte code
 * falls in, otherwise kept as they are. The single shared instance holds no mutable state.
 */
package boxinfo.zih.com.boxinfogallary.secondversionui.autosearch;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 模糊匹配：候选词包含输入的文字，或候选词的拼音首字母包含输入的字母，就算匹配。
 * 拼音首字母由GB2312一级汉字（按拼音排序）的编码区间得到；二级汉字和其他字符原样保留
 */
public class CharacterParser {
    /** GB2312一级汉字中每个声母第一个字的编码（a到z，没有i、u、v），最后一个是区间的末尾*/
    private static final int[] FIRST_CODES = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1,
            0xB9FE, 0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6,
            0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};
    /**
     * There are 23 letters against 24 codes. Letter i covers codes from FIRST_CODES[i] up to but
     * not including FIRST_CODES[i + 1], which is why the code array has one more entry and the
     * loop's i + 1 stays in bounds.
     */
    private static final char[] FIRST_LETTERS = {'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'l',
            'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'w', 'x', 'y', 'z'};

    private static final Charset GB2312 = Charset.forName("GB2312");

    private static CharacterParser characterParser = new CharacterParser();

    public static CharacterParser getInstance() {
        return characterParser;
    }

    /**
     * 从候选词中找出和输入模糊匹配的词，输入为空时没有匹配
     */
    public List<String> getVagueMatchString(String[] candidates, String input) {
        List<String> result = new ArrayList<>();
        // input must not be null. An input of only spaces trims to empty and returns no matches.
        String key = input.trim().toLowerCase(Locale.ROOT);
        if (key.isEmpty()) {
            return result;
        }
        for (String word : candidates) {
            // The key is lowercased but the word is not. For candidate "ABC" and input "b", the
            // substring test fails and the match comes from the initials "abc".
            if (word.contains(key) || getInitials(word).contains(key)) {
                result.add(word);
            }
        }
        return result;
    }

    /**
     * 每个汉字换成它拼音的首字母（小写），其他字符转成小写
     */
    private String getInitials(String word) {
        StringBuilder initials = new StringBuilder();
        for (char c : word.toCharArray()) {
            initials.append(getInitial(c));
        }
        return initials.toString();
    }

    private char getInitial(char c) {
        if (c < 0x80) {
            return Character.toLowerCase(c);
        }
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        // A character outside GB2312 is encoded as one '?' byte.
        if (bytes.length != 2) {
            return c;
        }
        // Joins the two bytes high byte first. The & 0xFF stops sign extension, because GB2312
        // bytes at or above 0x80 are negative as Java bytes.
        int code = ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF);
        for (int i = 0; i < FIRST_LETTERS.length; i++) {
            if (code >= FIRST_CODES[i] && code < FIRST_CODES[i + 1]) {
                return FIRST_LETTERS[i];
            }
        }
        return c;
    }
}
