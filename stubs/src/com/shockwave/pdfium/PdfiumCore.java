// Stand-in for PdfiumCore of pdfium-android (com.shockwave.pdfium), replacing the served class: its renderer is a native
// library built for Android devices only, which can't run on this host. A renderer is not rebuilt here: the document's
// pages are read as the PDF file writes them, each /Type /Page object a page sized by its /MediaBox (or its parent's), at
// the screen's density, and each page is drawn blank (white). Only the members android-pdf-viewer calls are here; the
// served PdfDocument and Size are used as they are.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PdfiumCore {
    private static final Pattern OBJECT = Pattern.compile("(?s)\\d+\\s+\\d+\\s+obj(.*?)endobj");
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern MEDIA_BOX = Pattern.compile("/MediaBox\\s*\\[\\s*([-.\\d]+)\\s+([-.\\d]+)\\s+([-.\\d]+)\\s+([-.\\d]+)\\s*]");
    /** US Letter in points, for a page whose file gives no media box. */
    private static final float[] LETTER = {0, 0, 612, 792};

    private final int dpi;
    private final Map<PdfDocument, List<float[]>> pages = new WeakHashMap<>();

    public PdfiumCore(Context context) {
        dpi = context.getResources().getDisplayMetrics().densityDpi;
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        // The descriptor stays open with the document, as the native reader keeps it; it is not closed here.
        PdfDocument document = new PdfDocument();
        document.parcelFileDescriptor = fd;
        pages.put(document, pageBoxes(new FileInputStream(fd.getFileDescriptor()).readAllBytes()));
        return document;
    }

    /**
     * Each page's media box (x0, y0, x1, y1 in points) as the PDF file writes it: a /Type /Page object's own, else the
     * last one its file gives outside a page (its parent's), else US Letter. The host's renderer stand-in reads them too.
     */
    public static List<float[]> pageBoxes(byte[] file) throws IOException {
        String text = new String(file, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF")) {
            throw new IOException("file not in PDF format or corrupted");
        }
        List<float[]> boxes = new ArrayList<>();
        float[] inherited = LETTER;
        Matcher object = OBJECT.matcher(text);
        while (object.find()) {
            float[] box = mediaBox(object.group(1));
            if (PAGE.matcher(object.group(1)).find()) {
                boxes.add(box);
            } else if (box != null) {
                inherited = box;
            }
        }
        for (int i = 0; i < boxes.size(); i++) {
            if (boxes.get(i) == null) {
                boxes.set(i, inherited);
            }
        }
        return boxes;
    }

    private static float[] mediaBox(String object) {
        Matcher box = MEDIA_BOX.matcher(object);
        if (!box.find()) {
            return null;
        }
        float[] values = new float[4];
        for (int i = 0; i < 4; i++) {
            values[i] = Float.parseFloat(box.group(i + 1));
        }
        return values;
    }

    public int getPageCount(PdfDocument doc) {
        return pages.get(doc).size();
    }

    public long openPage(PdfDocument doc, int pageIndex) {
        doc.mNativePagesPtr.put(pageIndex, (long) pageIndex);
        return pageIndex;
    }

    /** The page's size in pixels at the screen's density (a point is 1/72 inch). */
    public Size getPageSize(PdfDocument doc, int index) {
        float[] box = pages.get(doc).get(index);
        return new Size(Math.round((box[2] - box[0]) * dpi / 72), Math.round((box[3] - box[1]) * dpi / 72));
    }

    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY, int drawSizeX,
                                 int drawSizeY, boolean renderAnnot) {
        bitmap.eraseColor(Color.WHITE);
    }

    /** A page drawn blank has no links. */
    public List<PdfDocument.Link> getPageLinks(PdfDocument doc, int pageIndex) {
        return new ArrayList<>();
    }

    public void closeDocument(PdfDocument doc) {
        pages.remove(doc);
        doc.mNativePagesPtr.clear();
        try {
            doc.parcelFileDescriptor.close();
        } catch (IOException ignored) {
        }
    }
}
