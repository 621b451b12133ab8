// Stand-in for the Gprinter SDK (com.gprinter), not served: a paired Bluetooth device is the printer, and what it prints is written out as text; EscCommand builds real ESC/POS bytes.
package com.gprinter.command;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

/**
 * Collects ESC/POS commands as bytes; getCommand() gives them in order.
 */
public class EscCommand {

    public enum ENABLE {
        OFF(0), ON(1);
        private final int value;

        ENABLE(int value) {
            this.value = value;
        }
    }

    public enum FONT {
        FONTA(0), FONTB(1);
        private final int value;

        FONT(int value) {
            this.value = value;
        }
    }

    public enum JUSTIFICATION {
        LEFT(0), CENTER(1), RIGHT(2);
        private final int value;

        JUSTIFICATION(int value) {
            this.value = value;
        }
    }

    public enum HRI_POSITION {
        NO_PRINT(0), ABOVE(1), BELOW(2), ABOVE_AND_BELOW(3);
        private final int value;

        HRI_POSITION(int value) {
            this.value = value;
        }
    }

    /** International character sets of ESC R. */
    public enum CHARACTER_SET {
        USA(0), FRANCE(1), GERMANY(2), UK(3), DENMARK_I(4), SWEDEN(5), ITALY(6), SPAIN_I(7), JAPAN(8),
        NORWAY(9), DENMARK_II(10), SPAIN_II(11), LATIN_AMERCIA(12), KOREAN(13), SLOVENIA(14), CHINA(15);
        private final int value;

        CHARACTER_SET(int value) {
            this.value = value;
        }
    }

    private static final String DEFAULT_CHARSET = "GB2312";

    private final Vector<Byte> command = new Vector<>();

    public Vector<Byte> getCommand() {
        return command;
    }

    /** ESC 3 n: line spacing of n dots. */
    public void addSetLineSpacing(byte n) {
        add(0x1B, 0x33, n);
    }

    /** ESC d n: print the buffer and feed n lines. */
    public void addPrintAndFeedLines(byte n) {
        add(0x1B, 0x64, n);
    }

    /** ESC R n. */
    public void addSelectInternationalCharacterSet(CHARACTER_SET set) {
        add(0x1B, 0x52, set.value);
    }

    /** FS &: two-byte (Chinese) character mode. */
    public void addSelectKanjiMode() {
        add(0x1C, 0x26);
    }

    /** ESC a n. */
    public void addSelectJustification(JUSTIFICATION justification) {
        add(0x1B, 0x61, justification.value);
    }

    /** ESC ! n: font, emphasis, double height, double width and underline in one mode byte. */
    public void addSelectPrintModes(FONT font, ENABLE emphasized, ENABLE doubleHeight, ENABLE doubleWidth, ENABLE underline) {
        int mode = font.value
                | (emphasized.value << 3)
                | (doubleHeight.value << 4)
                | (doubleWidth.value << 5)
                | (underline.value << 7);
        add(0x1B, 0x21, mode);
    }

    /** Text in GB2312, the printer's character set for Chinese. */
    public void addText(String text) {
        addText(text, DEFAULT_CHARSET);
    }

    public void addText(String text, String charsetName) {
        if (text == null || text.isEmpty()) return;
        try {
            for (byte b : text.getBytes(charsetName)) command.add(b);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException("unsupported charset " + charsetName, e);
        }
    }

    /** GS H n: where the human-readable digits of a barcode go. */
    public void addSelectPrintingPositionForHRICharacters(HRI_POSITION position) {
        add(0x1D, 0x48, position.value);
    }

    /** GS h n: barcode height in dots. */
    public void addSetBarcodeHeight(byte height) {
        add(0x1D, 0x68, height);
    }

    /** GS w n: barcode module width (2 to 6). */
    public void addSetBarcodeWidth(byte width) {
        add(0x1D, 0x77, width);
    }

    /**
     * GS k 73 n d1..dn: a CODE128 barcode. Content without its own code set prefix ({A, {B or {C)
     * is printed in code set B.
     */
    public void addCODE128(String content) {
        if (content == null || content.isEmpty()) return;
        String data = content.startsWith("{") ? content : "{B" + content;
        byte[] bytes;
        try {
            bytes = data.getBytes("US-ASCII");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        if (bytes.length > 255) return;
        add(0x1D, 0x6B, 73, bytes.length);
        for (byte b : bytes) command.add(b);
    }

    /**
     * GS v 0 m xL xH yL yH d1..dk: the bitmap scaled to nWidth dots (rounded up to a whole byte),
     * in black and white, mode m (0 normal, 1 double width, 2 double height, 3 both).
     */
    public void addRastBitImage(Bitmap bitmap, int nWidth, int nMode) {
        if (bitmap == null || nWidth <= 0 || bitmap.getWidth() <= 0) return;
        int width = (nWidth + 7) / 8 * 8;
        int height = Math.max(1, bitmap.getHeight() * width / bitmap.getWidth());
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        int bytesPerRow = width / 8;
        add(0x1D, 0x76, 0x30, nMode & 0x03, bytesPerRow & 0xFF, (bytesPerRow >> 8) & 0xFF, height & 0xFF, (height >> 8) & 0xFF);
        for (int y = 0; y < height; y++) {
            for (int xb = 0; xb < bytesPerRow; xb++) {
                int b = 0;
                for (int bit = 0; bit < 8; bit++) {
                    if (isDark(scaled.getPixel(xb * 8 + bit, y))) b |= 0x80 >> bit;
                }
                command.add((byte) b);
            }
        }
    }

    private static boolean isDark(int pixel) {
        if (Color.alpha(pixel) < 128) return false;
        int luminance = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
        return luminance < 128;
    }

    private void add(int... bytes) {
        for (int b : bytes) command.add((byte) b);
    }
}
