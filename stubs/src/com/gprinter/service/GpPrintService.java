// Stand-in for the Gprinter SDK (com.gprinter), not served: no printer can be reached here, so ports never open; EscCommand builds real ESC/POS bytes.
package com.gprinter.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.IBinder;

import com.gprinter.aidl.GpService;
import com.gprinter.command.GpCom;
import com.gprinter.io.PortParameters;

/**
 * The printer service with no device behind it: a Bluetooth port with a valid address is tried
 * and fails, other port types are refused, and every port stays closed.
 */
public class GpPrintService extends Service {
    public static final int MAX_PRINTER_CNT = 20;
    /** Command type reported for a printer: ESC/POS. */
    public static final int COMMAND_ESC = 0;
    /** Status bit: the printer is offline. */
    public static final int STATE_OFFLINE = 1;

    private final GpService.Stub binder = new GpService.Stub() {
        @Override
        public int openPort(int printerId, int portType, String deviceName, int portNumber) {
            GpCom.ERROR_CODE result;
            if (printerId < 0 || printerId >= MAX_PRINTER_CNT) {
                result = GpCom.ERROR_CODE.INVALID_PORT_NUMBER;
            } else if (portType != PortParameters.BLUETOOTH) {
                result = GpCom.ERROR_CODE.INVALID_DEVICE_PARAMETERS;
            } else if (deviceName == null || !BluetoothAdapter.checkBluetoothAddress(deviceName)) {
                result = GpCom.ERROR_CODE.INVALID_BLUETOOTH_ADDRESS;
            } else {
                result = GpCom.ERROR_CODE.FAILED;
            }
            return result.ordinal();
        }

        @Override
        public void closePort(int printerId) {
        }

        @Override
        public int getPrinterCommandType(int printerId) {
            return COMMAND_ESC;
        }

        @Override
        public int queryPrinterStatus(int printerId, int timeout) {
            return STATE_OFFLINE;
        }

        @Override
        public int sendEscCommand(int printerId, String b64) {
            return GpCom.ERROR_CODE.PORT_IS_NOT_OPEN.ordinal();
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
