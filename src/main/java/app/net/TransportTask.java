/*
 * Runs one transport event, chosen by kind, on the thread TaskExecutor supplies. Kinds 0 to 2
 * receive a TransportListener: they report post errors, pass incoming text or binary data to its
 * owner, or report poll errors. Kinds 3 to 6 receive a ProductBuilder whose owner is an
 * InviteModelToken: they open the connection, emit decoded text or binary packets, or report
 * websocket errors. Any other kind wraps this task and hands it to TaskExecutor.executeLater.
 */
package app.net;

import bytes.HandlerCallback;

import callbacks.ProductBuilder;

import emitter.SocketEmitter;

import engine.BuddiesInviteContext;
import engine.InviteButtonHolder;

import parser.PacketParser;

import threads.TaskExecutor;

import java.util.Map;
import java.util.logging.Logger;

public final class TransportTask implements Runnable {
    // selects which transport event this task delivers
    public final int kind;
    public final Object owner;
    /**
     * Depending on kind this is an Object[] of event arguments, a header Map, a String, a
     * HandlerCallback or a Throwable; the casts below throw ClassCastException when kind and args
     * do not match.
     */
    public final Object args;

    public TransportTask(final int kind, final Object owner, final Object args) {
        this.kind = kind;
        this.owner = owner;
        this.args = args;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                final TransportListener listener = ((TransportListener) owner);
                Object[] objects = (Object[]) args;
                // The cause is optional: an empty argument list or a first argument that is not an
                // Exception reports the error with a null cause.
                Exception e = objects.length > 0 && objects[0] instanceof Exception
                        ? (Exception) objects[0] : null;
                BuddiesInviteContext transport = listener.owner;
                Logger logger = CardHandAdapter.logger;
                transport.onError("xhr post error", e);
                break;
            }
            case 1: {
                final TransportListener listener = ((TransportListener) owner);
                Object[] objects = (Object[]) args;
                Object data = objects.length > 0 ? objects[0] : null;

                // Anything other than a String or a byte[], including a missing argument, is
                // dropped without any report.
                if (data instanceof String) {
                    listener.owner.onData((String) data);
                } else if (data instanceof byte[]) {
                    listener.owner.onData((byte[]) data);
                }
                break;
            }
            case 2: {
                final TransportListener listener = ((TransportListener) owner);
                Object[] objects = (Object[]) args;
                Exception e = objects.length > 0 && objects[0] instanceof Exception
                        ? (Exception) objects[0] : null;
                BuddiesInviteContext transport = listener.owner;
                Logger logger = CardHandAdapter.logger;
                transport.onError("xhr poll error", e);
                break;
            }
            case 3: {
                final ProductBuilder builder = (ProductBuilder) owner;
                ((InviteModelToken) builder.owner).emit("responseHeaders", (Map) args);
                final InviteModelToken self = (InviteModelToken) builder.owner;
                self.readyState = InviteButtonHolder.OPEN;
                self.writable = true;
                self.emit("open");
                break;
            }
            case 4: {
                SocketEmitter self = (InviteModelToken) ((ProductBuilder) owner).owner;
                String text = (String) args;
                Logger logger = InviteModelToken.logger;
                self.getClass();
                self.emit("packet", PacketParser.decodePacket(text, false));
                break;
            }
            case 5: {
                SocketEmitter self = (InviteModelToken) ((ProductBuilder) owner).owner;
                // The buffered bytes are copied out of the HandlerCallback into an array before
                // they are decoded as one binary packet.
                byte[] bytes = ((HandlerCallback) args).toByteArray();
                Logger logger = InviteModelToken.logger;
                self.getClass();
                self.emit("packet", PacketParser.decodeBinaryPacket(bytes));
                break;
            }
            case 6: {
                BuddiesInviteContext self = (InviteModelToken) ((ProductBuilder) owner).owner;
                // args must be an Exception here; any other Throwable fails this cast with
                // ClassCastException.
                Exception error = (Exception) (Throwable) args;
                Logger logger = InviteModelToken.logger;
                self.onError("websocket error", error);
                break;
            }
            default: {
                TaskExecutor.executeLater(new androidx.activity.d_2(this, 25));
                break;
            }
        }
    }
}
