// Stands in for the 80 mm writer of the "am.util.printer" printer library (not served).
package am.util.printer;

import java.io.IOException;

public class PrinterWriter80mm extends PrinterWriter {
    public PrinterWriter80mm(int parting, int width) throws IOException {
        super(parting, width);
    }
}
