/*
 * Converts Japanese text between scripts and character widths through static helpers that share
 * only constant tables. ganaToKana shifts hiragana to katakana by a fixed code-point offset.
 * toSmall narrows full-width katakana, punctuation, digits and Latin letters through one switch,
 * splitting voiced kana into a base letter plus a half-width mark. toBig widens printable ASCII,
 * the space and half-width katakana, using the FULL_KANA table and merging a base letter with a
 * following mark. myReplaceAll replaces a literal substring.
 */
package com.fenvelor.android.utils.StringUtils;

import java.util.Locale;

/**
 * カナ文字の処理を行うクラスです。
 *
 */
public abstract class JPString {
    public static final int NONE = 0x0;

    // Half-width katakana U+FF61..U+FF9F map by position onto FULL_KANA; voiced and semi-voiced
    // kana are the base letter followed by ﾞ or ﾟ in half width.
    private static final String FULL_KANA =
            "。「」、・ヲァィゥェォャュョッーアイウエオカキクケコサシスセソタチツテトナニヌネノハヒフヘホマミムメモヤユヨラリルレロワン゛゜";
    /**
     * Index 0 of FULL_KANA; with its 63 entries the mapped range runs from U+FF61 to U+FF9F, so ｶ
     * U+FF76 lands on index 0x15 = 21, which is カ.
     */
    private static final char HALF_KANA_START = '\uff61';
    /**
     * Half-width voiced mark; toBig folds it into the preceding letter only when that letter takes
     * it.
     */
    private static final char HALF_DAKUTEN = '\uff9e';
    /**
     * Half-width semi-voiced mark; toBig folds it only into the letters in HANDAKUTEN_BASE.
     */
    private static final char HALF_HANDAKUTEN = '\uff9f';
    // Letters that take ゛ (full-width code + 1) and ゜ (full-width code + 2).
    private static final String DAKUTEN_BASE = "カキクケコサシスセソタチツテトハヒフヘホ";
    /**
     * Every entry here is also in DAKUTEN_BASE, so a ハ-row letter takes either mark: ハ U+30CF plus
     * 1 is バ, plus 2 is パ.
     */
    private static final String HANDAKUTEN_BASE = "ハヒフヘホ";

    static {
        Locale.getDefault();
    }

    /**
     * Works on a copy of src and changes only hiragana; ASCII, kanji and katakana already present
     * are kept as they are.
     */
    public static String ganaToKana(String src) {
        // new StringBuffer(String) throws NullPointerException for null, so this method has no
        // null guard, unlike toSmall. An empty source returns an empty string.
        StringBuffer sb = new StringBuffer(src);

        // Walks UTF-16 units one by one; the halves of a surrogate pair fall outside the range
        // below and are never changed.
        for (int i = 0; i < sb.length(); i++) {
            int c = (int) sb.charAt(i);
            // U+3041 (ぁ) to U+3093 (ん) sits exactly 0x60 below U+30A1 (ァ) to U+30F3 (ン); for
            // example か U+304B becomes カ U+30AB. Code points past ん are outside the range and stay
            // hiragana.
            if (0x3041 <= c && c <= 0x3093) {
                sb.setCharAt(i, (char) (c + 0x60));
            }
        }

        return sb.toString();
    }

