/*
 * Builds printer command byte sequences, writes them through the current Transport channel, and
 * for a few calls reads replies back from it. Bitmap printing resizes the image and converts it to
 * one byte per pixel by grayscale or dither conversion. It then packs each pixel row into its own
 * raster command with a 1D 76 30 header. Text, barcode, QR, alignment and similar setters check
 * their arguments and return silently on bad input; otherwise they patch parameter bytes into
 * arrays held by the shared CommandTable and send them in a single write. Because those arrays are
 * modified in place, a value stored by one call stays there for the next call that sends the same
 * array. The query and authentication methods write a request, then read with timeouts, and report
 * success only when exact byte counts arrive.
 */
package com.pos.printer;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.UnsupportedEncodingException;

public class PosPrinter
{
    private static final String TAG = "Pos";

    /**
     * 打印设备的命令通道.
     */
    public Transport channel = new Transport();

    /**
     * 指令表.
     */
    private CommandTable commands = new CommandTable();


    /**
     * 设置新的通道
     *
     * @param channel 输入一个Transport对象
     */
    public void setChannel(Transport channel)
    {
        // Replaces the channel that all later commands are written to; nothing is checked here, so
        // a null channel fails only on the next write.
        this.channel = channel;
    }


    /***************************************************************************
     * 将灰度像素压缩成点阵, 整幅图像一个光栅指令.
     ***************************************************************************/
    private byte[] packRasterBits(byte[] graybits, int width, int align)
    {
        // Packs the whole image under one raster header. Bytes 4–5 hold the byte width and bytes
        // 6–7 the row count, both low byte first. Each output byte gathers eight consecutive
        // pixels, with the first pixel in bit 7. Every input value must be 0 or 1, because it
        // indexes the two-entry tables and the eighth pixel is added as is. Example: width 384
        // with 100 rows gives header bytes 30 00 64 00 and 4800 data bytes.
        int[] b0 = { 0, 0x80 }; // gray to binary converter
        int[] b1 = { 0, 0x40 };
        int[] b2 = { 0, 0x20 };
        int[] b3 = { 0, 0x10 };
        int[] b4 = { 0, 0x08 };
        int[] b5 = { 0, 0x04 };
        int[] b6 = { 0, 0x02 };

        int height = graybits.length / width;

        byte[] printBits = new byte[graybits.length / 8 + 8]; // raster mode data
        printBits[0] = 0x1d;
        printBits[1] = 0x76;
        printBits[2] = 0x30;
        printBits[3] = (byte) (align & 0x01);
        printBits[4] = (byte) ((width / 8) % 256);
        printBits[5] = (byte) ((width / 8) / 256);
        printBits[6] = (byte) (height % 256);
        printBits[7] = (byte) (height / 256);

        // j advances eight pixels per output byte; the loop is bounded by the output length, which
        // is graybits.length / 8 rounded down.
        for (int i = 8, j = 0; i < printBits.length; ++i, j += 8)
        {
            // convert gray-scale value to binary value
            printBits[i] = (byte) (b0[graybits[j + 0]] + b1[graybits[j + 1]] + b2[graybits[j + 2]]
                    + b3[graybits[j + 3]] + b4[graybits[j + 4]] + b5[graybits[j + 5]]
                    + b6[graybits[j + 6]] + graybits[j + 7]);
        }

        return printBits;
    }


