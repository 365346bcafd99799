package com.cyratro.translate;

import android.app.Activity;

/**
 * Base class of every screen.
 */
public class Act extends Activity {
}
