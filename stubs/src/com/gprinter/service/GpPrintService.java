// Stand-in for the Gprinter SDK (com.gprinter), not served: a paired Bluetooth device is the printer, and what it prints is written out as text; EscCommand builds real ESC/POS bytes.
package com.gprinter.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.IBinder;
import android.util.Base64;

import com.gprinter.aidl.GpService;
import com.gprinter.command.GpCom;
import com.gprinter.io.PortParameters;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;

/**
 * The printer service with a paired Bluetooth device as its printer: a Bluetooth port to the address of a device the
 * adapter has bonded opens and tells the app so (the connect-status broadcast of a valid printer), the printer is online
 * while its port is open, and the ESC/POS commands sent to an open port are printed as the printer would print them:
 * text in the character set the commands select (GBK in Chinese character mode), barcodes as their readable text,
 * images as a mark. Each page goes to standard output, and the last one to target/printer/receipt.txt. Other port
 * types, invalid or unpaired addresses and closed ports fail.
 */
public class GpPrintService extends Service {
    public static final int MAX_PRINTER_CNT = 20;
    /** Command type reported for a printer: ESC/POS. */
    public static final int COMMAND_ESC = 0;
    /** Status: the printer is online. */
    public static final int STATE_ONLINE = 0;
    /** Status bit: the printer is offline. */
    public static final int STATE_OFFLINE = 1;
    /** The broadcast of a port's connection state, with the state and the printer's id. */
    public static final String ACTION_CONNECT_STATUS = "action.connect.status";
    public static final String CONNECT_STATUS = "connect.status";
    public static final String PRINTER_ID = "printer.id";
    /** Connection state: the port is open to a valid printer. */
    public static final int STATE_VALID_PRINTER = 5;
    /** Where the last page printed is kept. */
    private static final File RECEIPT = new File("target/printer/receipt.txt");

    /** The Bluetooth address each printer's port is open to, or null while it is closed. */
    private final String[] ports = new String[MAX_PRINTER_CNT];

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
            } else if (ports[printerId] != null) {
                result = GpCom.ERROR_CODE.DEVICE_ALREADY_OPEN;
            } else if (!paired(deviceName)) {
                result = GpCom.ERROR_CODE.FAILED;
            } else {
                ports[printerId] = deviceName;
                sendBroadcast(new Intent(ACTION_CONNECT_STATUS)
                        .putExtra(CONNECT_STATUS, STATE_VALID_PRINTER)
                        .putExtra(PRINTER_ID, printerId));
                result = GpCom.ERROR_CODE.SUCCESS;
            }
            return result.ordinal();
        }

        @Override
        public void closePort(int printerId) {
            if (printerId >= 0 && printerId < MAX_PRINTER_CNT) ports[printerId] = null;
        }

        @Override
        public int getPrinterCommandType(int printerId) {
            return COMMAND_ESC;
        }

        @Override
        public int queryPrinterStatus(int printerId, int timeout) {
            return isOpen(printerId) ? STATE_ONLINE : STATE_OFFLINE;
        }

        @Override
        public int sendEscCommand(int printerId, String b64) {
            if (!isOpen(printerId)) return GpCom.ERROR_CODE.PORT_IS_NOT_OPEN.ordinal();
            String page = print(Base64.decode(b64, Base64.DEFAULT));
            System.out.println("printer " + printerId + " (" + ports[printerId] + ") printed:\n" + page);
            try {
                RECEIPT.getParentFile().mkdirs();
                Files.write(RECEIPT.toPath(), page.getBytes(Charset.forName("UTF-8")));
            } catch (IOException e) {
                return GpCom.ERROR_CODE.FAILED.ordinal();
            }
            return GpCom.ERROR_CODE.SUCCESS.ordinal();
        }
    };

    private boolean isOpen(int printerId) {
        return printerId >= 0 && printerId < MAX_PRINTER_CNT && ports[printerId] != null;
    }

    private static boolean paired(String address) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) return false;
        for (BluetoothDevice device : adapter.getBondedDevices()) {
            if (address.equalsIgnoreCase(device.getAddress())) return true;
        }
        return false;
    }

    /**
     * What a printer prints for the commands: text runs decoded in the character set the commands select (code page 437,
     * or GBK once FS & selects Chinese characters), line feeds, barcodes as their readable text when ESC H prints it,
     * images as a mark; the other commands of EscCommand only set how it looks, and their parameters are skipped.
     */
    private static String print(byte[] data) {
        StringBuilder page = new StringBuilder();
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        boolean kanji = false;
        int hri = 0;
        int i = 0;
        while (i < data.length) {
            int b = data[i] & 0xFF;
            int command = i + 1 < data.length ? data[i + 1] & 0xFF : -1;
            if (b != 0x1B && b != 0x1C && b != 0x1D) {
                if (b != 0x0D) text.write(b);
                i++;
                continue;
            }
            page.append(new String(text.toByteArray(), Charset.forName(kanji ? "GBK" : "IBM437")));
            text.reset();
            if (b == 0x1C) {
                // FS & and FS . switch Chinese characters on and off.
                if (command == 0x26) kanji = true;
                if (command == 0x2E) kanji = false;
                i += 2;
            } else if (b == 0x1B && command == 0x64) {
                // ESC d n: print and feed n lines.
                int lines = i + 2 < data.length ? data[i + 2] & 0xFF : 0;
                for (int n = 0; n < lines; n++) page.append('\n');
                i += 3;
            } else if (b == 0x1D && command == 0x48) {
                hri = i + 2 < data.length ? data[i + 2] & 0x03 : 0;
                i += 3;
            } else if (b == 0x1D && command == 0x6B && i + 3 < data.length && (data[i + 2] & 0xFF) >= 65) {
                // GS k m n d1..dn; CODE128 data starts with its code set ({A, {B or {C).
                int length = data[i + 3] & 0xFF;
                String barcode = new String(data, i + 4, Math.min(length, data.length - i - 4), Charset.forName("US-ASCII"));
                if ((data[i + 2] & 0xFF) == 73 && barcode.startsWith("{")) barcode = barcode.substring(2);
                page.append("[barcode]\n");
                if (hri != 0) page.append(barcode).append('\n');
                i += 4 + length;
            } else if (b == 0x1D && command == 0x76 && i + 7 < data.length) {
                // GS v 0 m xL xH yL yH: a raster image of x bytes by y dots.
                int width = (data[i + 4] & 0xFF) | (data[i + 5] & 0xFF) << 8;
                int height = (data[i + 6] & 0xFF) | (data[i + 7] & 0xFF) << 8;
                page.append("[image ").append(width * 8).append('x').append(height).append("]\n");
                i += 8 + width * height;
            } else {
                // ESC 3/R/a/!, GS h/w: one parameter each.
                i += 3;
            }
        }
        page.append(new String(text.toByteArray(), Charset.forName(kanji ? "GBK" : "IBM437")));
        return page.toString();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