    /***************************************************************************
     * 将灰度像素压缩成点阵, 每行一个光栅指令. see {@link #packRasterBits(byte[], int, int)}
     ***************************************************************************/
    private byte[] packRasterRows(byte[] graybits, int width, int align)
    {
        // Same bit packing as packRasterBits, but each pixel row gets its own 8-byte header with a
        // height of 1, so every row becomes a separate raster command of width/8 + 8 bytes.
        // Example: width 384 with 2 rows gives two blocks of 56 bytes, 112 in total.
        int[] b0 = { 0, 0x80 }; // gray to binary converter
        int[] b1 = { 0, 0x40 };
        int[] b2 = { 0, 0x20 };
        int[] b3 = { 0, 0x10 };
        int[] b4 = { 0, 0x08 };
        int[] b5 = { 0, 0x04 };
        int[] b6 = { 0, 0x02 };

        int height = graybits.length / width;

        byte[] printBits = new byte[(width / 8 + 8) * height]; // raster mode data
        // ioff moves by one packed row in pixels and joff by one header plus one row of data; for
        // widths that are multiples of 8 these equal the width and the block size.
        for (int y = 0, ioff = 0, joff = 0; y < height; ++y, ioff += width / 8 * 8, joff += width / 8 + 8)
        {
            printBits[joff + 0] = 0x1d;
            printBits[joff + 1] = 0x76;
            printBits[joff + 2] = 0x30;
            printBits[joff + 3] = (byte) (align & 0x01);
            printBits[joff + 4] = (byte) ((width / 8) % 256);
            printBits[joff + 5] = (byte) ((width / 8) / 256);
            printBits[joff + 6] = 1;
            printBits[joff + 7] = 0;

            for (int i = 0, j = ioff; i < width / 8; ++i, j += 8)
            {
                // convert gray-scale value to binary value
                printBits[joff + 8 + i] =
                        (byte) (b0[graybits[j + 0]] + b1[graybits[j + 1]] + b2[graybits[j + 2]]
                                + b3[graybits[j + 3]] + b4[graybits[j + 4]] + b5[graybits[j + 5]]
                                + b6[graybits[j + 6]] + graybits[j + 7]);
            }
        }

        return printBits;
    }


    /***************************************************************************
     * 取位图像素并灰度化
     ***************************************************************************/
    private byte[] toGrayscaleBytes(Bitmap image)
    {
        // Reads every pixel into an ARGB array using the bitmap width as stride, then lets
        // ImageConverter.grayscale fill one byte per pixel; the packers index with these bytes and
        // require each to be 0 or 1.
        int[] argb = new int[image.getWidth() * image.getHeight()];
        byte[] graybits = new byte[image.getWidth() * image.getHeight()];

        image.getPixels(argb, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());

        ImageConverter.grayscale(argb, image.getWidth(), image.getHeight(), graybits);

        return graybits;
    }


    /***************************************************************************
     * 打印位图. 位图缩放至打印宽度后灰度化, 按行打包成光栅指令发送.
     * 
     * @param image
     *            位图对象
     * @param width
     *            打印宽度(像素), 向上取整为8的倍数
     * @param align
     *            光栅模式, 仅取最低位
     ***************************************************************************/
    public void printBitmap(Bitmap image, int width, int align)
    {
        // Rounds the print width up to a multiple of 8 and scales the height by the same ratio,
        // also rounded up to a multiple of 8. Example: width 380 and a 200×100 image give width
        // 384 and height (100·384/200 + 7)/8·8 = 192.
        width = (width + 7) / 8 * 8;
        int height = (image.getHeight() * width / image.getWidth() + 7) / 8 * 8;
        image = ImageConverter.resize(image, width, height);
        image = ImageConverter.toArgb(image);
        byte[] graybits = toGrayscaleBytes(image);
        byte[] printBits = packRasterRows(graybits, width, align);
        channel.write(printBits, 0, printBits.length);
    }


    private byte[] toDitheredBytes(Bitmap image)
    {
        // Same pixel read as toGrayscaleBytes, but ImageConverter.dither produces the per-pixel
        // bytes, which packRasterRows then reads as 0 or 1.
        int[] argb = new int[image.getWidth() * image.getHeight()];
        byte[] graybits = new byte[image.getWidth() * image.getHeight()];

        image.getPixels(argb, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());

        ImageConverter.dither(argb, image.getWidth(), image.getHeight(), graybits);

        return graybits;
    }


    /***************************************************************************
     * 打印位图, 使用抖动算法(dither). 宽度不同时先缩放至打印宽度.
     * 
     * @param image
     *            位图对象
     * @param width
     *            打印宽度(像素), 向上取整为8的倍数
     * @param align
     *            光栅模式, 仅取最低位
     ***************************************************************************/
    public void printDitheredBitmap(Bitmap image, int width, int align)
    {
        // Width and height are derived as in printBitmap, but the image is resized only when its
        // width differs from the rounded print width. An image already at that width keeps its own
        // height, which need not be a multiple of 8; for example, a 384×250 image becomes 250
        // one-row commands.
        width = (width + 7) / 8 * 8;
        int height = (image.getHeight() * width / image.getWidth() + 7) / 8 * 8;
        if (image.getWidth() != width)
        {
            image = ImageConverter.resize(image, width, height);
        }
        image = ImageConverter.toArgb(image);
        byte[] graybits = toDitheredBytes(image);
        byte[] printBits = packRasterRows(graybits, width, align);
        channel.write(printBits, 0, printBits.length);
    }


