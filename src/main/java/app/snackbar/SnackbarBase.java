/*
 * Abstract subtype of ShowTargetCallback that adds no members.
 */
package app.snackbar;

public abstract class SnackbarBase extends ShowTargetCallback {

}
