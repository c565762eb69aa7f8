/*
 * Receipt content held as three strings (logo, receiptInfo, coupon) plus a list of CCSlipDto
 * entries.
 */
package com.pelrirex.checkin.model.dto;

import java.util.ArrayList;
import java.util.List;

public class ReceiptDto {

    /**
     * The strings start empty, not null, so they can be joined or printed without a null check.
     */
    public String logo ="";

    public String receiptInfo ="";

    public String coupon ="";

    public List<CCSlipDto> ccSlipDtos;

    /**
     * The slip list also starts empty. setCcSlipDtos or direct assignment to the public field can
     * still replace it with null.
     */
    public ReceiptDto() {
        ccSlipDtos = new ArrayList<>();
    }

    public List<CCSlipDto> getCcSlipDtos() {
        return ccSlipDtos;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getLogo() {
        return logo;
    }

    public String getReceiptInfo() {
        return receiptInfo;
    }

    public void setCcSlipDtos(List<CCSlipDto> ccSlipDtos) {
        this.ccSlipDtos = ccSlipDtos;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setReceiptInfo(String receiptInfo) {
        this.receiptInfo = receiptInfo;
    }
}