    /***************************************************************************
     * 设置字体样式并打印.
     * 
     * @param text
     *            要打印的文本, 不能为空.
     * @param charsetName
     *            目标字符集, 例如"GBK".
     * @param fontIndex
     *            写入帧头的数值(0-65535)
     * @param widthIndex
     *            宽度序号(0-7)
     * @param heightIndex
     *            高度序号(0-7)
     * @param underline
     *            下划线(0-4), 仅为0或1时发送下划线指令.
     * @param mask
     *            其它字体样式的控制位: 第3位, 第7-8位, 第9位, 第10位, 第12位.
     ***************************************************************************/
    public void printStyledText(String text, String charsetName, int fontIndex, int widthIndex,
            int heightIndex, int underline, int mask)
    {
        // Every check uses non-short-circuit |, so all comparisons run and a null text throws on
        // text.length(). Any out-of-range value, or empty text, returns without writing anything.
        if ((fontIndex > 65535) | (fontIndex < 0) | (widthIndex > 7) | (widthIndex < 0)
                | (heightIndex > 7) | (heightIndex < 0) | (underline < 0) | (underline > 4)
                | (text.length() == 0))
            return;
        // 帧头
        commands.frameHeader[2] = (byte) (fontIndex % 256);
        // fontIndex is split low byte first into header bytes 2–3; printBarcode rewrites the same
        // header array.
        commands.frameHeader[3] = (byte) (fontIndex / 256);

        // 宽度,高度
        byte[] wd = { 0x00, 0x10, 0x20, 0x30, 0x40, 0x50, 0x60, 0x70 };
        byte[] ht = { 0x00, 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07 };
        // The width index goes in the high nibble and the height index in the low nibble:
        // widthIndex 2 and heightIndex 3 give 0x23.
        commands.fontCode[2] = (byte) (wd[widthIndex] + ht[heightIndex]);

        // 下划线
        byte[] undrl = commands.underlineCmd;
        // Values 2–4 pass validation, but the underline command is replaced by an empty array, so
        // no underline command is sent.
        if ((underline == 0) || (underline == 1))
        {
            undrl[2] = (byte) underline;
        }
        else
        {
            undrl = new byte[0];
        }

        // 其它特性
        commands.italicCmd[2] = (byte) ((mask >> 3) & 1);
        commands.rotationCmd[2] = (byte) ((mask >> 7) & 3);
        commands.rotationCopy[2] = commands.rotationCmd[2];
        commands.invertCmd[2] = (byte) ((mask >> 9) & 1);
        commands.reverseCmd[2] = (byte) ((mask >> 10) & 1);
        commands.shadowCmd[2] = (byte) ((mask >> 12) & 1);

        // 字符集
        byte[] content;
        try
        {
            // An unknown charset returns silently, but the header and style bytes above are
            // already stored in the shared table.
            content = text.getBytes(charsetName);
        }
        catch (UnsupportedEncodingException e)
        {
            return;
        }

        // 合成数组
        byte[] sendBytes = PacketUtil.concat(new byte[][] { commands.frameHeader,
                commands.fontCode, undrl, commands.italicCmd, commands.rotationCmd,
                commands.rotationCopy, commands.invertCmd, commands.reverseCmd, commands.shadowCmd,
                content });
        channel.write(sendBytes, 0, sendBytes.length);
    }


    /***************************************************************************
     * 复位打印机
     ***************************************************************************/
    public void resetPrinter()
    {
        byte[] printBuf = PacketUtil.concat(new byte[][] { commands.resetCmd, commands.resetTail });

        channel.write(printBuf, 0, printBuf.length);
    }


