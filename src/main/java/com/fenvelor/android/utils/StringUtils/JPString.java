package com.fenvelor.android.utils.StringUtils;

/**
 * 日本語文字列の変換ライブラリクラス
 * Half-width katakana U+FF61..U+FF9F map by position onto FULL_KANA; voiced and semi-voiced kana
 * are the base letter followed by ﾞ or ﾟ in half width.
 */
public class JPString {

    private static final String FULL_KANA =
            "。「」、・ヲァィゥェォャュョッーアイウエオカキクケコサシスセソタチツテトナニヌネノハヒフヘホマミムメモヤユヨラリルレロワン゛゜";
    private static final char HALF_KANA_START = '\uff61';
    private static final char HALF_DAKUTEN = '\uff9e';
    private static final char HALF_HANDAKUTEN = '\uff9f';
    // Letters that take ゛ (full-width code + 1) and ゜ (full-width code + 2).
    private static final String DAKUTEN_BASE = "カキクケコサシスセソタチツテトハヒフヘホ";
    private static final String HANDAKUTEN_BASE = "ハヒフヘホ";

    /**
     * 半角→全角 (英数記号・スペース・カタカナ)
     */
    public static String toBig(String src) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < src.length(); i++) {
            char c = src.charAt(i);
            char next = (i + 1 < src.length()) ? src.charAt(i + 1) : 0;
            if (c == ' ') {
                sb.append('\u3000');
            } else if (c >= '!' && c <= '~') {
                sb.append((char) (c + 0xFEE0));
            } else if (c >= HALF_KANA_START && c < HALF_KANA_START + FULL_KANA.length()) {
                char full = FULL_KANA.charAt(c - HALF_KANA_START);
                if (next == HALF_DAKUTEN && full == 'ウ') {
                    full = 'ヴ';
                    i++;
                } else if (next == HALF_DAKUTEN && DAKUTEN_BASE.indexOf(full) >= 0) {
                    full++;
                    i++;
                } else if (next == HALF_HANDAKUTEN && HANDAKUTEN_BASE.indexOf(full) >= 0) {
                    full += 2;
                    i++;
                }
                sb.append(full);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * 全角→半角 (英数記号・スペース・カタカナ)
     */
    public static String toSmall(String src) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < src.length(); i++) {
            char c = src.charAt(i);
            int idx = FULL_KANA.indexOf(c);
            if (idx >= 0) {
                sb.append((char) (HALF_KANA_START + idx));
            } else if (c == 'ヴ') {
                sb.append('\uff73').append(HALF_DAKUTEN);
            } else if (DAKUTEN_BASE.indexOf(c - 1) >= 0) {
                sb.append((char) (HALF_KANA_START + FULL_KANA.indexOf(c - 1))).append(HALF_DAKUTEN);
            } else if (HANDAKUTEN_BASE.indexOf(c - 2) >= 0) {
                sb.append((char) (HALF_KANA_START + FULL_KANA.indexOf(c - 2))).append(HALF_HANDAKUTEN);
            } else if (c >= '\uff01' && c <= '\uff5e') {
                sb.append((char) (c - 0xFEE0));
            } else if (c == '\u3000') {
                sb.append(' ');
            } else if (c == '\uffe5') {
                sb.append('\\');
            } else if (c == '\u2018') {
                sb.append('`');
            } else if (c == '\u2019') {
                sb.append('\'');
            } else if (c == '\u201d') {
                sb.append('"');
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * ひらがな→カタカナ
     */
    public static String ganaToKana(String src) {
        StringBuilder sb = new StringBuilder(src);
        for (int i = 0; i < sb.length(); i++) {
            char c = sb.charAt(i);
            if (c >= '\u3041' && c <= '\u3093') {
                sb.setCharAt(i, (char) (c + 0x60));
            }
        }
        return sb.toString();
    }

    /**
     * src 中の find をすべて repl に置き換えます (正規表現ではなく文字列として)
     */
    public static String myReplaceAll(String find, String repl, String src) {
        if (find.length() == 0) return src;
        return src.replace(find, repl);
    }
}
