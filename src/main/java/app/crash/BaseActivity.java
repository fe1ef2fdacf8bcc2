package app.crash;

import android.app.Activity;

/**
 * Base of the tournament and theme store screens.
 */
public class BaseActivity extends Activity {
}
