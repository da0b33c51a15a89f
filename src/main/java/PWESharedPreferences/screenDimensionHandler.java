package PWESharedPreferences;

import android.content.Context;
import android.util.DisplayMetrics;

/** Records the screen's size in pixels when a payment screen opens. */
public class screenDimensionHandler {

    public screenDimensionHandler(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        context.getSharedPreferences("PWEScreenDimension", Context.MODE_PRIVATE).edit()
                .putInt("width", metrics.widthPixels).putInt("height", metrics.heightPixels).apply();
    }
}
