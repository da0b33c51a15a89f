// Stands in for the 58 mm writer of the "am.util.printer" printer library (not served).
package am.util.printer;

import java.io.IOException;

public class PrinterWriter58mm extends PrinterWriter {
    public PrinterWriter58mm(int parting, int width) throws IOException {
        super(parting, width);
    }
}
