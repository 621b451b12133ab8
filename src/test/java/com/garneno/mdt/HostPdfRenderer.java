package com.garneno.mdt;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host's PDF renderer (android.graphics.pdf.PdfRenderer and its Page), whose native part this host
 * can't run. A renderer is not rebuilt: the pages are read as the PDF file writes them, each /Type /Page object a page
 * sized in points by its /MediaBox (or its parent's), as the pdfium stand-in reads them (PdfiumCore.pageBoxes), and a
 * page is rendered blank, leaving the bitmap as it is.
 */
@Implements(PdfRenderer.class)
public class HostPdfRenderer {
    @RealObject
    private PdfRenderer renderer;
    /** Each page's width and height in points. */
    private final List<int[]> pages = new ArrayList<>();
    /** The descriptor read from, which the renderer owns as the host's does: close() closes it. */
    private ParcelFileDescriptor input;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        this.input = input;
        for (float[] box : com.shockwave.pdfium.PdfiumCore.pageBoxes(new FileInputStream(input.getFileDescriptor()).readAllBytes())) {
            pages.add(new int[]{Math.round(box[2] - box[0]), Math.round(box[3] - box[1])});
        }
    }

    @Implementation
    protected int getPageCount() {
        return pages.size();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        PdfRenderer.Page page = ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, renderer), ClassParameter.from(int.class, index));
        ((Page) Shadow.extract(page)).size = pages.get(index);
        return page;
    }

    @Implementation
    protected void close() {
        try {
            input.close();
        } catch (IOException e) {
            // closed quietly, as the host's renderer closes it
        }
    }

    @Implements(PdfRenderer.Page.class)
    public static class Page {
        private int[] size;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
        }

        @Implementation
        protected int getWidth() {
            return size[0];
        }

        @Implementation
        protected int getHeight() {
            return size[1];
        }

        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
        }

        @Implementation
        protected void close() {
        }
    }
}
