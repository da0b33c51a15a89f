package android.print;

import android.content.Context;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Writes what a PrintDocumentAdapter (a WebView's) prints to a PDF file instead of a printer:
 * the adapter lays the document out with the given attributes, then writes all pages to the
 * file. It sits in android.print because the adapter's result callbacks can only be made here.
 */
public class PdfPrint {

    /** Told once the PDF is written. */
    public interface OnPdfCompeted {
        void onCompeted();
    }

    private final PrintAttributes printAttributes;
    private OnPdfCompeted onPdfCompeted;

    public PdfPrint(PrintAttributes printAttributes) {
        this.printAttributes = printAttributes;
    }

    public void setOnPdfCreateListener(OnPdfCompeted onPdfCompeted) {
        this.onPdfCompeted = onPdfCompeted;
    }

    /** Prints to fileName in the folder path (made when missing). */
    public void print(PrintDocumentAdapter printAdapter, File path, String fileName) {
        path.mkdirs();
        try {
            print(printAdapter, ParcelFileDescriptor.open(new File(path, fileName),
                    ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE | ParcelFileDescriptor.MODE_READ_WRITE));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /** Prints to the document the user picked (a content Uri). */
    public void print(PrintDocumentAdapter printAdapter, Uri uri, Context context) {
        try {
            print(printAdapter, context.getContentResolver().openFileDescriptor(uri, "w"));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void print(final PrintDocumentAdapter printAdapter, final ParcelFileDescriptor output) {
        printAdapter.onLayout(null, printAttributes, null, new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                printAdapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, output, new CancellationSignal(),
                        new PrintDocumentAdapter.WriteResultCallback() {
                            @Override
                            public void onWriteFinished(PageRange[] pages) {
                                super.onWriteFinished(pages);
                                try {
                                    output.close();
                                } catch (java.io.IOException e) {
                                    e.printStackTrace();
                                }
                                if (onPdfCompeted != null) {
                                    onPdfCompeted.onCompeted();
                                }
                            }
                        });
            }
        }, null);
    }
}
