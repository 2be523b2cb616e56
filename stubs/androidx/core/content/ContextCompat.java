/*
 * Stand-in for androidx.core.content.ContextCompat (the registry serves androidx only as .aar):
 * just getSystemService, handed on to the framework's Context.getSystemService(Class).
 */
package androidx.core.content;

import android.content.Context;

public class ContextCompat {
    public static <T> T getSystemService(Context context, Class<T> serviceClass) {
        return context.getSystemService(serviceClass);
    }
}
