package app.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The serial executor hands its tasks on one at a time, each once the one before it has run.
 */
public class SerialExecutorTest {
    @Test
    public void tasksRunInTurnAndLeaveTheQueueIdle() {
        List<Runnable> handedOn = new ArrayList<>();
        SerialExecutor serial = new SerialExecutor(handedOn::add);
        List<String> ran = new ArrayList<>();
        serial.execute(() -> ran.add("first"));
        serial.execute(() -> ran.add("second"));
        // The second waits until the first has run.
        assertEquals(1, handedOn.size());
        handedOn.remove(0).run();
        assertEquals(1, handedOn.size());
        handedOn.remove(0).run();
        assertEquals(Arrays.asList("first", "second"), ran);
        assertNull(serial.active);
    }
}
