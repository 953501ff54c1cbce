// Printer SDK type missing from the tree: the command templates PosPrinter fills in. Index 2 (and
// 3) of each template are the parameter bytes PosPrinter writes. ESC/POS where ESC/POS has the
// command; the authentication header and cursor command are vendor commands of these printers.
package com.pos.printer;

class CommandTable {
    /** ESC $ nL nH: absolute print position. */
    byte[] frameHeader = {0x1b, 0x24, 0x00, 0x00};
    /** GS ! n: character width (high nibble) and height (low nibble). */
    byte[] fontCode = {0x1d, 0x21, 0x00};
    /** ESC - n: underline. */
    byte[] underlineCmd = {0x1b, 0x2d, 0x00};
    /** ESC 4 n: italic. */
    byte[] italicCmd = {0x1b, 0x34, 0x00};
    /** ESC V n: 90 degree rotation in standard mode. */
    byte[] rotationCmd = {0x1b, 0x56, 0x00};
    /** ESC T n: print direction in page mode. */
    byte[] rotationCopy = {0x1b, 0x54, 0x00};
    /** GS B n: white/black reverse. */
    byte[] invertCmd = {0x1d, 0x42, 0x00};
    /** ESC { n: upside-down. */
    byte[] reverseCmd = {0x1b, 0x7b, 0x00};
    /** ESC G n: double-strike. */
    byte[] shadowCmd = {0x1b, 0x47, 0x00};
    /** ESC @: initialize. */
    byte[] resetCmd = {0x1b, 0x40};
    /** FS &: Chinese character mode, which the initialize leaves off. */
    byte[] resetTail = {0x1c, 0x26};
    /** ESC a n: justification. */
    byte[] alignCmd = {0x1b, 0x61, 0x00};
    /** GS L nL nH: left margin. */
    byte[] leftMarginCmd = {0x1d, 0x4c, 0x00, 0x00};
    /** GS w n: barcode module width. */
    byte[] barcodeHeader = {0x1d, 0x77, 0x02};
    /** GS h n: barcode height. */
    byte[] barcodeHeight = {0x1d, 0x68, (byte) 0xa2};
    /** GS H n: HRI character position. */
    byte[] hriPosition = {0x1d, 0x48, 0x00};
    /** GS f n: HRI font. */
    byte[] barcodeFont = {0x1d, 0x66, 0x00};
    /** GS k m n: barcode system m with n data bytes following. */
    byte[] barcodeData = {0x1d, 0x6b, 0x49, 0x00};
    /** GS k 'a' v r nL nH: QR code of version v, error level r, nL + nH * 256 data bytes. */
    byte[] qrParams = {0x1d, 0x6b, 0x61, 0x00, 0x00, 0x00, 0x00};
    /** GS ( k fn 67: QR module size. */
    byte[] qrHeaderA = {0x1d, 0x28, 0x6b, 0x03, 0x00, 0x31, 0x43, 0x03};
    /** GS ( k fn 69: QR error correction level ('0' to '3'). */
    byte[] qrHeaderB = {0x1d, 0x28, 0x6b, 0x03, 0x00, 0x31, 0x45, 0x30};
    /** GS ( k fn 80: store QR data, pL pH = data length + 3. */
    byte[] qrLengthCmd = {0x1d, 0x28, 0x6b, 0x00, 0x00, 0x31, 0x50, 0x30};
    /** GS ( k fn 81: print the stored QR code. */
    byte[] qrTrailer = {0x1d, 0x28, 0x6b, 0x03, 0x00, 0x31, 0x51, 0x30};
    /** ESC * 0 nL nH: one 8-dot single-density image line of 384 columns, data from offset 5. */
    byte[] frameTemplate = newFrameTemplate();
    /** Vendor authentication request; a 2-byte length and the challenge follow. */
    byte[] authHeader = {0x1f, 0x41, 0x55};
    /** GS V 66 n: feed and partial cut. */
    byte[] cutCmd = {0x1d, 0x56, 0x42, 0x00};
    /** Vendor cursor move to column x, line y. */
    byte[] cursorCmd = {0x1f, 0x24, 0x00, 0x00};
    /** GS w n: default barcode width. */
    byte[] barcodeWidthCmd = {0x1d, 0x77, 0x00};
    /** GS h n: default barcode height. */
    byte[] barcodeHeightCmd = {0x1d, 0x68, 0x00};
    /** GS ! n: character size. */
    byte[] textSizeCmd = {0x1d, 0x21, 0x00};
    /** GS W nL nH: print area width. */
    byte[] printWidthCmd = {0x1d, 0x57, 0x00, 0x00};

    private static byte[] newFrameTemplate() {
        byte[] frame = new byte[5 + 384];
        frame[0] = 0x1b;
        frame[1] = 0x2a;
        frame[2] = 0x00;
        frame[3] = (byte) (384 % 256);
        frame[4] = (byte) (384 / 256);
        return frame;
    }
}