    /***************************************************************************
     * 设置对齐方式
     * 
     * @param align
     *            0 至 2
     ***************************************************************************/
    public void setAlignment(int align)
    {
        byte[] alignBuf;
        // Out-of-range values return without sending; valid ones overwrite byte 2 of the shared
        // alignment command, which is then sent as is.
        if (align < 0 || align > 2)
        {
            return;
        }
        alignBuf = commands.alignCmd;
        alignBuf[2] = (byte) align;
        channel.write(alignBuf, 0, alignBuf.length);
    }


    /***************************************************************************
     * 设置左边距
     * 
     * @param leftMargin
     *            左边距, 0 至 255
     ***************************************************************************/
    public void setLeftMargin(int leftMargin)
    {
        byte[] leftMarginBuf;
        // The 0–255 range matches the single parameter byte the margin is written into.
        if (leftMargin < 0 || leftMargin > 255)
        {
            return;
        }

        leftMarginBuf = commands.leftMarginCmd;
        leftMarginBuf[2] = (byte) leftMargin;

        channel.write(leftMarginBuf, 0, leftMarginBuf.length);
    }


    /***************************************************************************
     * 打印条形码, 内容以GBK编码.
     * 
     * @param content
     *            条型码的主体内容.
     * @param length
     *            写入帧头的数值, 0 至 65535.
     * @param kind
     *            条型码种类, 对应字符{’A’ …. ’I’}.
     * @param width
     *            宽度, 2 至 6.
     * @param height
     *            高度, 1 至 255.
     * @param showChars
     *            字符显示, 仅取最低位.
     * @param type
     *            字体, 仅取低两位.
     ***************************************************************************/
    public void printBarcode(String content, int length, int kind, int width,
            int height, int showChars, int type)
    {
        // Validation uses non-short-circuit |. kind must be 65–73, the character codes 'A' to 'I'.
        // showChars and type are not range-checked; they are masked below instead.
        if (length < 0 | length > 65535 | kind < 65 | kind > 73 | width < 2 | width > 6 | height < 1
                | height > 255)
            return; // parameters invalid

        byte[] barcodeContent;
        try
        {
            // Content is always encoded as GBK; a null content throws here, after validation has
            // passed.
            barcodeContent = content.getBytes("GBK");
        }
        catch (UnsupportedEncodingException e)
        {
            return;
        }
        // 打印帧头
        commands.frameHeader[2] = (byte) (length % 256);
        commands.frameHeader[3] = (byte) (length / 256);

        // 数据区参数
        commands.barcodeHeader[2] = (byte) width;

        commands.barcodeHeight[2] = (byte) height;
        commands.hriPosition[2] = (byte) (showChars & 1);
        commands.barcodeFont[2] = (byte) (type & 3);

        commands.barcodeData[2] = (byte) kind;
        // The content length is stored in a single byte, so the cast keeps only its low 8 bits:
        // 300 bytes would be sent as 44.
        commands.barcodeData[3] = (byte) barcodeContent.length;
        // 合成数组
        byte[] printBuf = PacketUtil.concat(
                new byte[][] { commands.frameHeader, commands.barcodeHeader, commands.barcodeHeight,
                        commands.hriPosition, commands.barcodeFont, commands.barcodeData,
                        barcodeContent });
        channel.write(printBuf, 0, printBuf.length);
    }


    /***************************************************************************
     * 打印QR码, 内容以GBK编码.
     * 
     * @param content
     *            QR码的主体内容.
     * @param width
     *            QR码边长(2-6)
     * @param version
     *            版本(0-16)
     * @param level
     *            纠错等级(1-4)
     ***************************************************************************/
    public void printQrCode(String content, int width, int version, int level)
    {
        // Width and level use non-short-circuit checks and version a separate check; any failure
        // returns without writing.
        if ((width < 2) | (width > 6) | (level < 1) | (level > 4))
            return; // parameters invalid
        if (version < 0 || version > 16)
        {
            return; // 版本必需在0至16之间
        }
        byte[] contentBytes;
        try
        {
            contentBytes = content.getBytes("GBK");
        }
        catch (UnsupportedEncodingException e)
        {
            return;
        }
        // 第一组参数
        commands.barcodeHeader[2] = (byte) width;
        // 第二组参数
        commands.qrParams[3] = (byte) version;
        commands.qrParams[4] = (byte) level;

        // The content length goes in bytes 5–6, low byte first and masked to 16 bits: 300 bytes
        // give 0x2C, 0x01.
        commands.qrParams[5] = (byte) (contentBytes.length & 0xff);
        commands.qrParams[6] = (byte) ((contentBytes.length & 0xff00) >> 8);

        // 合成数组
        byte[] printBuf = PacketUtil.concat(
                new byte[][] { commands.barcodeHeader, commands.qrParams, contentBytes });

        channel.write(printBuf, 0, printBuf.length);
    }


