/*
 * Holds one slip's top text, bottom text and signature64. ReceiptDto keeps a list of these, and
 * all three strings stay null until set.
 */
package com.pelrirex.checkin.model.dto;

public class CCSlipDto {

    public String topText;
    public String bottomText;
    public String signature64;

    public String getBottomText() {
        return bottomText;
    }

    public String getSignature64() {
        return signature64;
    }

    public String getTopText() {
        return topText;
    }

    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
    }

    public void setSignature64(String signature64) {
        this.signature64 = signature64;
    }

    public void setTopText(String topText) {
        this.topText = topText;
    }
}
