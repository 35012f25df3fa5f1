/*
 * Tests DefaultBackupEvent against metadata built as a dynamic proxy over a map. One test checks
 * the timestamps, the unique codes and the shared event key, and checks that a publisher receives
 * the very source it was given. The other test writes an event through Java serialization and
 * reads it back. Because the handler is a serializable map, the proxy can be serialized with the
 * event.
 */
package io.github.belnono.backup.event;

import io.github.belnono.CommandType;
import io.github.belnono.backup.event.publisher.BackupEventPublisher;
import io.github.belnono.backup.meta.BackupMetadata;
import io.github.belnono.event.EventPhase;
import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Builds, publishes and serializes backup events.
 */
public class DefaultBackupEventTest {

    /**
     * Serializable metadata: each getter answers the value put under its name.
     */
    static class Metadata extends HashMap<String, Object> implements InvocationHandler {

        private static final long serialVersionUID = 1L;

        /**
         * Every call returns the value stored under the method's name, so getters left unset, such
         * as getTarget, answer null.
         */
        @Override
        public Object invoke(final Object proxy, final Method method, final Object[] args) {
            return get(method.getName());
        }
    }

    private final BackupMetadata metadata = metadata();

    private static BackupMetadata metadata() {
        final Metadata values = new Metadata();
        values.put("getUniqueCode", "u1");
        // The sources are stored as an ArrayList; after the round trip, the second test compares
        // them by equals against a fresh list.
        values.put("getSources", new ArrayList<>(Arrays.asList("a", "b")));
        values.put("getCommandType", CommandType.UPDATE);
        return (BackupMetadata) Proxy.newProxyInstance(BackupMetadata.class.getClassLoader(),
                new Class<?>[]{BackupMetadata.class}, values);
    }

    @Test
    public void eventsAreStampedAndPublished() {
        // Two clock readings bracket construction: the three-argument constructor is expected to
        // stamp a time between them, while the four-argument one keeps the given 42.
        final long before = System.currentTimeMillis();
        final DefaultBackupEvent stamped = new DefaultBackupEvent(metadata, EventPhase.BEFORE, "u1");
        assertTrue(stamped.getTimestamp() >= before);
        assertTrue(stamped.getTimestamp() <= System.currentTimeMillis());
        final DefaultBackupEvent given = new DefaultBackupEvent(metadata, EventPhase.AFTER, "u2", 42L);
        assertEquals(42L, given.getTimestamp());
        assertEquals("u1", stamped.getUniqueCode());
        assertEquals("u2", given.getUniqueCode());
        // Both events report the same event key, backupEvent, whatever their unique code.
        assertEquals(BackupEvent.EVENT_UNIQUE, stamped.getEventUnique());
        assertEquals("backupEvent", given.getEventUnique());

        final List<BackupEvent> received = new ArrayList<>();
        final BackupEventPublisher publisher = received::add;
        publisher.publishEvent(given);
        assertEquals(1, received.size());
        // The publisher here is List.add, so the event received is the one published and its
        // source is the very proxy passed to the constructor.
        assertSame(metadata, received.get(0).getSource());
        assertEquals(EventPhase.AFTER, ((DefaultBackupEvent) received.get(0)).getEventPhase());
    }

    @Test
    public void eventSurvivesSerialization() throws Exception {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(new DefaultBackupEvent(metadata, EventPhase.BEFORE, "u1", 7L));
        }
        final DefaultBackupEvent copy;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            // Reading back yields a new event whose source is a deserialized proxy, so the
            // assertions below compare values, not identity.
            copy = (DefaultBackupEvent) in.readObject();
        }
        assertEquals("u1", copy.getUniqueCode());
        assertEquals(EventPhase.BEFORE, copy.getEventPhase());
        assertEquals(7L, copy.getTimestamp());
        assertEquals(Arrays.asList("a", "b"), copy.getSource().getSources());
        assertEquals(CommandType.UPDATE, copy.getSource().getCommandType());
    }
}