    /***************************************************************************
     * 打印QR码2, 内容以GBK编码.
     * 
     * @param content
     *            QR码的主体内容.
     * @param width
     *            QR码边长(2-6)
     * @param version
     *            版本(0-16)
     * @param level
     *            纠错等级(1-4)
     ***************************************************************************/
    public void printQrCodeExtended(String content, int width, int version,
            int level)
    {
        if ((width < 2) | (width > 6) | (level < 1) | (level > 4))
            return; // parameters invalid
        if (version < 0 || version > 16)
        {
            return; // 版本必需在0至16之间
        }
        byte[] contentBytes;
        try
        {
            contentBytes = content.getBytes("GBK");
        }
        catch (UnsupportedEncodingException e)
        {
            return;
        }
        commands.barcodeHeader[2] = (byte) width;
        // The version goes into byte 7 of the first header and the level into byte 7 of the
        // second, offset by 47, so levels 1–4 become 48–51.
        commands.qrHeaderA[7] = (byte) version;
        commands.qrHeaderB[7] = (byte) (level + 47);
        // The length field counts the content plus 3, low byte first: 10 content bytes give 0x0D,
        // 0x00. qrTrailer follows the content in the packet.
        commands.qrLengthCmd[3] = (byte) ((contentBytes.length + 3) & 0xff);
        commands.qrLengthCmd[4] = (byte) (((contentBytes.length + 3) & 0xff00) >> 8);
        // 合成数组
        byte[] printBuf = PacketUtil.concat(new byte[][] { commands.barcodeHeader,
                commands.qrHeaderA, commands.qrHeaderB, commands.qrLengthCmd, contentBytes,
                commands.qrTrailer });

        channel.write(printBuf, 0, printBuf.length);
    }


    /***************************************************************************
     * 将数据写入帧模板(从偏移5开始)并发送.
     * 
     * @param imageData
     *            要写入的数据
     ***************************************************************************/
    public void sendImageData(byte[] imageData)
    {
        // Copies the data into the shared frameTemplate from index 5 on and sends the whole
        // template, whatever the data length. Bytes beyond the data keep the values from the table
        // or from earlier calls. Data longer than the template length minus 5 throws
        // ArrayIndexOutOfBoundsException.
        byte[] frameBuf = commands.frameTemplate;

        for (int i = 0; i < imageData.length; ++i)
        {
            frameBuf[i + 5] = imageData[i];
        }
        channel.write(frameBuf, 0, frameBuf.length);
    }


    /***************************************************************************
     * 验证密钥是否正确
     * 
     * @param key
     *            密钥
     * @return 密钥正确返回真 or 错误返回假
     ***************************************************************************/
    public boolean authenticate(byte[] key)
    {
        byte[] sendBuf;
        byte[] randomBuf;
        byte[] receiveBuf = new byte[5];
        byte[] decryptBuf;
        Cipher cip;

        // 生成准备验证的一段随机数
        randomBuf = PacketUtil.randomBytes(8);
        byte[] frameLenBuf =
                new byte[] { (byte) (randomBuf.length & 0xff), (byte) ((randomBuf.length >> 8) & 0xff) };
        sendBuf = PacketUtil.concat(new byte[][] { commands.authHeader, frameLenBuf, randomBuf });
        channel.write(sendBuf, 0, sendBuf.length);

        // 等待1秒
        if (channel.read(receiveBuf, 0, 5, 1000) != 5)
        {
            return false;
        }

        // 分配新的数据
        int dataLength = 0;
        // Bytes 3–4 of that header give the payload length, low byte first; for example, 10 00
        // means 16 bytes. The payload is then read with another 1000 ms timeout and must arrive in
        // full in that single read.
        dataLength = (receiveBuf[3] & 0xff) + ((receiveBuf[4] & 0xff) << 8);
        decryptBuf = new byte[dataLength];
        if (channel.read(decryptBuf, 0, dataLength, 1000) != dataLength)
        {
            return false;
        }

        // 解密缓冲
        byte[] buffer = new byte[decryptBuf.length + 1];
        // 开始解密
        cip = new Cipher();
        // Decrypts the payload with a Cipher keyed by the caller's key into a buffer one byte
        // longer than the payload.
        cip.setKey(key);
        cip.decrypt(decryptBuf, buffer, decryptBuf.length);

        // Succeeds only when the first 8 decrypted bytes equal the challenge; on a mismatch, both
        // are logged as hex at verbose level.
        boolean ret = PacketUtil.regionEquals(randomBuf, 0, buffer, 0, randomBuf.length);

        if (!ret)
        {
            Log.v("Pos random", PacketUtil.toHex(randomBuf));
            Log.v("Pos decryp", PacketUtil.toHex(buffer));
        }
        return ret;
    }


