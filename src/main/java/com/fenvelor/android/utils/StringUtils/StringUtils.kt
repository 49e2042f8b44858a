/*
 * Removes trailing zeros from the fraction part of a numeric string, and drops the dot when no
 * fraction digits remain.
 */
package com.fenvelor.android.utils.StringUtils

/**
 * 文字列関連のライブラリクラス
 */
object StringUtils {

    /**
     * ゼロサプレス
     *
     * @param string データ3.0000等
     * @return 3
     */
    fun ZeroSuppress(string: String): String {

        // For example, " 3.0500 " becomes ["3", "0500"], and only the first two parts are used.
        val sArr = string.trim().split(".").toTypedArray()

        if (sArr.isEmpty()) return ""
        if (sArr.size == 1) {
            return sArr[0].trim()
        }

        // "0500" becomes "05", which gives "3.05". "0000" becomes "", which gives "3".
        val sDecNo = RtrimZero(sArr[1].trim())

        if (sDecNo.isEmpty()) {
            return sArr[0].trim()
        } else {
            return sArr[0].trim() + "." + sDecNo
        }
    }

    /**
     * 文字列の右から0を取る
     *
     * @param szDec 文字列
     * @return 値
     */
    private fun RtrimZero(szDec: String): String {

        var iEnd: Int = szDec.length - 1
        if (iEnd < 0) return ""

        // The scan runs from the right and keeps everything up to and including the first non-zero
        // character. If every character is zero, it returns "".
        for (i in iEnd downTo 0) {

            if (szDec[i] != '0') {
                iEnd = i + 1
                return szDec.substring(0, iEnd)
            }
        }

        return ""
    }
}
