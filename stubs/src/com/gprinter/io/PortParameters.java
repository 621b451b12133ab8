// Stand-in for the Gprinter SDK (com.gprinter), not served: a paired Bluetooth device is the printer, and what it prints is written out as text; EscCommand builds real ESC/POS bytes.
package com.gprinter.io;

public class PortParameters {
    public static final int BLUETOOTH = 4;

    private String bluetoothAddr = "";
    private int portType;
    private boolean portOpenState;

    public String getBluetoothAddr() {
        return bluetoothAddr;
    }

    public void setBluetoothAddr(String bluetoothAddr) {
        this.bluetoothAddr = bluetoothAddr;
    }

    public int getPortType() {
        return portType;
    }

    public void setPortType(int portType) {
        this.portType = portType;
    }

    public boolean getPortOpenState() {
        return portOpenState;
    }

    public void setPortOpenState(boolean portOpenState) {
        this.portOpenState = portOpenState;
    }
}
