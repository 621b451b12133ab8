// Stand-in for the Gprinter SDK (com.gprinter), not served: a paired Bluetooth device is the printer, and what it prints is written out as text; EscCommand builds real ESC/POS bytes.
package com.gprinter.command;

public class GpCom {

    /**
     * Results of GpService calls, which return the ordinal.
     */
    public enum ERROR_CODE {
        SUCCESS, FAILED, TIMEOUT, INVALID_DEVICE_PARAMETERS, DEVICE_ALREADY_OPEN, INVALID_PORT_NUMBER,
        PORT_IS_NOT_OPEN, INVALID_BLUETOOTH_ADDRESS
    }

    public static String getErrorText(ERROR_CODE code) {
        switch (code) {
            case SUCCESS:
                return "成功";
            case TIMEOUT:
                return "超时";
            case INVALID_DEVICE_PARAMETERS:
                return "无效的设备参数";
            case DEVICE_ALREADY_OPEN:
                return "设备已经打开";
            case INVALID_PORT_NUMBER:
                return "无效的端口号";
            case PORT_IS_NOT_OPEN:
                return "端口未打开";
            case INVALID_BLUETOOTH_ADDRESS:
                return "无效的蓝牙地址";
            case FAILED:
            default:
                return "失败";
        }
    }
}
