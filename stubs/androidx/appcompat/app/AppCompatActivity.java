/*
 * Stand-in for androidx.appcompat.app.AppCompatActivity (the registry serves androidx only as
 * .aar): the code names it only as a type, so it is a plain Activity.
 */
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
