/*
 * Plain holder for one emoticon: drawable resource id, token text and drawable name. A fresh
 * instance has resId 0 and null text, which FaceManager uses as a blank padding cell.
 */
package com.welvivio.teachercert.view.customview.face;

public class Emoticon {
    private int    resId;
    private String text;

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    private String drawableName;

    public String getDrawableName() {
        return drawableName;
    }

    public void setDrawableName(String drawableName) {
        this.drawableName = drawableName;
    }
}
