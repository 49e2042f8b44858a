/*
 * Mutable pair of a text value and an int code; the one-argument constructor sets code to 0.
 */
package webview.loader;

public final class ResultHolder {
    public String text;
    public int code;

    public ResultHolder() {
    }

    public ResultHolder(String text) {
        this.text = text;
        this.code = 0;
    }
}
