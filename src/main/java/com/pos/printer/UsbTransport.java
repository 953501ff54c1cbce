/*
 * Implements the Transport read and write calls over Android USB host bulk transfers. open picks
 * an interface with a bulk OUT endpoint, opens and claims it, and calls the listener if one is
 * set. close releases the interface and calls the listener again only if a connection was open.
 * write repeats 5000 ms bulk transfers until the whole range is sent, while read makes one bulk IN
 * transfer with the caller's timeout and may return fewer bytes than asked. Transfers return -1
 * when the needed endpoint or connection is absent, so open must succeed first.
 */
package com.pos.printer;

import android.annotation.TargetApi;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;

/*******************************************************************************
 * Android专用的USB设备服务
 ******************************************************************************/
@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
public class UsbTransport extends Transport
{
    private UsbManager usbManager = null;

    private UsbDevice usbDevice = null;

    private UsbInterface usbInterface = null;

    /**
     * The bulk OUT endpoint used by write; open fails unless one is found.
     */
    private UsbEndpoint outEndpoint = null;

    /**
     * The bulk IN endpoint used by read; open can succeed without one, and read then returns -1.
     */
    private UsbEndpoint inEndpoint = null;

    private UsbDeviceConnection connection = null;

    /**
     * Set by open after the interface is claimed and cleared by close; isOpen reports it.
     */
    private boolean connected = false;

    private StateListener listener = null;


    /***************************************************************************
     * 连接usb设备
     * 
     * @param manager
     *            usb管理器
     * @param device
     *            usb设备对象
     * @return true: 打开成功
     ***************************************************************************/
    public boolean open(UsbManager manager, UsbDevice device)
    {
        if ((manager == null) || (device == null))
        {
            return false;
        }

        usbManager = manager;
        usbDevice = device;

        // If permission was not granted beforehand, open fails without requesting it.
        if (!usbManager.hasPermission(usbDevice))
        {
            return false;
        }

        // 在设备上找端口
        usbInterface = null;
        // Scans the interfaces in order and stops at the first one with a bulk OUT endpoint;
        // within an interface, it stops once both directions are found. The endpoints are reset
        // for each interface, so a bulk IN endpoint from an interface without OUT is not kept.
        for (int i = 0; i < usbDevice.getInterfaceCount(); ++i)
        {
            usbInterface = usbDevice.getInterface(i);
            outEndpoint = null;
            inEndpoint = null;
            for (int j = 0; j < usbInterface.getEndpointCount(); ++j)
            {
                UsbEndpoint ep = usbInterface.getEndpoint(j);
                if ((ep.getDirection() == UsbConstants.USB_DIR_OUT)
                        && (ep.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK))
                {
                    // 输出端口
                    outEndpoint = ep;
                }
                else if ((ep.getDirection() == UsbConstants.USB_DIR_IN)
                        && (ep.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK))
                {
                    // 输入端口
                    inEndpoint = ep;
                }
                if ((outEndpoint != null) && (inEndpoint != null))
                {
                    break;
                }
            }
            if (outEndpoint != null)
            {
                break;
            }
        }

        // A device with no interfaces leaves usbInterface null.
        if (usbInterface == null)
        {
            return false;
        }
        if (outEndpoint == null)
        {
            return false;
        }

        connection = usbManager.openDevice(usbDevice);

        if (connection == null)
        {
            return false;
        }
        // Passing true for force lets Android detach a kernel driver that holds the interface; on
        // failure, the opened connection is closed again.
        if (!connection.claimInterface(usbInterface, true))
        {
            connection.close();
            return false;
        }

        connected = true;

        if (connected)
        {
            setConnectedState();
        }

        if (connected)
        {
            if (listener != null)
            {
                listener.onConnected();
            }
        }
        return true;
    }


    /***************************************************************************
     * 关闭usb设备连接.
     ***************************************************************************/
    public void close()
    {
        // The state is captured first so that onDisconnected fires only when a connection was
        // actually open.
        boolean isOpen = connected;

        if ((usbInterface != null) && (connection != null))
        {
            connection.releaseInterface(usbInterface);
            connection.close();
        }
        connected = false;

        if (isOpen)
        {
            if (listener != null)
            {
                listener.onDisconnected();
            }
        }
    }


    /**
     * Copies the requested slice into a new array because this bulkTransfer overload sends from
     * index 0. The transfer waits up to 5000 ms, and its result, a byte count or a negative error,
     * is returned as is.
     */
    private int bulkWrite(byte[] buffer, int offset, int bufferLength)
    {
        if (outEndpoint == null)
        {
            return -1;
        }
        if (connection == null)
        {
            return -1;
        }
        byte[] usbBuffer = new byte[bufferLength];
        System.arraycopy(buffer, offset, usbBuffer, 0, bufferLength);

        return connection.bulkTransfer(outEndpoint, usbBuffer, usbBuffer.length, 5000);
    }


    @Override
    public int write(byte[] buffer, int offset, int bufferLength)
    {
        // Repeats bulk transfers from the next unsent offset until bufferLength bytes are counted.
        // Any negative result returns -1 at once, even after part of the data has gone out.
        int transferredLength = 0;

        while (transferredLength < bufferLength)
        {
            int usbSentLength = bulkWrite(buffer, offset + transferredLength, bufferLength
                    - transferredLength);
            if (usbSentLength < 0)
            {
                return -1;
            }
            transferredLength += usbSentLength;
        }

        return transferredLength;
    }


    @Override
    public int read(byte[] buffer, int offset, int bufferLength, int timeoutMillis)
    {
        if (inEndpoint == null)
        {
            return -1;
        }

        if (connection == null)
        {
            return -1;
        }
        // Makes a single transfer. A negative result is returned without touching buffer;
        // otherwise the received bytes are copied in at offset.
        byte[] usbBuffer = new byte[bufferLength];

        int usbReceivedLength =
                connection.bulkTransfer(inEndpoint, usbBuffer, usbBuffer.length, timeoutMillis);

        if (usbReceivedLength < 0)
        {
            return usbReceivedLength;
        }
        System.arraycopy(usbBuffer, 0, buffer, offset, usbReceivedLength);

        return usbReceivedLength;
    }


    /***************************************************************************
     * 在已打开的连接上进行USB控制传输.
     * 
     * @param requestType
     *            请求类型
     * @param request
     *            请求
     * @param value
     *            此请求的数值参数
     * @param index
     *            此请求的索引值参数
     * @param buffer
     *            数据缓冲区
     * @param offset
     *            缓冲内容偏移
     * @param bufferLength
     *            缓冲数据长度
     * @return >=0: 实际传输数据量 &lt;0: 错误码
     ***************************************************************************/
    public int controlTransfer(int requestType, int request, int value, int index, byte[] buffer,
            int offset, int bufferLength)
    {
        // Requires an open connection; the arguments pass straight to
        // UsbDeviceConnection.controlTransfer.
        if (connection == null)
        {
            return -1;
        }

        return connection.controlTransfer(requestType, request, value, index, buffer, offset,
                bufferLength);
    }


    /***************************************************************************
     * 返回是否已连接.
     ***************************************************************************/
    @Override
    public boolean isOpen()
    {
        return connected;
    }


    /***************************************************************************
     * 设置状态监听器
     * 
     * @param stateListener
     *            监听器
     ***************************************************************************/
    public void setListener(StateListener stateListener)
    {
        listener = stateListener;
    }

}