    /***************************************************************************
     * 切纸命令
     ***************************************************************************/
    public void cutPaper()
    {
        // Sends the stored cut command unchanged.
        byte[] cmd = commands.cutCmd;
        channel.write(cmd, 0, cmd.length);
    }


    /***************************************************************************
     * 移动光标.
     * 
     * @param x
     *            x坐标, 0-255
     * @param y
     *            y坐标, 0-255
     ***************************************************************************/
    public void setCursorPosition(int x, int y)
    {
        byte[] cmd;

        // x and y must each fit in one byte; they go into bytes 2 and 3 of the shared cursor
        // command.
        if ((x < 0) | (x > 255) | (y < 0) | (y > 255))
        {
            return;
        }

        cmd = commands.cursorCmd;
        cmd[2] = (byte) x;
        cmd[3] = (byte) y;
        channel.write(cmd, 0, cmd.length);
    }


    /***************************************************************************
     * 设置默认的条形码大小.
     * 
     * @param width
     *            默认的宽, 0 ~ 15
     * @param height
     *            默认的高, 0 ~ 10, 16 ~ 19
     ***************************************************************************/
    public void setBarcodeSize(int width, int height)
    {
        // & binds tighter than |, so the height test rejects values below 0, above 19, and 11–15.
        // Accepted heights are 0–10 and 16–19, and accepted widths are 0–15.
        if ((width < 0) | (width > 15) | ((height < 0) | (height > 19) | (height > 10) & (height < 16)))
        {
            return;
        }

        commands.barcodeWidthCmd[2] = (byte) width;
        commands.barcodeHeightCmd[2] = (byte) height;
        // The width and height commands are sent together in one write.
        byte[] cmd = PacketUtil.concat(new byte[][] { commands.barcodeWidthCmd, commands.barcodeHeightCmd });
        channel.write(cmd, 0, cmd.length);
    }


    /***************************************************************************
     * 设置文字大小
     * 
     * @param size
     *            0 至 255
     ***************************************************************************/
    public void setTextSize(int size)
    {
        if ((size > 255) | (size < 0))
        {
            return;
        }

        commands.textSizeCmd[2] = (byte) size;
        byte[] cmd = commands.textSizeCmd;
        channel.write(cmd, 0, cmd.length);
    }


    /***************************************************************************
     * 设置打印宽度
     * 
     * @param width
     *            打印宽度, 0 至 65535
     ***************************************************************************/
    public void setPrintWidth(int width)
    {
        if ((width > 65535) | (width < 0))
        {
            return;
        }
        // The width is split low byte first into bytes 2–3: 384 gives 0x80, 0x01.
        byte lowBits = (byte) (width % 256);
        byte highBits = (byte) (width / 256);
        commands.printWidthCmd[2] = lowBits;
        commands.printWidthCmd[3] = highBits;
        byte[] printWidthCmd = commands.printWidthCmd;
        channel.write(printWidthCmd, 0, printWidthCmd.length);
    }


