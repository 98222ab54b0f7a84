/*
 * Derives lowercase pinyin initials from Chinese text. It re-reads each character's GB2312 bytes
 * as two numbers and finds which range of sectionCodes the combined value falls in.
 * getPinyinInitials walks the text one character at a time through getFirstLetter, and characters
 * that do not encode to two bytes pass through unchanged. The letter at index i of initialLetters
 * belongs to the range from sectionCodes[i] up to sectionCodes[i + 1].
 */
package app.util;

import java.io.UnsupportedEncodingException;

public class PinyinUtil {

    private static final int[] sectionCodes = {1601, 1637, 1833, 2078, 2274, 2302,
            2433, 2594, 2787, 3106, 3212, 3472, 3635, 3722, 3730, 3858,
            4027, 4086, 4390, 4558, 4684, 4925, 5249, 5600};
    private static final int charOffset = 160;
    private static final char[] initialLetters = {'a', 'b', 'c', 'd', 'e', 'f', 'g',
            'h', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'w', 'x', 'y', 'z'};

    /**
     * On an unsupported charset the input comes back unchanged. Decoding the bytes as ISO8859-1
     * gives one char per byte, each valued 0 to 255.
     */
    private static String convertCharset(String str, String fromCharset, String toCharset) {
        try {
            str = new String(str.getBytes(fromCharset), toCharset);
        } catch (UnsupportedEncodingException e) {
            System.out.println("字符串编码转换异常：" + e.getMessage());
        }
        return str;
    }

    private static char getInitialLetter(byte[] baseByte) {
        for (int i = 0; i < baseByte.length; i++) {
            baseByte[i] -= charOffset;
        }
        int charValue = baseByte[0] * 100 + baseByte[1];

        char res = '-';
        //依次寻找对应的字符.
        for (int i = 0; i < 23; i++) {
            if (charValue >= sectionCodes[i] && charValue < sectionCodes[i + 1]) {
                res = initialLetters[i];
                break;
            }
        }
        return res;
    }

    // 根据 GB2312 区位码取汉字的拼音首字母
    public static String getFirstLetter(String ChineseLanguage) {
        if (ChineseLanguage == null || ChineseLanguage.trim().length() == 0) {
            return "";
        }
        ChineseLanguage = convertCharset(ChineseLanguage, "GB2312", "ISO8859-1");
        // Text that encodes to a single byte is returned as is.
        if (ChineseLanguage.length() > 1) {
            int li_SectorCode = ChineseLanguage.charAt(0);
            int li_PositionCode = ChineseLanguage.charAt(1);
            li_SectorCode = li_SectorCode - charOffset;
            li_PositionCode = li_PositionCode - charOffset;
            // Example: bytes 176 and 161 give (176 - 160) * 100 + (161 - 160) = 1601, the start of
            // the first range, so the result is "a".
            int charValue = li_SectorCode * 100 + li_PositionCode;
            if (charValue > 1600 && charValue < 5590) {
                for (int i = 0; i < 23; i++) {
                    if (charValue >= sectionCodes[i] && charValue < sectionCodes[i + 1]) {
                        return String.valueOf(initialLetters[i]);
                    }
                }
                return ChineseLanguage;
            } else
                ChineseLanguage = convertCharset(ChineseLanguage, "ISO8859-1", "GB2312");
            return ChineseLanguage.substring(0, 1);
        } else
            return ChineseLanguage;
    }

    public static String getPinyinInitials(String pinyin) {
        String lastCur = "";
//        pinyin转拼音的首字母
        if (pinyin == null || pinyin.trim().length() == 0) {
            return lastCur;
        }
        for (int i = 0; i < pinyin.length(); i++) {
            // Each character is converted alone, so in mixed text non-Chinese characters such as
            // letters and digits are copied in place.
            String curCur = getFirstLetter(pinyin.substring(i, i + 1));
            lastCur += curCur;
        }
        return lastCur;
    }

}