    /**
     * 全角カタカナ・全角記号・全角英数字を半角表記に変換します。
     * null または空文字列の場合は空文字列を返します。
     *
     * @param str 変換対象の文字列
     * @return 変換後の文字列
     */
    public static final String toSmall(String str) {
        // Check string's length.
        if (null == str || 0 >= str.length()) {
            // Returning an empty string for null spares callers a null check; toBig and
            // myReplaceAll have no such guard.
            return "";
        }

        // Convert letters.
        StringBuilder builder = new StringBuilder();
        // The length is read once from the input; the output can grow past it because voiced kana
        // emit two chars.
        int strLength = str.length();
        for (int i = 0; i < strLength; i++) {
            String charTemp;
            // The char is widened to int so the cases can be written as hex code points.
            int ch = str.charAt(i);
            switch (ch) {
            // ア→ｱ
            case 0x30a2:
                charTemp = "\uff71";
                break;
            // イ→ｲ
            case 0x30a4:
                charTemp = "\uff72";
                break;
            // ウ→ｳ
            case 0x30a6:
                charTemp = "\uff73";
                break;
            // ヴ→ｳﾞ
            case 0x30f4:
                // ヴ has no single half-width form, so it becomes ｳ followed by the half-width
                // voiced mark, two chars for one.
                charTemp = "\uff73\uff9e";
                break;
            // エ→ｴ
            case 0x30a8:
                charTemp = "\uff74";
                break;
            // オ→ｵ
            case 0x30aa:
                charTemp = "\uff75";
                break;
            // ァ→ｧ
            case 0x30a1:
                charTemp = "\uff67";
                break;
            // ィ→ｨ
            case 0x30a3:
                charTemp = "\uff68";
                break;
            // ゥ→ｩ
            case 0x30a5:
                charTemp = "\uff69";
                break;
            // ェ→ｪ
            case 0x30a7:
                charTemp = "\uff6a";
                break;
            // ォ→ｫ
            case 0x30a9:
                charTemp = "\uff6b";
                break;
            // ハ→ﾊ
            case 0x30cf:
                charTemp = "\uff8a";
                break;
            // バ→ﾊﾞ
            case 0x30d0:
                // Voiced and semi-voiced letters split the same way, the base letter then U+FF9E
                // or U+FF9F, so バ yields two chars.
                charTemp = "\uff8a\uff9e";
                break;
            // パ→ﾊﾟ
            case 0x30d1:
                charTemp = "\uff8a\uff9f";
                break;
            // ヒ→ﾋ
            case 0x30d2:
                charTemp = "\uff8b";
                break;
            // ビ→ﾋﾞ
            case 0x30d3:
                charTemp = "\uff8b\uff9e";
                break;
            // ピ→ﾋﾟ
            case 0x30d4:
                charTemp = "\uff8b\uff9f";
                break;
            // フ→ﾌ
            case 0x30d5:
                charTemp = "\uff8c";
                break;
            // ブ→ﾌﾞ
            case 0x30d6:
                charTemp = "\uff8c\uff9e";
                break;
            // プ→ﾌﾟ
            case 0x30d7:
                charTemp = "\uff8c\uff9f";
                break;
            // ヘ→ﾍ
            case 0x30d8:
                charTemp = "\uff8d";
                break;
            // ベ→ﾍﾞ
            case 0x30d9:
                charTemp = "\uff8d\uff9e";
                break;
            // ペ→ﾍﾟ
            case 0x30da:
                charTemp = "\uff8d\uff9f";
                break;
            // ホ→ﾎ
            case 0x30db:
                charTemp = "\uff8e";
                break;
            // ボ→ﾎﾞ
            case 0x30dc:
                charTemp = "\uff8e\uff9e";
                break;
            // ポ→ﾎﾟ
            case 0x30dd:
                charTemp = "\uff8e\uff9f";
                break;
            // マ→ﾏ
            case 0x30de:
                charTemp = "\uff8f";
                break;
            // ミ→ﾐ
            case 0x30df:
                charTemp = "\uff90";
                break;
            // ム→ﾑ
            case 0x30e0:
                charTemp = "\uff91";
                break;
            // メ→ﾒ
            case 0x30e1:
                charTemp = "\uff92";
                break;
            // モ→ﾓ
            case 0x30e2:
                charTemp = "\uff93";
                break;
            // ャ→ｬ
            case 0x30e3:
                charTemp = "\uff6c";
                break;
            // ヤ→ﾔ
            case 0x30e4:
                charTemp = "\uff94";
                break;
            // ュ→ｭ
            case 0x30e5:
                charTemp = "\uff6d";
                break;
            // ユ→ﾕ
            case 0x30e6:
                charTemp = "\uff95";
                break;
            // ョ→ｮ
            case 0x30e7:
                charTemp = "\uff6e";
                break;
            // ヨ→ﾖ
            case 0x30e8:
                charTemp = "\uff96";
                break;
            // ラ→ﾗ
            case 0x30e9:
                charTemp = "\uff97";
                break;
            // リ→ﾘ
            case 0x30ea:
                charTemp = "\uff98";
                break;
            // ル→ﾙ
            case 0x30eb:
                charTemp = "\uff99";
                break;
            // レ→ﾚ
            case 0x30ec:
                charTemp = "\uff9a";
                break;
            // ロ→ﾛ
            case 0x30ed:
                charTemp = "\uff9b";
                break;
            // ワ→ﾜ
            case 0x30ef:
                charTemp = "\uff9c";
                break;
            // ヲ→ｦ
            case 0x30f2:
                charTemp = "\uff66";
                break;
            // ン→ﾝ
            case 0x30f3:
                charTemp = "\uff9d";
                break;
            // カ→ｶ
            case 0x30ab:
                charTemp = "\uff76";
                break;
            // ガ→ｶﾞ
            case 0x30ac:
                charTemp = "\uff76\uff9e";
                break;
            // キ→ｷ
            case 0x30ad:
                charTemp = "\uff77";
                break;
            // ギ→ｷﾞ
            case 0x30ae:
                charTemp = "\uff77\uff9e";
                break;
            // ク→ｸ
            case 0x30af:
                charTemp = "\uff78";
                break;
            // グ→ｸﾞ
            case 0x30b0:
                charTemp = "\uff78\uff9e";
                break;
            // ケ→ｹ
            case 0x30b1:
                charTemp = "\uff79";
                break;
            // ゲ→ｹﾞ
            case 0x30b2:
                charTemp = "\uff79\uff9e";
                break;
            // コ→ｺ
            case 0x30b3:
                charTemp = "\uff7a";
                break;
            // ゴ→ｺﾞ
            case 0x30b4:
                charTemp = "\uff7a\uff9e";
                break;
            // サ→ｻ
            case 0x30b5:
                charTemp = "\uff7b";
                break;
            // ザ→ｻﾞ
            case 0x30b6:
                charTemp = "\uff7b\uff9e";
                break;
            // シ→ｼ
            case 0x30b7:
                charTemp = "\uff7c";
                break;
            // ジ→ｼﾞ
            case 0x30b8:
                charTemp = "\uff7c\uff9e";
                break;
            // ス→ｽ
            case 0x30b9:
                charTemp = "\uff7d";
                break;
            // ズ→ｽﾞ
            case 0x30ba:
                charTemp = "\uff7d\uff9e";
                break;
            // セ→ｾ
            case 0x30bb:
                charTemp = "\uff7e";
                break;
            // ゼ→ｾﾞ
            case 0x30bc:
                charTemp = "\uff7e\uff9e";
                break;
            // ソ→ｿ
            case 0x30bd:
                charTemp = "\uff7f";
                break;
            // ゾ→ｿﾞ
            case 0x30be:
                charTemp = "\uff7f\uff9e";
                break;
            // タ→ﾀ
            case 0x30bf:
                charTemp = "\uff80";
                break;
            // ダ→ﾀﾞ
            case 0x30c0:
                charTemp = "\uff80\uff9e";
                break;
            // チ→ﾁ
            case 0x30c1:
                charTemp = "\uff81";
                break;
            // ヂ→ﾁﾞ
            case 0x30c2:
                charTemp = "\uff81\uff9e";
                break;
            // ッ→ｯ
            case 0x30c3:
                charTemp = "\uff6f";
                break;
            // ツ→ﾂ
            case 0x30c4:
                charTemp = "\uff82";
                break;
            // ヅ→ﾂﾞ
            case 0x30c5:
                charTemp = "\uff82\uff9e";
                break;
            // テ→ﾃ
            case 0x30c6:
                charTemp = "\uff83";
                break;
            // デ→ﾃﾞ
            case 0x30c7:
                charTemp = "\uff83\uff9e";
                break;
            // ト→ﾄ
            case 0x30c8:
                charTemp = "\uff84";
                break;
            // ド→ﾄﾞ
            case 0x30c9:
                charTemp = "\uff84\uff9e";
                break;
            // ナ→ﾅ
            case 0x30ca:
                charTemp = "\uff85";
                break;
            // ニ→ﾆ
            case 0x30cb:
                charTemp = "\uff86";
                break;
            // ヌ→ﾇ
            case 0x30cc:
                charTemp = "\uff87";
                break;
            // ネ→ﾈ
            case 0x30cd:
                charTemp = "\uff88";
                break;
            // ノ→ﾉ
            case 0x30ce:
                charTemp = "\uff89";
                break;
            // ゛→ﾞ
            case 0x309b:
                // The standalone full-width voiced mark narrows to U+FF9E; a code point without
                // its own case is copied unchanged by the default branch.
                charTemp = "\uff9e";
                break;
            // 、
            case 0x3001:
                charTemp = "\uff64";
                break;
            // 。
            case 0x3002:
                charTemp = "\uff61";
                break;
            // 「→｢
            case 0x300c:
                charTemp = "\uff62";
                break;
            // 」→｣
            case 0x300d:
                charTemp = "\uff63";
                break;
            // ・→･
            case 0x30fb:
                charTemp = "\uff65";
                break;
            // 　→半角スペース
            case 0x3000:
                // The ideographic space becomes one ASCII space, the reverse of what toBig does
                // for ' '.
                charTemp = " ";
                break;
            // ー→ｰ
            case 0x30fc:
                charTemp = "\uff70";
                break;
            // ‘→`
            case 0x2018:
                // Typographic single quotes map to the ASCII backquote and apostrophe, and the
                // closing double quote below maps to the ASCII double quote.
                charTemp = "`";
                break;
            // ’→'
            case 0x2019:
                charTemp = "'";
                break;
            // 記号
            // ”→"
            case 0x201d:
                charTemp = "\"";
                break;
            // Each listed full-width symbol maps to the char 0xFEE0 below it, for example ！ U+FF01
            // to ! U+0021.
            case 0xff01:
                charTemp = "!";
                break;
            case 0xff03:
                charTemp = "#";
                break;
            case 0xff04:
                charTemp = "$";
                break;
            case 0xff05:
                charTemp = "%";
                break;
            case 0xff06:
                charTemp = "&";
                break;
            case 0xff08:
                charTemp = "(";
                break;
            case 0xff09:
                charTemp = ")";
                break;
            case 0xff0a:
                charTemp = "*";
                break;
            case 0xff0b:
                charTemp = "+";
                break;
            case 0xff0c:
                charTemp = ",";
                break;
            case 0xff0d:
                charTemp = "-";
                break;
            case 0xff0e:
                charTemp = ".";
                break;
            case 0xff0f:
                charTemp = "/";
                break;
            case 0xff1a:
                charTemp = ":";
                break;
            case 0xff1b:
                charTemp = ";";
                break;
            case 0xff1c:
                charTemp = "<";
                break;
            case 0xff1d:
                charTemp = "=";
                break;
            case 0xff1e:
                charTemp = ">";
                break;
            case 0xff1f:
                charTemp = "?";
                break;
            case 0xff20:
                charTemp = "@";
                break;
            case 0xff3e:
                charTemp = "^";
                break;
            case 0xff3f:
                charTemp = "_";
                break;
            case 0xff5b:
                charTemp = "{";
                break;
            case 0xff5c:
                charTemp = "|";
                break;
            case 0xff5d:
                charTemp = "}";
                break;

            // 数字
            case 0xff10:
                // All ten full-width digits U+FF10 to U+FF19 map to '0' to '9'.
                charTemp = "0";
                break;
            case 0xff11:
                charTemp = "1";
                break;
            case 0xff12:
                charTemp = "2";
                break;
            case 0xff13:
                charTemp = "3";
                break;
            case 0xff14:
                charTemp = "4";
                break;
            case 0xff15:
                charTemp = "5";
                break;
            case 0xff16:
                charTemp = "6";
                break;
            case 0xff17:
                charTemp = "7";
                break;
            case 0xff18:
                charTemp = "8";
                break;
            case 0xff19:
                charTemp = "9";
                break;

            // ￥→\
            case 0xffe5:
                // The full-width yen sign narrows to a backslash rather than to a yen sign.
                charTemp = "\\";
                break;
            // アルファベット（大文字）
            case 0xff2e:
                // Case order does not matter in a switch; N to Z here and A to M below together
                // cover all 26 full-width capitals U+FF21 to U+FF3A.
                charTemp = "N";
                break;
            case 0xff2f:
                charTemp = "O";
                break;
            case 0xff30:
                charTemp = "P";
                break;
            case 0xff31:
                charTemp = "Q";
                break;
            case 0xff32:
                charTemp = "R";
                break;
            case 0xff33:
                charTemp = "S";
                break;
            case 0xff34:
                charTemp = "T";
                break;
            case 0xff35:
                charTemp = "U";
                break;
            case 0xff36:
                charTemp = "V";
                break;
            case 0xff37:
                charTemp = "W";
                break;
            case 0xff38:
                charTemp = "X";
                break;
            case 0xff39:
                charTemp = "Y";
                break;
            case 0xff3a:
                charTemp = "Z";
                break;

            case 0xff21:
                charTemp = "A";
                break;
            case 0xff22:
                charTemp = "B";
                break;
            case 0xff23:
                charTemp = "C";
                break;
            case 0xff24:
                charTemp = "D";
                break;
            case 0xff25:
                charTemp = "E";
                break;
            case 0xff26:
                charTemp = "F";
                break;
            case 0xff27:
                charTemp = "G";
                break;
            case 0xff28:
                charTemp = "H";
                break;
            case 0xff29:
                charTemp = "I";
                break;
            case 0xff2a:
                charTemp = "J";
                break;
            case 0xff2b:
                charTemp = "K";
                break;
            case 0xff2c:
                charTemp = "L";
                break;
            case 0xff2d:
                charTemp = "M";
                break;

            // アルファベット（小文字）
            case 0xff41:
                // All 26 full-width lowercase letters U+FF41 to U+FF5A map to a to z.
                charTemp = "a";
                break;
            case 0xff42:
                charTemp = "b";
                break;
            case 0xff43:
                charTemp = "c";
                break;
            case 0xff44:
                charTemp = "d";
                break;
            case 0xff45:
                charTemp = "e";
                break;
            case 0xff46:
                charTemp = "f";
                break;
            case 0xff47:
                charTemp = "g";
                break;
            case 0xff48:
                charTemp = "h";
                break;
            case 0xff49:
                charTemp = "i";
                break;
            case 0xff4a:
                charTemp = "j";
                break;
            case 0xff4b:
                charTemp = "k";
                break;
            case 0xff4c:
                charTemp = "l";
                break;
            case 0xff4d:
                charTemp = "m";
                break;
            case 0xff4e:
                charTemp = "n";
                break;
            case 0xff4f:
                charTemp = "o";
                break;
            case 0xff50:
                charTemp = "p";
                break;
            case 0xff51:
                charTemp = "q";
                break;
            case 0xff52:
                charTemp = "r";
                break;
            case 0xff53:
                charTemp = "s";
                break;
            case 0xff54:
                charTemp = "t";
                break;
            case 0xff55:
                charTemp = "u";
                break;
            case 0xff56:
                charTemp = "v";
                break;
            case 0xff57:
                charTemp = "w";
                break;
            case 0xff58:
                charTemp = "x";
                break;
            case 0xff59:
                charTemp = "y";
                break;
            case 0xff5a:
                charTemp = "z";
                break;

            default:
                // Any code point without a case, such as half-width kana, kanji, hiragana or plain
                // ASCII, is appended unchanged, so text that is already narrow comes back as it
                // was.
                charTemp = new String(new char[] { (char) ch });
                break;
            }

            builder.append(charTemp);
        }

        return builder.toString();
    }