    /***************************************************************************
     * 发送状态查询指令 1D 72 01 并读取一个字节的应答, 最多发送3次.
     * 
     * @param dataBlock
     *            接收应答的缓冲
     * @param timeout
     *            读取超时
     * @return true: 收到一个字节
     * @see #sendRealtimeWithRetry
     ***************************************************************************/
    public boolean sendWithRetry(byte[] dataBlock, int timeout)
    {
        byte[] handshakeCmd = new byte[] { 0x1d, 0x72, (byte) 0x01 };

        // Reads with a 10 ms timeout until a read returns less than a full 1024-byte buffer,
        // discarding replies left from earlier commands so that the next byte read answers this
        // query.
        byte[] dummy = new byte[1024];

        // 放弃缓冲内容
        while (channel.read(dummy, 0, dummy.length, 10) == dummy.length);
        // 发送查询并读取应答
        for (int i = 3; i > 0; --i)
        {
            // Makes up to three write/read attempts. Only dataBlock[0] is filled, and any read
            // count other than 1, including an error, counts as a failed attempt.
            channel.write(handshakeCmd, 0, handshakeCmd.length);
            if (channel.read(dataBlock, 0, 1, timeout) == 1)
                return true;
        }

        return false;
    }


    /***************************************************************************
     * 发送实时状态查询指令 10 04 01 并读取一个字节的应答, 最多发送3次.
     * 
     * @param dataBlock
     *            接收应答的缓冲
     * @param timeout
     *            读取超时
     * @return true, 收到一个字节
     * @see #sendWithRetry
     * @see #queryStatus
     ***************************************************************************/
    public boolean sendRealtimeWithRetry(byte[] dataBlock, int timeout)
    {
        // Same drain and three-attempt loop as sendWithRetry, sending 10 04 01 instead of 1D 72
        // 01.
        byte[] handshakeCmd = new byte[] { 0x10, 0x04, 0x01 };

        byte[] dummy = new byte[1024];

        // 放弃缓冲内容
        while (channel.read(dummy, 0, dummy.length, 10) == dummy.length);
        // 发送查询并读取应答
        for (int i = 3; i > 0; --i)
        {
            channel.write(handshakeCmd, 0, handshakeCmd.length);
            if (channel.read(dataBlock, 0, 1, timeout) == 1)
                return true;
        }

        return false;
    }


    /***************************************************************************
     * 查询打印机状态. 同时发送 1D 72 01 和 10 04 01 两条查询指令, 最多发送3次, 应答内容被丢弃.
     * 
     * @param timeout
     *            读取超时
     * @return true, 收到一个字节
     ***************************************************************************/
    public boolean queryStatus(int timeout)
    {
        // Both query commands go out in one 6-byte write; the single reply byte is read into dummy
        // and discarded, so only its arrival is reported.
        byte[] handshakeCmd = new byte[] { 0x1d, 0x72, 0x01, 0x10, 0x04, 0x01 };
        byte[] dummy = new byte[1024];
        // 放弃缓冲内容
        while (channel.read(dummy, 0, dummy.length, 10) == dummy.length);
        // 发送查询并读取应答
        for (int i = 3; i > 0; --i)
        {
            channel.write(handshakeCmd, 0, handshakeCmd.length);
            if (channel.read(dummy, 0, 1, timeout) == 1)
                return true;
        }
        return false;
    }


    /***************************************************************************
     * 向打印机发送数据帧. 数据帧定义为<code>[0x1f, 0x52, len_h, len_l, ...]</code>.
     * 
     * @param dataBlock
     *            数据区域
     * @param offset
     *            数据区域在该数组中的偏移
     * @param length
     *            发送长度
     * @return true, 整个数据帧已写出.
     ***************************************************************************/
    public boolean sendDataFrame(byte[] dataBlock, int offset, int length)
    {
        // The length header is high byte first, unlike the low-byte-first fields elsewhere in this
        // class: 300 gives 0x01, 0x2C. Only the low 16 bits of length are kept.
        byte[] head =
                new byte[] { 0x1f, 0x52, (byte) ((length >> 8) & 0xff), (byte) (length & 0xff) };

        byte[] frame = new byte[head.length + length];

        System.arraycopy(head, 0, frame, 0, head.length);
        // The data is copied into a new frame after the header, so offset + length must lie within
        // dataBlock.
        System.arraycopy(dataBlock, offset, frame, head.length, length);

        int sentSize = channel.write(frame, 0, frame.length);

        // Success requires the transport to report the whole frame as written, header included.
        return sentSize == frame.length;
    }

}
