package com.pelrirex.checkin.helper;

import com.pelrirex.checkin.model.KeyPadType;

import java.math.BigDecimal;

/**
 * Keypad input rules. STRING and PASSWORD keep every digit as typed (leading zeros matter in
 * activation codes and phone numbers); INTEGER drops leading zeros; DECIMAL stays parseable by
 * Double.parseDouble, with at most one point and two decimals. Length caps are the caller's.
 */
public final class KeyPadHelper {

    private KeyPadHelper() {
    }

    public static String onNumberClicked(KeyPadType type, String current, int digit) {
        String value = current == null ? "" : current;
        if (type == KeyPadType.DECIMAL) {
            int point = value.indexOf('.');
            if (point >= 0 && value.length() - point > 2) {
                return value;
            }
        }
        value = value + digit;
        if (type == KeyPadType.INTEGER || type == KeyPadType.DECIMAL) {
            while (value.length() > 1 && value.charAt(0) == '0' && value.charAt(1) != '.') {
                value = value.substring(1);
            }
        }
        return value;
    }

    /** Backspace: drops the last character. */
    public static String onRightAuxButtonClicked(KeyPadType type, String current) {
        if (current == null || current.isEmpty()) {
            return "";
        }
        return current.substring(0, current.length() - 1);
    }

    /** Decimal point: added once; an empty value becomes "0.". */
    public static String onLeftAuxButtonClicked(String current) {
        String value = current == null ? "" : current;
        if (value.contains(".")) {
            return value;
        }
        return value.isEmpty() ? "0." : value + ".";
    }

    public static String defaultValue(KeyPadType type, double value) {
        if (type == KeyPadType.INTEGER) {
            return value == 0 ? "" : String.valueOf((long) value);
        }
        if (type == KeyPadType.DECIMAL) {
            return value == 0 ? "" : BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
        }
        return "";
    }
}