    /**
     * 半角→全角 (英数記号・スペース・カタカナ)
     */
    public static String toBig(String src) {
        // Unlike toSmall, a null src throws NullPointerException at src.length(); an empty src
        // gives an empty string.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < src.length(); i++) {
            char c = src.charAt(i);
            // Looks one char ahead so a following half-width mark can merge into the current
            // letter; 0 stands for the end of the string and matches no mark.
            char next = (i + 1 < src.length()) ? src.charAt(i + 1) : 0;
            // An ASCII space becomes the ideographic space U+3000.
            if (c == ' ') {
                sb.append('\u3000');
            } else if (c >= '!' && c <= '~') {
                // Printable ASCII '!' to '~' shifts by 0xFEE0 into the full-width block, so 'A'
                // U+0041 becomes Ａ U+FF21 and '~' becomes U+FF5E.
                sb.append((char) (c + 0xFEE0));
            } else if (c >= HALF_KANA_START && c < HALF_KANA_START + FULL_KANA.length()) {
                // The index is the offset from U+FF61; half-width ﾊ U+FF8A gives 41, which is ハ.
                char full = FULL_KANA.charAt(c - HALF_KANA_START);
                // ウ is checked first because ヴ U+30F4 is not ウ plus 1, so the code-point
                // arithmetic below would give the wrong letter.
                if (next == HALF_DAKUTEN && full == 'ウ') {
                    full = 'ヴ';
                    // Skips the consumed mark so it is not emitted again as a separate ゛.
                    i++;
                } else if (next == HALF_DAKUTEN && DAKUTEN_BASE.indexOf(full) >= 0) {
                    // The voiced form is the next code point; for ｶﾞ, カ U+30AB plus 1 gives ガ
                    // U+30AC.
                    full++;
                    i++;
                } else if (next == HALF_HANDAKUTEN && HANDAKUTEN_BASE.indexOf(full) >= 0) {
                    // The semi-voiced form is two code points on; for ﾊﾟ, ハ U+30CF plus 2 gives パ
                    // U+30D1.
                    full += 2;
                    i++;
                }
                // A mark after a letter that cannot take it, as in ｱﾞ, is not consumed; the next
                // pass maps it through FULL_KANA to the standalone ゛.
                sb.append(full);
            } else {
                // Everything else, including full-width chars and half-width chars outside U+FF61
                // to U+FF9F, is copied as is.
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * src 中の find をすべて repl に置き換えます (正規表現ではなく文字列として)
     */
    public static String myReplaceAll(String find, String repl, String src) {
        // An empty find would make String.replace insert repl before every char and at the end, so
        // src is returned unchanged instead; a null find or src throws NullPointerException.
        if (find.length() == 0) return src;
        // String.replace matches literally from left to right without overlap, so regex
        // metacharacters in find or repl need no escaping.
        return src.replace(find, repl);
    }
}
