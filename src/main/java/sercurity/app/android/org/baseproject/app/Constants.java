/*
 * Shared constants; STATE tells whether an operation succeeded or failed.
 */
package sercurity.app.android.org.baseproject.app;

public class Constants {

    public enum STATE {
        SUCCESS, FAIL
    }
}
