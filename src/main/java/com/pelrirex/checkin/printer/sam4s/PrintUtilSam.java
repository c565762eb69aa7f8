/*
 * Builds Sam4s command buffers for one print job at a time and sends each through a
 * PrinterConnetion supplied by the caller. Each print method creates a fresh Sam4sBuilder for
 * printer_model, sets the text state it needs, appends text and images, feeds five lines, cuts,
 * sends, clears the buffer and returns the int from sendData unchanged. openDrawer sends only a
 * drawer command. No builder or connection is kept between calls, so the methods can be called in
 * any order. printer_model is read on every call, so changing it affects only later jobs.
 */
package com.pelrirex.checkin.printer.sam4s;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.pelrirex.checkin.model.dto.CCSlipDto;
import com.pelrirex.checkin.model.dto.ReceiptDto;
import com.pelrirex.checkin.printer.sam4s.connection.PrinterConnetion;
import com.pelrirex.checkin.util.ImageUtil;
import com.sam4s.printer.Sam4sBuilder;

import java.io.IOException;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class PrintUtilSam {
    /**
     * Model string passed to each new Sam4sBuilder; it is public and mutable, so a value set on
     * this instance applies to every later job.
     */
    public String printer_model;
    public final String tag_printer_name;


    public PrintUtilSam() {
        this.printer_model = "Gcube-102";
        tag_printer_name = "printername";
    }

    /**
     * Called after a bitmap has been added to the builder. A null bitmap is ignored, and any
     * exception from recycle is printed and swallowed so the print job continues.
     */
    private void disposeBitmap(Bitmap imgBM){
        if(imgBM != null){
            try {
                imgBM.recycle();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Prints an optional title and a body as one job. The title block is added only when title is
     * non-empty. isCenter picks align 1 over 0, and shouldBreakPage picks size 4x4 over 2x2; two
     * feed lines follow the title. Example: title "Attendance" with isCenter true and
     * shouldBreakPage false gives a title at align 1 and size 2x2, then the body.
     */
    public int printText(PrinterConnetion conn, String title, String content, boolean shouldBreakPage, boolean isCenter) throws IOException {
        final Sam4sBuilder mSam4sBuilder = new Sam4sBuilder(printer_model, 0);
        mSam4sBuilder.addTextFont(0);
        mSam4sBuilder.addTextPosition(0);
        mSam4sBuilder.addTextLineSpace(60);
        mSam4sBuilder.addTextLang(0);
        if (!StringUtils.isEmpty(title)) {
            if (isCenter) mSam4sBuilder.addTextAlign(1);
            else
                mSam4sBuilder.addTextAlign(0);
            if (shouldBreakPage) mSam4sBuilder.addTextSize(4, 4);
            else mSam4sBuilder.addTextSize(2, 2);
            mSam4sBuilder.addText(title);
            mSam4sBuilder.addFeedLine(2);
        }
        // Resets size, alignment and style after the title block, so the body always prints at 1x1
        // with align 0, whatever the title used.
        mSam4sBuilder.addTextSize(1, 1);
        mSam4sBuilder.addTextAlign(0);
        mSam4sBuilder.addTextStyle(false, false, false, 1);
        // content is added even when it is empty or when the title was skipped.
        mSam4sBuilder.addText(content);
        mSam4sBuilder.addFeedLine(5);
        mSam4sBuilder.addCut(0);
        // The value is returned exactly as sendData gives it; PrinterSam4s treats -1 as a failed
        // send.
        int result = conn.sendData(mSam4sBuilder);
        try {
            // Any exception from clearing the buffer is ignored, so the send result still reaches
            // the caller.
            mSam4sBuilder.clearCommandBuffer();
        } catch (Exception ex) {
        }

        return result;
    }

    /**
     * Sends a single cash-drawer command with arguments 0 and 70, with no text, feed or cut.
     */
    public int openDrawer(PrinterConnetion conn) throws IOException {
        final Sam4sBuilder mSam4sBuilder = new Sam4sBuilder(printer_model, 0);
        mSam4sBuilder.addOpenCashDrawer(0, 70);
        int result = conn.sendData(mSam4sBuilder);
        try {
            mSam4sBuilder.clearCommandBuffer();
        } catch (Exception ex) {
        }

        return result;
    }

    /**
     * Prints a whole receipt as one job in this order: logo, receiptInfo, each card slip (top
     * text, signature, bottom text), then the coupon image, then feed and cut. An image string is
     * skipped when it is empty or when ImageUtil.convertToBitmap returns null. The resized copy is
     * recycled right after addImageDeflate. getCcSlipDtos() must not return null; an empty list
     * adds no slip sections.
     */
    public int printReceipt(PrinterConnetion conn, ReceiptDto receiptDto) throws IOException {
        final Sam4sBuilder mSam4sBuilder = new Sam4sBuilder(printer_model, 0);
        mSam4sBuilder.addTextFont(0);
        mSam4sBuilder.addTextAlign(0);
        mSam4sBuilder.addTextPosition(0);
        mSam4sBuilder.addTextLineSpace(60);
        mSam4sBuilder.addTextLang(0);
        mSam4sBuilder.addTextSize(1, 1);
        mSam4sBuilder.addTextStyle(false, false, false, 1);
        if (!TextUtils.isEmpty(receiptDto.getLogo())) {
            Bitmap logo = ImageUtil.convertToBitmap(receiptDto.getLogo());
            if(logo != null){
                Bitmap resizedLogo = ImageUtil.resizeSignature(logo);
                // Width and height come from the resized bitmap, not the decoded one, so the
                // command matches the pixels being sent.
                mSam4sBuilder.addImageDeflate(resizedLogo, resizedLogo.getWidth(), resizedLogo.getHeight());
                disposeBitmap(resizedLogo);
            }
        }
        mSam4sBuilder.addText(receiptDto.getReceiptInfo());

        for (CCSlipDto ccSlipDto: receiptDto.getCcSlipDtos()) {
            mSam4sBuilder.addText(ccSlipDto.getTopText());
            if (!TextUtils.isEmpty(ccSlipDto.getSignature64())) {
                Bitmap receiptSignature = ImageUtil.convertToBitmap(ccSlipDto.getSignature64());
                if (receiptSignature != null) {
                    Bitmap resizedSignature = ImageUtil.resizeSignature(receiptSignature);
                    mSam4sBuilder.addImageDeflate(resizedSignature, resizedSignature.getWidth(), resizedSignature.getHeight());
                    disposeBitmap(resizedSignature);
                }
            }
            mSam4sBuilder.addText(ccSlipDto.getBottomText());
        }

        // The coupon goes after all the slips, just before the final feed and cut.
        if(!TextUtils.isEmpty(receiptDto.getCoupon())){
            Bitmap ticket = ImageUtil.convertToBitmap(receiptDto.getCoupon());
            if (ticket != null) {
                Bitmap resizedTicket = ImageUtil.resizeSignature(ticket);
                mSam4sBuilder.addImageDeflate(resizedTicket, resizedTicket.getWidth(), resizedTicket.getHeight());
                disposeBitmap(resizedTicket);
            }
        }
        mSam4sBuilder.addFeedLine(5);
        mSam4sBuilder.addCut(0);
        int result = conn.sendData(mSam4sBuilder);
        try {
            mSam4sBuilder.clearCommandBuffer();
        } catch (Exception ex) {
        }

        return result;
    }

    /**
     * Uses the same slip layout as printReceipt, but the receipt is plain text passed in and there
     * is no logo or coupon. slips must not be null; an empty list prints only the receipt text.
     */
    public int printReceiptWithSlip(PrinterConnetion conn, String receipt, List<CCSlipDto> slips) throws IOException {
        final Sam4sBuilder mSam4sBuilder = new Sam4sBuilder(printer_model, 0);
        mSam4sBuilder.addTextFont(0);
        mSam4sBuilder.addTextAlign(0);
        mSam4sBuilder.addTextPosition(0);
        mSam4sBuilder.addTextLineSpace(60);
        mSam4sBuilder.addTextLang(0);
        mSam4sBuilder.addTextSize(1, 1);
        mSam4sBuilder.addTextStyle(false, false, false, 1);
        mSam4sBuilder.addText(receipt);
        for (CCSlipDto ccSlipDto: slips) {
            mSam4sBuilder.addText(ccSlipDto.getTopText());
            if (!TextUtils.isEmpty(ccSlipDto.getSignature64())) {
                Bitmap receiptSignature = ImageUtil.convertToBitmap(ccSlipDto.getSignature64());
                if (receiptSignature != null) {
                    Bitmap resizedSignature = ImageUtil.resizeSignature(receiptSignature);
                    mSam4sBuilder.addImageDeflate(resizedSignature, resizedSignature.getWidth(), resizedSignature.getHeight());
                    try {
                        // Recycled only after it has been added to the builder, the same order
                        // disposeBitmap follows in printReceipt.
                        resizedSignature.recycle();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
            mSam4sBuilder.addText(ccSlipDto.getBottomText());
        }
        mSam4sBuilder.addFeedLine(5);
        mSam4sBuilder.addCut(0);
        int result = conn.sendData(mSam4sBuilder);
        try {
            mSam4sBuilder.clearCommandBuffer();
        } catch (Exception ex) {
        }

        return result;
    }

    /**
     * Prints one slip: top text, an optional signature at its own width and height, bottom text,
     * then feed and cut. The signature is not recycled here, so it stays the caller's to dispose.
     */
    public int printSlip(PrinterConnetion conn, String topText, String bottomText, Bitmap signature) throws IOException {
        final Sam4sBuilder mSam4sBuilder = new Sam4sBuilder(printer_model, 0);
        mSam4sBuilder.addTextFont(0);
        mSam4sBuilder.addTextAlign(0);
        mSam4sBuilder.addTextPosition(0);
        mSam4sBuilder.addTextLineSpace(60);
        mSam4sBuilder.addTextLang(0);
        mSam4sBuilder.addTextSize(1, 1);
        mSam4sBuilder.addTextStyle(false, false, false, 1);
        mSam4sBuilder.addText(topText);
        if (signature != null) {
            mSam4sBuilder.addImageDeflate(signature, signature.getWidth(), signature.getHeight());
        }
        mSam4sBuilder.addText(bottomText);
        mSam4sBuilder.addFeedLine(5);
        mSam4sBuilder.addCut(0);
        int result = conn.sendData(mSam4sBuilder);
        try {
            mSam4sBuilder.clearCommandBuffer();
        } catch (Exception ex) {
        }

        return result;
    }
}
