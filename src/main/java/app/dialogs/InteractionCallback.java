package app.dialogs;

/**
 * Told when a downloaded archive has been unpacked (ZipInstaller.unzip), on the handler's thread.
 */
public interface InteractionCallback {
    void onFinished();
}
