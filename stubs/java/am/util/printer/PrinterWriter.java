// Stands in for the ESC/POS writer of the "am.util.printer" printer library (not served): builds printer bytes.
package am.util.printer;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/** Collects ESC/POS commands for a printer whose paper is {@code width} dots wide. */
public abstract class PrinterWriter {
    private final int parting;
    private final int width;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    /** parting: the most raster rows sent in one block; width: dots per printed line. */
    protected PrinterWriter(int parting, int width) throws IOException {
        this.parting = parting > 0 ? parting : 255;
        this.width = width;
        out.write(new byte[] {0x1B, 0x40}); // ESC @ : initialise
    }

    public void setAlignCenter() throws IOException {
        out.write(new byte[] {0x1B, 0x61, 1}); // ESC a 1
    }

    /** The image as raster blocks (GS v 0), scaled down to the paper width, at most {@code parting} rows each. */
    public ArrayList<byte[]> getImageByte(Bitmap image) {
        Bitmap bitmap = image;
        if (bitmap.getWidth() > width) {
            bitmap = Bitmap.createScaledBitmap(image, width, Math.max(1, image.getHeight() * width / image.getWidth()), true);
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight(), rowBytes = (w + 7) / 8;
        ArrayList<byte[]> blocks = new ArrayList<>();
        for (int top = 0; top < h; top += parting) {
            int rows = Math.min(parting, h - top);
            byte[] block = new byte[8 + rowBytes * rows];
            block[0] = 0x1D; block[1] = 0x76; block[2] = 0x30; block[3] = 0;
            block[4] = (byte) rowBytes; block[5] = (byte) (rowBytes >> 8);
            block[6] = (byte) rows; block[7] = (byte) (rows >> 8);
            for (int y = 0; y < rows; y++) {
                for (int x = 0; x < w; x++) {
                    int c = bitmap.getPixel(x, top + y);
                    int grey = (Color.red(c) * 30 + Color.green(c) * 59 + Color.blue(c) * 11) / 100;
                    if (Color.alpha(c) > 127 && grey < 128) block[8 + y * rowBytes + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
            blocks.add(block);
        }
        return blocks;
    }

    /** The commands collected so far (alignment and the like), and closes the writer. */
    public byte[] getDataAndClose() throws IOException {
        out.close();
        return out.toByteArray();
    }
}
